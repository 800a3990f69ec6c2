/*
 * Starts the loopback content server once for the class, opens MainActivity with permission code 2
 * and waits for the recommendation feed to fill from the server's answer. It checks that the
 * adapter holds the five works with 1001 first and that the footer shows the nothing-more text,
 * then takes the activity through pause, stop and destroy.
 */
package cn.garmevio.pococard.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.api.net.LoopbackServer;
import cn.garmevio.pococard.ui.main.adapter.RvRecommendListAdapter;
import cn.garmevio.pococard.wedget.recyclerview.SmartRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ContentServer;

/**
 * The main screen's feed from the content server's stand-in: its five works fit the first page
 * (20 a page), which is therefore the last.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFeedTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoopbackServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theFirstPageFillsTheFeedAndBeingTheLastStopsLoadMore() throws Exception {
        // Cleared before the activity is built, so no DAO from an earlier test's application is
        // reused.
        TestSupport.resetDatabaseManager();
        // Without photo permissions (page 2 of the gate) no photo scan starts; the feed loads anyway.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("need_request_permissions", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // SmartRecyclerView wraps the RecyclerView, so the adapter is read from the inner list.
        RecyclerView list = ((SmartRecyclerView) activity.findViewById(R.id.rv_container)).getRecyclerView();
        RvRecommendListAdapter adapter = (RvRecommendListAdapter) list.getAdapter();

        // The answer arrives on another thread; await idles the main looper until items appear, or
        // fails when its limit runs out.
        LoopbackServer.await(() -> adapter.getItemCount() > 0);
        assertEquals(5, adapter.getItemCount());
        assertEquals(1001, adapter.getData(0).getWorksId());
        TextView footer = activity.findViewById(R.id.srl_classics_title);
        // Because all five works fit on the first page, the footer shows the nothing-more string
        // instead of offering another load.
        assertEquals(activity.getString(R.string.srl_footer_nothing), footer.getText().toString());
        controller.pause().stop().destroy();
    }
}
