/*
 * Groups a city name with a list of MovieListBean and a list of YearsBean, all set at once in the
 * constructor and each replaceable through its setter. The constructor takes the movie list before
 * the years list, the reverse of the field declaration order, so arguments must follow the
 * parameter order.
 */
package cn.garmevio.pococard.bean.eventbus;

import cn.garmevio.pococard.bean.movielist.YearsBean;
import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.List;

public class NotifyMovieListFragmentData {
    private String city;
    private List<YearsBean> yearsBeans;
    private List<MovieListBean> movieListBeans;

    public NotifyMovieListFragmentData(String city, List<MovieListBean> movieListBeans, List<YearsBean> yearsBeans) {
        this.city = city;
        this.movieListBeans = movieListBeans;
        this.yearsBeans = yearsBeans;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<YearsBean> getYearsBeans() {
        return yearsBeans;
    }

    public void setYearsBeans(List<YearsBean> yearsBeans) {
        this.yearsBeans = yearsBeans;
    }

    public List<MovieListBean> getMovieListBeans() {
        return movieListBeans;
    }

    public void setMovieListBeans(List<MovieListBean> movieListBeans) {
        this.movieListBeans = movieListBeans;
    }
}
