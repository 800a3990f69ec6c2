/*
 * Binds one album row: a cover image, a "new" tag, and a title built from the album's type and
 * time. Tap and delete handlers report to a listener. On tap, the title computed during binding is
 * the one passed to the listener. The delete button asks for confirmation in a dialog before the
 * listener receives the bound position and bean. setIsScrolling lets the owner skip cover loading
 * while the list scrolls.
 */
package cn.garmevio.pococard.ui.movielist.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.recyclerView.BaseRecyclerViewHolder;
import cn.garmevio.pococard.databinding.ModuleItemMovieListBinding;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.utils.DialogUtils;
import cn.garmevio.pococard.utils.TimeUtils;

import com.bumptech.glide.Glide;

public class MovieListViewHolder extends BaseRecyclerViewHolder<MovieListBean, ModuleItemMovieListBinding> {
    private OnPhotoGroupClickListener mListener;
    /**
     * When true, onBindViewHolder leaves the cover unloaded; the owner sets it through
     * setIsScrolling.
     */
    private boolean isScrolling;

    public MovieListViewHolder(Activity activity, ViewGroup parent, int layoutResId, OnPhotoGroupClickListener listener) {
        super(activity, parent, layoutResId);
        this.mListener = listener;
    }

    public void setIsScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public void onBindViewHolder(final MovieListBean movieListBean, int position) {
        if (movieListBean.getIsNewGroup()) {
            mBinding.tvNewTag.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNewTag.setVisibility(View.GONE);
        }
        long albumTime = movieListBean.getAlbumTime();
        int type = movieListBean.getType();

        // Types not matched below keep this empty title.
        String title = "";
        if (!isScrolling) {
            Glide.with(mActivity).load(movieListBean.getCover()).into(mBinding.rivCover);
        }

        if (type == MovieListBean.SHORTIME) { // 一天中的时段
            int hour = TimeUtils.getHOUR(albumTime);
            String ymdInCN = TimeUtils.getYMDInCN(albumTime);
            // Hour buckets are 0–5 凌晨, 6–11 上午, 12–18 下午 and 19–24 夜晚; an album at hour 14 gets
            // its date followed by "，下午".
            if (hour >= 0 && hour < 6) {
                title = ymdInCN + "，凌晨";
            } else if (hour >= 6 && hour < 12) {
                title = ymdInCN + "，上午";
            } else if (hour >= 12 && hour < 19) {
                title = ymdInCN + "，下午";
            } else if (hour >= 19 && hour <= 24) {
                title = ymdInCN + "，夜晚";
            }

        } else if (type == MovieListBean.LASTYEARDAY) { // 那年今日
            title = TimeUtils.getYMDInCN(albumTime) + "，那年今天";
        } else if (type == MovieListBean.FESTIVALS) { // 节日
            title = TimeUtils.getYMDInCN(albumTime) + "，" + movieListBean.getFestival();
        } else if (type == MovieListBean.NEWYEARSDAY) { // 跨年
            String year = TimeUtils.getYear(albumTime);
            String month = TimeUtils.getMonth(albumTime);
            String day = TimeUtils.getDay(albumTime);
            // Month and day are compared as strings, so this depends on TimeUtils returning
            // exactly "12" and "31".
            if (month.equals("12") && day.equals("31")) {
                // Integer.valueOf(year) + 1 is evaluated as a number before string concatenation
                // begins, so an album from the 31st of December of year Y is titled with Y+1,
                // while any other date keeps Y.
                title = Integer.valueOf(year) + 1 + "年新年，跨年啦！";
            } else {
                title = year + "年新年，跨年啦！";
            }
        } else if (type == MovieListBean.NEWYEARSEVE) { // 春节
            title = TimeUtils.getYear(albumTime) + "年新春大吉！";
        } else if (type == MovieListBean.WEEKEND) { // 周末
            title = TimeUtils.getYMInCN(albumTime) + "的周末";
        }
        mBinding.tvTitle.setText(title);
        // Copied to a final local so the anonymous click listener can capture the computed title.
        final String finalTitle = title;
        mBinding.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.movieListClick(finalTitle, movieListBean);
                    // The new tag is cleared on the bean and hidden right after the callback,
                    // without waiting for a rebind.
                    movieListBean.setIsNewGroup(false);
                    mBinding.tvNewTag.setVisibility(View.GONE);
                }
            }
        });

        mBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The delete callback runs only from the dialog's OK button; cancel and
                    // dismiss do nothing.
                    DialogUtils.confirmDialog(mActivity, mActivity.getResources().getString(R.string.photo_list_delete), new DialogUtils.ConfirmDialog() {
                        @Override
                        public void onOKClick(Dialog dialog) {
                            // position is the value given to this bind call, not re-read when OK
                            // is clicked.
                            mListener.onMovieListDelete(position, movieListBean);
                        }

                        @Override
                        public void onCancleClick(Dialog dialog) {

                        }

                        @Override
                        public void onDialogDissmiss() {

                        }
                    }).show();
                }
            }
        });
    }

    public interface OnPhotoGroupClickListener {
        /**
         * 点击影集
         *
         * @param title 影集标题
         * @param bean  影集对象
         */
        void movieListClick(String title, MovieListBean bean);

        /**
         * 删除影集
         */
        void onMovieListDelete(int position, MovieListBean bean);
    }
}
