/*
 * Checks that opening PrepareDataActivity for the first time finishes the photo sort exactly once.
 * A Sorts subscriber is registered on the default EventBus before the activity is built and set
 * up. The test then waits for the first NotifySortFinish to arrive and asserts that only one
 * arrived.
 */
package cn.garmevio.pococard.ui.prepare;

import static org.junit.Assert.assertEquals;

import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.bean.eventbus.NotifySortFinish;
import cn.garmevio.pococard.ui.photo.TestPhotos;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrepareDataActivityTest {
    /**
     * Collects every NotifySortFinish posted on the default EventBus; the class and its handler
     * are public so EventBus can find and call them.
     */
    public static class Sorts {
        final List<NotifySortFinish> finished = new ArrayList<>();

        @Subscribe
        public void onSortFinish(NotifySortFinish event) {
            finished.add(event);
        }
    }

    @Test
    public void firstOpenSortsThePhotosIntoMovies() throws Exception {
        TestSupport.resetDatabaseManager();
        TestPhotos.serve();
        Sorts sorts = new Sorts();
        EventBus.getDefault().register(sorts);
        try {
            Robolectric.buildActivity(PrepareDataActivity.class).setup();
            TestPhotos.waitFor(() -> !sorts.finished.isEmpty());
            // The wait ends at the first event, so this fails if a second sort finish had been
            // posted by then.
            assertEquals(1, sorts.finished.size());
        } finally {
            // Unregistering in finally keeps a failed run from leaving this subscriber on the
            // shared default bus.
            EventBus.getDefault().unregister(sorts);
        }
    }
}
