/*
 * Lays out a titled card with a three-column grid of filter chips fed to an RvSearchListAdapter,
 * plus an arrow that folds and unfolds the grid. Layout attributes give the title, background and
 * whether the whole list is always shown. setData stores the caller's list and shows it folded;
 * when folded and more than 12 items exist, only the first 12 reach the adapter, and each arrow
 * tap flips the fold state and rebuilds the shown list through initdata. The other public methods
 * change selection flags on the stored list and redraw; setPickState needs setData to have run
 * with a non-empty list.
 */
package cn.garmevio.pococard.wedget.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;

import java.util.List;

public class SearchItemView extends RelativeLayout implements View.OnClickListener {

    private RecyclerView mRvContainer;
    private RvSearchListAdapter mAdapter;
    /**
     * 是否显示全部
     */
    private boolean isShowAll;
    /**
     * 状态 收缩与展开
     */
    private boolean isfold = true;
    private ImageView mIvArrows;
    /**
     * 数据集合
     */
    private List<SearchItemBean> mDatas;

    public SearchItemView(Context context) {
        this(context, null);
    }

    public SearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.SearchItemView);
        String title = array.getString(R.styleable.SearchItemView_sivTitle);
        // If no background is given, the white rounded shape is used.
        int bgResId = array.getResourceId(R.styleable.SearchItemView_sivBackground, R.drawable.shape_module_comment_round_white_bg);
        isShowAll = array.getBoolean(R.styleable.SearchItemView_sivShowAll, false);
        array.recycle();
        inflate(context, R.layout.view_module_search_list, this);
        View rlContainer = findViewById(R.id.rl_container);
        rlContainer.setBackgroundResource(bgResId);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mIvArrows = findViewById(R.id.iv_unfold);
        // With the show-all attribute the arrow is hidden and never gets a click listener, so the
        // grid cannot be folded.
        if (isShowAll) {
            mIvArrows.setVisibility(GONE);
        } else {
            mIvArrows.setOnClickListener(this);
        }
        mRvContainer = findViewById(R.id.rv_container);
        // Keeps this grid out of nested scrolling so an enclosing scrolling parent handles scroll
        // gestures.
        mRvContainer.setNestedScrollingEnabled(false);
        // Three columns, matching the adapter, which sizes each row to a third of the usable
        // width.
        mRvContainer.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new RvSearchListAdapter(context);
        mRvContainer.setAdapter(mAdapter);
    }

    public void setData(List<SearchItemBean> datas) {
        mDatas = datas;
        // A new list always starts folded, whatever state the previous one was left in.
        isfold = true;
        initdata(true);
    }

    public void resetPickState() {
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                // Same state the adapter sets when "全部" is tapped: index 0 picked, all others
                // cleared.
                if (i == 0) {
                    mDatas.get(i).setSelect(true);
                } else {
                    mDatas.get(i).setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setPickState(List<SearchItemBean> itemBeans) {
        // Clears index 0, then picks each stored item whose title equals that of any given bean;
        // items not named keep their current state.
        mDatas.get(0).setSelect(false);
        for (int i = 0; i < mDatas.size(); i++) {
            SearchItemBean itemBean = mDatas.get(i);
            for (int j = 0; j < itemBeans.size(); j++) {
                if (itemBean.getTitle().equals(itemBeans.get(j).getTitle())) {
                    itemBean.setSelect(true);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void seleteAll() {
        if (mDatas != null) {
            // Only sets index 0; the other items keep their selection.
            mDatas.get(0).setSelect(true);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * isClose true shows the folded list and false shows all of it; a null or empty list hides
     * this whole view.
     */
    public void initdata(boolean isClose) {
        if (mDatas == null || mDatas.size() == 0) {
            setVisibility(View.GONE);
        } else {
            if (isShowAll) {
                mIvArrows.setVisibility(View.GONE);
                mAdapter.setData(mDatas);
            } else {
                // 12 items fill four rows of three, the most shown while folded; e.g. 20 items
                // show 12 folded and all 20 unfolded.
                if (mDatas.size() > 12) {
                    mIvArrows.setVisibility(View.VISIBLE);
                    if (isClose) {
                        mIvArrows.setImageResource(R.drawable.ic_down_arrows);
                        // subList is a view backed by mDatas, so selection changes made on the
                        // shown chips land in the stored list.
                        List<SearchItemBean> subDatas = mDatas.subList(0, 12);
                        mAdapter.setData(subDatas);
                    } else {
                        // The up arrow marks the grid as open, so the next tap folds it.
                        mIvArrows.setImageResource(R.drawable.ic_up_arrows);
                        mAdapter.setData(mDatas);
                    }
                } else {
                    mIvArrows.setVisibility(View.GONE);
                    mAdapter.setData(mDatas);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_unfold:
                // Flips the fold state and redraws with it, so each arrow tap alternates between
                // the first 12 items and all of them.
                isfold = !isfold;
                initdata(isfold);
                break;
        }
    }

    public boolean isIsfold() {
        return isfold;
    }

    /**
     * Only stores the flag; the grid is not redrawn until initdata or setData runs.
     */
    public void setIsfold(boolean isfold) {
        this.isfold = isfold;
    }

    public void setOnSearchItemListener(RvSearchListAdapter.OnSearchItemListener listener) {
        // Forwards to the adapter, which calls the listener after each chip tap.
        mAdapter.setOnSearchItemListener(listener);
    }
}
