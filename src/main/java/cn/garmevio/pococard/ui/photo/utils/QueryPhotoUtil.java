/*
 * Returns a new list holding, in input order, the photos that pass all four checks; the photos
 * list itself is not changed.
 */
package cn.garmevio.pococard.ui.photo.utils;

import android.text.TextUtils;

import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.wedget.search.SearchItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按查找条件筛选照片：各类条件之间为“且”，同类条件之间为“或”，为 null 的一类不筛选
 */
public class QueryPhotoUtil {

    public static List<PhotoBean> queryByCondition(List<PhotoBean> photos, QuerySqlBean condition) {
        List<PhotoBean> result = new ArrayList<>();
        // A null photos list gives an empty result; condition itself is read without a null check.
        if (photos == null) {
            return result;
        }
        for (PhotoBean photo : photos) {
            // 年份条件名为“2019年”，月份条件的 date 为 0 起的月份
            String year = photo.getYear() + "年";
            // Month 03 becomes 3月, an empty or null month becomes an empty string, and a
            // non-numeric month throws NumberFormatException.
            String month = TextUtils.isEmpty(photo.getMonth()) ? "" : Integer.parseInt(photo.getMonth()) + "月";
            if (matches(condition.getCitys(), photo.getCity())
                    && matches(condition.getFestival(), photo.getFestival())
                    && matches(condition.getYears(), year)
                    && matches(condition.getMonth(), month)) {
                result.add(photo);
            }
        }
        return result;
    }

    private static boolean matches(List<SearchItemBean> items, String value) {
        // Null turns a check off, but an empty list matches nothing.
        if (items == null) {
            return true;
        }
        for (SearchItemBean item : items) {
            // Exact, case-sensitive string equality with the title.
            if (item.getTitle().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
