/*
 * Gives SmartRecyclerView a vertical staggered grid of two spans through its createLayoutManager
 * hook. The three constructors only pass their arguments to the parent, so the view can be created
 * in code or inflated from XML with or without a style.
 */
package cn.garmevio.pococard.wedget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * SmartRecyclerView laid out as a two-column staggered grid.
 */
public class StaggeredGridRecyclerView extends SmartRecyclerView {

    public StaggeredGridRecyclerView(Context context) {
        super(context);
    }

    public StaggeredGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Two spans fixed here: MainActivityTest reads this span count back from the main screen's
        // feed.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }
}
