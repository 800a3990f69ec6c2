/*
 * Binds one year chip showing the year and its album count. On tap it toggles the bean's selected
 * flag and tells the listener, which refilters the album list and rebinds the chips so the
 * background follows the new flag.
 */
package cn.garmevio.pococard.ui.movielist.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.recyclerView.BaseRecyclerViewHolder;
import cn.garmevio.pococard.bean.movielist.YearsBean;
import cn.garmevio.pococard.databinding.ModuleItemMovieTimeBinding;

/**
 * 时间ViewHolder
 */
public class MovieListTimeViewHolder extends BaseRecyclerViewHolder<YearsBean, ModuleItemMovieTimeBinding> {
    private OnYearSelectListener mListener;

    public MovieListTimeViewHolder(Activity activity, ViewGroup parent, int layoutResId, OnYearSelectListener listener) {
        super(activity, parent, layoutResId);
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(final YearsBean yearSortBean, int position) {
        mBinding.tvTime.setText(String.valueOf(yearSortBean.getYear()));
        mBinding.tvCount.setText("(" + yearSortBean.getCount() + ")");

        mBinding.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing, not even the toggle.
                if (null != mListener) {

                    if (yearSortBean.isSelect()) {
                        yearSortBean.setSelect(false);
                    } else {
                        yearSortBean.setSelect(true);
                    }
                    // The flag is flipped on the bound YearsBean before the callback, because
                    // onYearSelect reads isSelect from the adapter data.
                    mListener.onYearSelect();
                }
            }
        });
        // The background is chosen from the flag at bind time only, so a tap changes it once the
        // adapter rebinds.
        if (yearSortBean.isSelect()) {
            mBinding.llContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_module_time_selected_bg));
        } else {
            mBinding.llContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_module_time_no_select_bg));
        }

    }

    public interface OnYearSelectListener {
        /**
         * 时间筛选
         */
        void onYearSelect();
    }
}
