/*
 * Pairs a city with the years it has movies in and a movie count; the full constructor keeps the
 * years newest first.
 */
package cn.garmevio.pococard.bean.movielist;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationAndYearBean implements Serializable {
    private String city;
    private List<Integer> years;
    private int movieCount;
    public LocationAndYearBean(){}

    /**
     * Sorts the passed list in place, so the caller's own list is reordered too. A null list or a
     * null element throws NullPointerException. Example: [2019, 2021, 2020] becomes [2021, 2020,
     * 2019].
     */
    public LocationAndYearBean(String city, List<Integer> years,int movieCount) {
        this.city = city;
        this.years = years;
        this.movieCount=movieCount;

        Collections.sort(this.years, new Comparator<Integer>() {
            @Override
            public int compare(Integer year1, Integer year2) {
                //从大到小排列
                if (year1>year2){
                    return -1;
                }else if (year1.intValue()==year2.intValue()){
                    return 0;
                }else {
                    return 1;
                }
            }
        });
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Integer> getYears() {
        return years;
    }

    /**
     * Stores the list as given, without the descending sort the constructor applies.
     */
    public void setYears(List<Integer> years) {
        this.years = years;
    }

    public int getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(int movieCount) {
        this.movieCount = movieCount;
    }
}
