/*
 * Wraps a single int count of movie lists, set in the constructor and readable or replaceable
 * through the getter and setter.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifyClickRefhresh {
    private int movieListCount;

    public NotifyClickRefhresh(int movieListCount) {
        this.movieListCount = movieListCount;
    }

    public int getMovieListCount() {
        return movieListCount;
    }

    public void setMovieListCount(int movieListCount) {
        this.movieListCount = movieListCount;
    }
}
