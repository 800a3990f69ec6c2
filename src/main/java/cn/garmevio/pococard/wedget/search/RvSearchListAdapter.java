/*
 * Shows filter chips in a grid, each bound from a SearchItemBean, and keeps their selection states
 * in line with an "all" rule when one is tapped. The list given to setData is kept by reference,
 * so taps change the caller's beans in place and then redraw every row. The item at index 0 is
 * treated as the "all" chip: tapping the chip titled "全部" while it is unpicked selects only index
 * 0, while tapping any other chip clears index 0 and flips that chip. After each tap the
 * registered listener, if any, learns which bean was tapped and its new state.
 */
package cn.garmevio.pococard.wedget.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.utils.ScreenUtils;

import java.util.List;

public class RvSearchListAdapter extends RecyclerView.Adapter<RvSearchListAdapter.ViewHolder> {

    private Context mContext;
    private List<SearchItemBean> mDatas;
    private OnSearchItemListener mListener;
    /**
     * Width in pixels shared by every row, set once in the constructor and applied when each
     * holder is made.
     */
    private int width;

    /**
     * Keeps the list itself, not a copy, so later changes to the beans show on the next redraw; a
     * null list gives zero rows.
     */
    public void setData(List<SearchItemBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public RvSearchListAdapter(Context context) {
        this.mContext = context;
        // Splits the screen width, less 93dp, across three columns; on a 1080px screen at density
        // 3, 93dp is 279px, so each row is (1080 - 279) / 3 = 267px.
        width = (ScreenUtils.getWidth(context) - ScreenUtils.dip2px(context, 93.0F)) / 3;
    }

    public void setOnSearchItemListener(OnSearchItemListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.module_item_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Drops the listener left by the bean this recycled view last showed, before the one for
        // this position is set below.
        holder.mTvItem.setOnClickListener(null);
        SearchItemBean searchItemBean = mDatas.get(position);
        holder.mTvItem.setText(searchItemBean.getTitle());
        if (searchItemBean.isSelect()) {
            holder.mTvItem.setBackgroundResource(R.drawable.shape_module_search_item_bg);
        } else {
            holder.mTvItem.setBackgroundResource(R.drawable.shape_module_no_search_item_bg);
        }
        holder.mTvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays true for both "全部" branches and becomes false only when another chip is
                // tapped.
                boolean isAll = true;
                if (searchItemBean.getTitle().equals("全部") && searchItemBean.isSelect()) {
                    // "全部" already selected: nothing changes
                } else if (searchItemBean.getTitle().equals("全部") && !searchItemBean.isSelect()) {
                    // Selects index 0 and clears the rest, so index 0 is expected to hold the "全部"
                    // chip.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i == 0) {
                            mDatas.get(i).setSelect(true);
                        } else {
                            mDatas.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();

                } else {
                    // Tapping any other chip clears index 0 and toggles this chip, leaving the
                    // remaining chips as they are.
                    mDatas.get(0).setSelect(false);
                    searchItemBean.setSelect(!searchItemBean.isSelect());
                    notifyDataSetChanged();
                    isAll = false;
                }
                if (null != mListener) {
                    // isAdd is the bean's state after the change, so true means it was just
                    // selected.
                    mListener.onSearchItemSelect(searchItemBean, isAll, searchItemBean.isSelect());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvItem = itemView.findViewById(R.id.tv_item);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Relies on the inflated root carrying layout params, which inflating against the
            // parent supplies.
            params.width = width;
            itemView.setLayoutParams(params);
        }
    }


    public interface OnSearchItemListener {
        public void onSearchItemSelect(SearchItemBean itemBean, boolean isAll, boolean isAdd);
    }
}
