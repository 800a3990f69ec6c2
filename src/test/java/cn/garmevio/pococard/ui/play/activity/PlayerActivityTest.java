/*
 * Runs PlayerActivity on five solid JPEGs passed as a path list and waits until the play button
 * hides, which the tests take as playback running. The tests pause by tap, seek bar and drag,
 * remove and reorder photos, and check the list returned as the result. They also save the movie
 * through SaveMovieActivity, including its share buttons and the event posted on close.
 * startPlaying fills paths, which later assertions use to name the expected order.
 */
package cn.garmevio.pococard.ui.play.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.bean.eventbus.NotifyMovieSaveFinish;
import cn.garmevio.pococard.ui.play.drag.DragItemHelperCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Filled by startPlaying in colour order p0..p4 and compared against the result extras.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    /**
     * Writes five 64x48 JPEGs to the cache dir, passes a copy of the list as PHOTODATA, and
     * returns once the play button turns invisible.
     */
    private PlayerActivity startPlaying() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = new File(dir, "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.PHOTODATA, new ArrayList<>(paths));
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        View play = activity.findViewById(R.id.iv_play);
        waitUntil(() -> play.getVisibility() == View.INVISIBLE);
        return activity;
    }

    /**
     * Idles the main looper and sleeps 50 ms per round, up to 300 rounds (about 15 s), then
     * asserts the condition, so a timeout fails the test.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays the strip out at 1000x100 by hand so view holders exist;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    private static RecyclerView.ViewHolder laidOut(RecyclerView strip, int position) {
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 100);
        return strip.findViewHolderForAdapterPosition(position);
    }

    private static void deleteFirst(RecyclerView strip) {
        laidOut(strip, 0).itemView.findViewById(R.id.iv_delete).performClick();
    }

    @Test
    public void playsThenDeletingBelowFourReturnsTheRest() throws Exception {
        PlayerActivity activity = startPlaying();
        SeekBar bar = activity.findViewById(R.id.pb_play_progress);
        assertTrue(bar.getMax() > 0);
        View play = activity.findViewById(R.id.iv_play);
        // Tapping the container pauses the movie and shows the play button; tapping play starts it
        // again.
        activity.findViewById(R.id.rl_container).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        waitUntil(() -> play.getVisibility() == View.INVISIBLE);
        // Holding the seek bar pauses; letting go resumes the movie that was playing.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        assertEquals(View.VISIBLE, play.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
        waitUntil(() -> play.getVisibility() == View.INVISIBLE);

        RecyclerView strip = activity.findViewById(R.id.rv_container);
        // Five photos minus one leaves four, so the activity stays open.
        deleteFirst(strip);
        assertFalse(activity.isFinishing());
        // The second delete leaves three, below four, so the activity finishes with RESULT_OK and
        // paths 2, 3, 4 as PHOTODATA.
        deleteFirst(strip);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(paths.subList(2, 5), shadowOf(activity).getResultIntent()
                .getSerializableExtra(PlayerActivity.PHOTODATA));
    }

    @Test
    public void dragPausesReordersAndBackReturnsTheNewOrder() throws Exception {
        PlayerActivity activity = startPlaying();
        RecyclerView strip = activity.findViewById(R.id.rv_container);
        View play = activity.findViewById(R.id.iv_play);
        // Drives the drag callback directly instead of through touch; selecting an item for drag
        // pauses the movie.
        DragItemHelperCallBack drag = new DragItemHelperCallBack(activity);
        RecyclerView.ViewHolder first = laidOut(strip, 0);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(View.VISIBLE, play.getVisibility());
        // Moving position 0 onto 2 turns [0,1,2,3,4] into [1,2,0,3,4]; clearView then ends the
        // drag and playback resumes.
        drag.onMove(strip, first, laidOut(strip, 2));
        drag.clearView(strip, first);
        waitUntil(() -> play.getVisibility() == View.INVISIBLE);

        // Back finishes with the reordered list as the result.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(paths.get(1), paths.get(2), paths.get(0), paths.get(3), paths.get(4)),
                shadowOf(activity).getResultIntent().getSerializableExtra(PlayerActivity.PHOTODATA));
    }

    @Test
    public void saveWritesTheMovieAndTheSavePageFinishes() throws Exception {
        // As on a device, the public Movies folder lies under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // p0 is deleted before saving, so the cover handed on must be paths.get(1).
        PlayerActivity player = startPlaying();
        deleteFirst(player.findViewById(R.id.rv_container));
        player.findViewById(R.id.tv_save).performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(SaveMovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paths.get(1), next.getStringExtra("cover"));

        ActivityController<SaveMovieActivity> controller =
                Robolectric.buildActivity(SaveMovieActivity.class, next).setup();
        SaveMovieActivity page = controller.get();
        View pagePlay = page.findViewById(R.id.iv_play);
        // The save page shows its play button once writing ends, with the progress layout gone.
        waitUntil(() -> pagePlay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_progress).getVisibility());

        // Exactly one non-empty photo_movie_*.mp4 is expected in the public Movies folder.
        File[] movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .listFiles((d, name) -> name.startsWith("photo_movie_") && name.endsWith(".mp4"));
        assertEquals(1, movies.length);
        assertTrue(movies[0].length() > 0);

        page.findViewById(R.id.iv_cover).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // Tapping the cover opens the movie as video through a content URI from the app's
        // FileProvider authority.
        assertEquals("cn.garmevio.pococard.fileProvider", view.getData().getAuthority());

        page.findViewById(R.id.iv_qq_space).performClick();
        // No QQ space package is installed, so the tap only shows the not-installed toast.
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());
        // WeChat removed with its data kept: it is found, but has nothing to launch
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(page.getPackageManager()).installPackage(weChat);
        // Counting toasts proves the WeChat tap shows a fresh toast, rather than the earlier one
        // simply remaining the latest.
        int toasts = ShadowToast.shownToastCount();
        page.findViewById(R.id.iv_wechat).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());

        // Subscribed only around the close click, so any NotifyMovieSaveFinish it sees comes from
        // that click.
        Saw saw = new Saw();
        EventBus.getDefault().register(saw);
        page.findViewById(R.id.iv_close).performClick();
        EventBus.getDefault().unregister(saw);
        assertTrue(saw.finished);
        controller.destroy();
    }

    /**
     * Records whether a NotifyMovieSaveFinish event was delivered while it was registered on the
     * default bus.
     */
    public static class Saw {
        boolean finished;

        @Subscribe
        public void on(NotifyMovieSaveFinish event) {
            finished = true;
        }
    }
}
