package cn.garmevio.pococard.ui.main.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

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
        final int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        adapter.addDatas(Arrays.asList(new WorksInfo(), new WorksInfo()));
        adapter.addDatas(Arrays.asList(new WorksInfo(), new WorksInfo(), new WorksInfo()));

        assertEquals(2, inserted[0]);
        assertEquals(3, inserted[1]);
        assertEquals(5, adapter.getItemCount());
    }
}
