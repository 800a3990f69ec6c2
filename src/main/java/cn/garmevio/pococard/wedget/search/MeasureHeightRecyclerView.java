package cn.garmevio.pococard.wedget.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：重新计算recyclerview的高度
 */
public class MeasureHeightRecyclerView extends RecyclerView {
    public MeasureHeightRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Wraps the rows up to the largest size a MeasureSpec holds (2^30 - 1), whatever the
        // parent's height mode, so every row is measured and none are cut off.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Integer.MAX_VALUE), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
