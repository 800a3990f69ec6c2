/*
 * Inflates the row layout through data binding, gives its root to ViewHolder as itemView, then
 * fetches the binding back from that view. Subclasses fill the row from mBinding in
 * onBindViewHolder.
 */
package cn.garmevio.pococard.base.recyclerView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that inflates its data-binding layout into the list.
 */
public abstract class BaseRecyclerViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected B mBinding;
    protected Activity mActivity;

    public BaseRecyclerViewHolder(Activity activity, ViewGroup parent, int layoutResId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false).getRoot());
        // getBinding returns the binding that inflate already attached to itemView; nothing is
        // inflated a second time.
        this.mBinding = DataBindingUtil.getBinding(itemView);
        this.mActivity = activity;
    }

    public abstract void onBindViewHolder(T data, int position);
}
