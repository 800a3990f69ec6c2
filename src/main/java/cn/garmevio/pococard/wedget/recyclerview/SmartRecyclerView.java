package cn.garmevio.pococard.wedget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.wedget.main.EmptyView;

/**
 * A RecyclerView with an empty view over it. The empty view shows while the adapter holds no
 * rows; its retry button hides it and asks the reload listener for data again.
 */
public class SmartRecyclerView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private EmptyView mEmptyView;
    private OnClickReloadListener mReloadListener;

    public SmartRecyclerView(Context context) {
        this(context, null);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(createLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyView = new EmptyView(context);
        mEmptyView.setVisibility(GONE);
        mEmptyView.setRetryClickListener(new EmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick(int id) {
                mEmptyView.setVisibility(GONE);
                if (mReloadListener != null) {
                    mReloadListener.onReload();
                }
            }
        });
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnClickReloadListener(OnClickReloadListener listener) {
        mReloadListener = listener;
    }

    public void smoothScrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Shows the empty view when the adapter has no rows, hides it otherwise.
     *
     * @return true when the empty view is shown
     */
    public boolean setEmptyViewOrNot() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        boolean isEmpty = adapter == null || adapter.getItemCount() == 0;
        mEmptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        return isEmpty;
    }

    public interface OnClickReloadListener {
        void onReload();
    }
}
