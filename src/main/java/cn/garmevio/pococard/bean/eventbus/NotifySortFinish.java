/*
 * Reports a sort result as a map of MovieListBean keyed by string plus two counts, all fixed at
 * construction. No setters exist, so the values read back are exactly those passed in. The map
 * itself is stored by reference.
 */
package cn.garmevio.pococard.bean.eventbus;

import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.Map;

public class NotifySortFinish {
    private Map<String, MovieListBean> movieListMap;
    private int newMovieCount;
    private int realCount;

    public NotifySortFinish(Map<String, MovieListBean> movieListMap, int newMovieCount, int realCount) {
        this.movieListMap = movieListMap;
        this.newMovieCount = newMovieCount;
        this.realCount = realCount;
    }

    public int getRealCount() {
        return realCount;
    }

    public Map<String, MovieListBean> getMovieListMap() {
        return movieListMap;
    }

    public int getNewMovieCount() {
        return newMovieCount;
    }

}
