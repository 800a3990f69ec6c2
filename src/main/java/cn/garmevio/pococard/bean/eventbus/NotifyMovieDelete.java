/*
 * Describes a deletion either by the removed MovieListBean or by a flag, depending on which
 * constructor is used.
 */
package cn.garmevio.pococard.bean.eventbus;

import cn.garmevio.pococard.db.table.MovieListBean;

public class NotifyMovieDelete {
    private MovieListBean movieListBean;
    private boolean isNoMovie;

    /**
     * Leaves isNoMovie at false.
     */
    public NotifyMovieDelete(MovieListBean movieListBean) {
        this.movieListBean = movieListBean;
    }

    /**
     * Leaves movieListBean null; the flag is the only value this form sets.
     */
    public NotifyMovieDelete(boolean isNoMovie) {
        this.isNoMovie = isNoMovie;
    }

    public MovieListBean getMovieListBean() {
        return movieListBean;
    }

    public void setMovieListBean(MovieListBean movieListBean) {
        this.movieListBean = movieListBean;
    }

    public boolean isNoMovie() {
        return isNoMovie;
    }

    public void setNoMovie(boolean isNoMovie) {
        this.isNoMovie = isNoMovie;
    }
}
