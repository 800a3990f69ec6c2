/*
 * Lists photos grouped by a string key, one row per map entry. Each row shows the group's date and
 * weekday above a nested three-column grid of its photos. Each bind creates a fresh
 * RvPhotoChildAdapter for the row's list and passes on the shared pick listener and the current
 * scrolling flag. Child grids therefore reflect those values only as of their row's last bind.
 */
package cn.garmevio.pococard.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.utils.TimeUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RvPhotoParentAdapter extends RecyclerView.Adapter<RvPhotoParentAdapter.ViewHolder> {
    private Map<String, List<PhotoBean>> mDatas;
    private Context mContext;
    private RvPhotoChildAdapter.OnPhotoPickListener mListener;
    private boolean isScrolling;

    public RvPhotoParentAdapter(Context mContext, RvPhotoChildAdapter.OnPhotoPickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    public void setDatas(Map<String, List<PhotoBean>> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public Map<String, List<PhotoBean>> getDatas() {
        return mDatas;
    }

    /**
     * The new value is not forwarded to child adapters that already exist and does not rebind; it
     * only affects rows bound afterwards.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_photo_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row position indexes the key set in its iteration order, rebuilt into an array on
        // every bind. Row order therefore follows whatever map implementation the caller supplies.
        Set<String> strings = mDatas.keySet();
        String[] keys = new String[strings.size()];
        strings.toArray(keys);

        List<PhotoBean> photoBeans = mDatas.get(keys[position]);
        // The header date comes from the first photo of the group, so every list in the map needs
        // at least one bean.
        long photoDate = photoBeans.get(0).getPhoto_date();
        holder.mTvDate.setText(TimeUtils.getYMDInCN(photoDate));
        holder.mTvWeek.setText(TimeUtils.getWeek(photoDate));
        RvPhotoChildAdapter adapter = new RvPhotoChildAdapter(mContext, mListener);
        adapter.setScrolling(isScrolling);
        adapter.setDatas(photoBeans);
        holder.mRvChild.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDate, mTvWeek;
        private RecyclerView mRvChild;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mRvChild = itemView.findViewById(R.id.rv_child_container);
            mTvWeek = itemView.findViewById(R.id.tv_week);

            mRvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Disabling nested scrolling keeps the inner grid from taking part in nested scrolling
            // with the outer list.
            mRvChild.setNestedScrollingEnabled(false);
        }
    }
}
