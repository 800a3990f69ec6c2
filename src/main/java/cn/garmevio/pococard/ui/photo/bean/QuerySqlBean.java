/*
 * Holds the four filter choice lists (cities, festivals, years, months) used to build a photo
 * query, each as SearchItemBean items. Every setter sorts the list it receives in place before
 * keeping it. So the caller's own list is reordered, and the getters return those same sorted
 * lists. A null list is stored as null without sorting.
 */
package cn.garmevio.pococard.ui.photo.bean;

import cn.garmevio.pococard.wedget.search.SearchItemBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
* 组装Sql查询组合
 */
public class QuerySqlBean {

    /*城市**/
    private List<SearchItemBean> citys;
    /*节日**/
    private List<SearchItemBean> festival;
    /*年份**/
    private List<SearchItemBean> years;
    /*月份**/
    private List<SearchItemBean> month;

    public List<SearchItemBean> getCitys() {
        return citys;
    }

    public void setCitys(List<SearchItemBean> citys) {
        //按数量-时间大小排序
        if (citys != null) {
            // Higher photo count comes first, and among equal counts the later date comes first.
            // Example: items (count 5, date 10), (3, 30), (5, 20) become (5, 20), (5, 10), (3,
            // 30).
            Collections.sort(citys, new Comparator<SearchItemBean>() {
                @Override
                public int compare(SearchItemBean lhs, SearchItemBean rhs) {
                    if (lhs.getPhotoCount() > rhs.getPhotoCount())
                        return -1;
                    else if (lhs.getPhotoCount() == rhs.getPhotoCount()) {
                        if (lhs.getDate() > rhs.getDate()) {
                            return -1;
                        } else if (lhs.getDate() == rhs.getDate()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    } else {
                        return 1;
                    }
                }
            });
        }
        this.citys = citys;
    }

    public List<SearchItemBean> getFestival() {
        return festival;
    }

    public void setFestival(List<SearchItemBean> festival) {
        if (festival != null) {
            //按数量从小到大排序
            Collections.sort(festival, new Comparator<SearchItemBean>() {
                @Override
                public int compare(SearchItemBean lhs, SearchItemBean rhs) {
                    // Sorts by photo count only, smallest first. Collections.sort is stable, so
                    // festivals with the same count keep the order they arrived in.
                    if (lhs.getPhotoCount() < rhs.getPhotoCount())
                        return -1;
                    else if (lhs.getPhotoCount() == rhs.getPhotoCount()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        this.festival = festival;
    }

    public List<SearchItemBean> getYears() {
        return years;
    }

    public void setYears(List<SearchItemBean> years) {
        // 按大小排序
        if (years != null) {
            // Newest first: a larger getDate value sorts earlier, and years with equal dates keep
            // their input order.
            Collections.sort(years, new Comparator<SearchItemBean>() {
                @Override
                public int compare(SearchItemBean lhs, SearchItemBean rhs) {
                    if (lhs.getDate() > rhs.getDate()) {
                        return -1;
                    } else if (lhs.getDate() == rhs.getDate()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        this.years = years;
    }

    public List<SearchItemBean> getMonth() {
        return month;
    }

    public void setMonth(List<SearchItemBean> month) {
        if (month != null) {
            // 按时间大小排序
            Collections.sort(month, new Comparator<SearchItemBean>() {
                @Override
                public int compare(SearchItemBean lhs, SearchItemBean rhs) {
                    // Uses the same descending date order as the year list, and month entries with
                    // equal dates stay in arrival order.
                    if (lhs.getDate() > rhs.getDate()) {
                        return -1;
                    } else if (lhs.getDate() == rhs.getDate()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        this.month = month;
    }
}
