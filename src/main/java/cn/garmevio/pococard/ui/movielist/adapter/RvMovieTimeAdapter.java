/*
 * Builds a MovieListTimeViewHolder from module_item_movie_time for every row of the year list,
 * each sharing the year select listener passed in.
 */
package cn.garmevio.pococard.ui.movielist.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.recyclerView.BaseRecyclerViewAdapter;
import cn.garmevio.pococard.base.recyclerView.BaseRecyclerViewHolder;
import cn.garmevio.pococard.bean.movielist.YearsBean;
import cn.garmevio.pococard.ui.movielist.viewholder.MovieListTimeViewHolder;

public class RvMovieTimeAdapter extends BaseRecyclerViewAdapter<YearsBean> {

    private MovieListTimeViewHolder.OnYearSelectListener mListener;

    public RvMovieTimeAdapter(Activity activity, MovieListTimeViewHolder.OnYearSelectListener yearSelectListener) {
        super(activity);
        this.mListener = yearSelectListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked, so every row uses the same holder and layout.
        return new MovieListTimeViewHolder(mActivity, parent, R.layout.module_item_movie_time, mListener);
    }
}
