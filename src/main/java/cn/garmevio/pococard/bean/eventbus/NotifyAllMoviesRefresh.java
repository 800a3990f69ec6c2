/*
 * Holds one list of MovieListBean, supplied at construction and replaceable later through the
 * setter. The reference is stored as given, so callers share the same list instance.
 */
package cn.garmevio.pococard.bean.eventbus;

import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.List;

public class NotifyAllMoviesRefresh {
    private List<MovieListBean> movieListBeans;

    public NotifyAllMoviesRefresh(List<MovieListBean> movieListBeans) {
        this.movieListBeans = movieListBeans;
    }

    public List<MovieListBean> getMovieListBeans() {
        return movieListBeans;
    }

    public void setMovieListBeans(List<MovieListBean> movieListBeans) {
        this.movieListBeans = movieListBeans;
    }
}
