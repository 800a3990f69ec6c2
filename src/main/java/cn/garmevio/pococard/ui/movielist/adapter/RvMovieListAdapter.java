/*
 * Builds one MovieListViewHolder per movie list row, each given the same photo group click
 * listener, and passes a scrolling flag on to a holder.
 */
package cn.garmevio.pococard.ui.movielist.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.recyclerView.BaseRecyclerViewAdapter;
import cn.garmevio.pococard.base.recyclerView.BaseRecyclerViewHolder;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.ui.movielist.viewholder.MovieListViewHolder;

public class RvMovieListAdapter extends BaseRecyclerViewAdapter<MovieListBean> {
    /**
     * Each onCreateViewHolder call overwrites this field, so setIsScrolling reaches only the
     * holder created last.
     */
    private MovieListViewHolder mHolder;
    private MovieListViewHolder.OnPhotoGroupClickListener mListener;

    public RvMovieListAdapter(Activity activity, MovieListViewHolder.OnPhotoGroupClickListener movieClickListener) {
        super(activity);
        this.mListener = movieClickListener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mHolder = new MovieListViewHolder(mActivity, parent, R.layout.module_item_movie_list, mListener);
        return mHolder;
    }

    /**
     * Does nothing until the first holder has been created.
     */
    public void setIsScrolling(boolean isScolling) {
        if (mHolder != null) {
            mHolder.setIsScrolling(isScolling);
        }
    }
}
