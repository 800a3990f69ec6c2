/*
 * Opens the big-photo viewer for a works id, with a loopback content server answering its request.
 * One test follows the success path: three zoomable pages, an n/total counter, and back finishing
 * the page. The other follows the error path, where the server's message appears as a toast.
 */
package cn.garmevio.pococard.ui.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.api.net.LoopbackServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;
import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class CheckBigPhotoActivityTest {

    /**
     * Shared by both tests: started before the first test and stopped after the last.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoopbackServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds the activity through its full lifecycle with only the works id as extra, and returns
     * it once setup is done.
     */
    private static CheckBigPhotoActivity open(int worksId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckBigPhotoActivity.class)
                .putExtra(CheckBigPhotoActivity.WORKS_ID, worksId);
        return Robolectric.buildActivity(CheckBigPhotoActivity.class, intent).setup().get();
    }

    @Test
    public void theWorksPhotosReachTheViewerAsZoomablePages() throws Exception {
        CheckBigPhotoActivity activity = open(1001);
        ViewPager pager = activity.findViewById(R.id.vp_container);
        TextView counter = activity.findViewById(R.id.tv_title);

        // The pager adapter is set only after the response is handled, so wait for it first; then
        // let posted main-looper work run for 100 ms before the pages are inspected.
        LoopbackServer.await(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
        // The counter is 1-based: page index 0 reads 1/3 and index 2 reads 3/3.
        assertEquals("1/3", counter.getText().toString());
        // With smoothScroll false the pager jumps without animation, so the counter is checked
        // right away.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", counter.getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownWorkShowsTheServersErrorMessage() throws Exception {
        open(999);

        // The toast comes only after the failed response is handled, so wait until any toast
        // exists before reading its text.
        LoopbackServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
    }
}
