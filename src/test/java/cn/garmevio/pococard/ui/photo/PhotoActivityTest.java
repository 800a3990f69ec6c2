/*
 * Drives the photo picker against the six photos served by TestPhotos. It resets the database,
 * serves the photos and waits for the grid to bind before tapping pick badges. It then checks the
 * selected strip and the Intent that the next button sends to PlayerActivity.
 */
package cn.garmevio.pococard.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.ui.photo.activity.PhotoActivity;
import cn.garmevio.pococard.ui.play.activity.PlayerActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void picksTogglesAndHandsFourOnToThePlayer() throws Exception {
        TestSupport.resetDatabaseManager();
        List<String> paths = TestPhotos.serve();
        Activity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_container);
        // The grid fills asynchronously, so waitFor idles the main looper until the adapter is set
        // and a cell is laid out; picking any earlier would fail with no photo.
        TestPhotos.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        RecyclerView strip = activity.findViewById(R.id.rv_has_select_container);

        // newest first: p5, p4, p3, p2, p1, p0; tapping a picked photo again takes it out
        TestPhotos.pick(grid, 0);
        TestPhotos.pick(grid, 1);
        TestPhotos.pick(grid, 2);
        TestPhotos.pick(grid, 1);
        // p4 was toggled off by the second tap at index 1, so only p5 and p3 remain in the strip.
        assertEquals(2, strip.getAdapter().getItemCount());
        TestPhotos.pick(grid, 3);
        TestPhotos.pick(grid, 4);
        activity.findViewById(R.id.tv_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        // The handed-on list keeps the order of picking, not date order: grid indexes 0, 2, 3, 4
        // are p5, p3, p2, p1, that is paths 5, 3, 2, 1, and the unpicked p4 is absent.
        assertEquals(Arrays.asList(paths.get(5), paths.get(3), paths.get(2), paths.get(1)), next.getSerializableExtra("photo_data"));
    }
}
