package cn.garmevio.pococard.base.recyclerView;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are data-binding holders. The adapter keeps its own list: addAll and
 * setData copy the elements they are given.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Activity mActivity;
    private List<T> mData = new ArrayList<>();

    public BaseRecyclerViewAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public abstract BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.onBindViewHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData.clear();
        addAll(data);
    }

    public void addAll(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, since rows keep the position they were bound with.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
