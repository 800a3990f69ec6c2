/*
 * Checks RvRecommendListAdapter two ways. A data observer confirms that appending works announces
 * just the new range. A real RecyclerView laid out under Robolectric confirms that replacing the
 * list with a longer or shorter one changes the number of shown rows to match.
 */
package cn.garmevio.pococard.ui.main.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.bean.main.CoverImageInfo;
import cn.garmevio.pococard.bean.main.WorksInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RvRecommendListAdapterTest {

    @Test
    public void appendedWorksAreAnnouncedAsInsertedRows() {
        RvRecommendListAdapter adapter = new RvRecommendListAdapter(RuntimeEnvironment.getApplication());
        // Slot 0 takes the start and slot 1 the count of the latest insert notice. An array is
        // used because the anonymous observer can only capture effectively final locals, and each
        // call overwrites the previous values.
        final int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        adapter.addDatas(Arrays.asList(new WorksInfo(), new WorksInfo()));
        // After two works, appending three should report start 2 (the old size) and count 3, for 5
        // rows in all; only this second notice is left in the array.
        adapter.addDatas(Arrays.asList(new WorksInfo(), new WorksInfo(), new WorksInfo()));

        assertEquals(2, inserted[0]);
        assertEquals(3, inserted[1]);
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void aNewListOfAnotherSizeIsShownWhole() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RvRecommendListAdapter adapter = new RvRecommendListAdapter(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        adapter.setDatas(Arrays.asList(works(), works()));
        layOut(list);
        adapter.setDatas(Arrays.asList(works(), works(), works(), works()));
        layOut(list);
        assertEquals(4, list.getChildCount());
        adapter.setDatas(Arrays.asList(works()));
        layOut(list);
        assertEquals(1, list.getChildCount());
    }

    private static WorksInfo works() {
        WorksInfo works = new WorksInfo();
        works.setCoverImageInfo(new CoverImageInfo());
        return works;
    }

    /**
     * Measures and lays out at an exact 1000 by 100000 so every row fits on screen and the child
     * count equals the item count; a short height would leave offscreen rows without views and
     * lower the count.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
    }
}
