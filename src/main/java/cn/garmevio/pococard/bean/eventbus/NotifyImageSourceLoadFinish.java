/*
 * Bundles the photos from a load, the QuerySqlBean describing that load, and an Activity, all
 * passed in together through the constructor. Each reference is kept as given, with no copying or
 * null checks, and each can be swapped afterwards through its setter.
 */
package cn.garmevio.pococard.bean.eventbus;

import android.app.Activity;

import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;

import java.util.List;

public class NotifyImageSourceLoadFinish {

    private List<PhotoBean> allPhotoBean;
    private QuerySqlBean querySqlBean;
    /**
     * Holds a strong reference to the Activity for as long as this object is reachable.
     */
    private Activity activity;

    public NotifyImageSourceLoadFinish(List<PhotoBean> allPhotoBean, QuerySqlBean querySqlBean, Activity activity) {
        this.allPhotoBean = allPhotoBean;
        this.querySqlBean = querySqlBean;
        this.activity = activity;
    }

    public List<PhotoBean> getAllPhotoBean() {
        return allPhotoBean;
    }

    public void setAllPhotoBean(List<PhotoBean> allPhotoBean) {
        this.allPhotoBean = allPhotoBean;
    }

    public QuerySqlBean getQuerySqlBean() {
        return querySqlBean;
    }

    public void setQuerySqlBean(QuerySqlBean querySqlBean) {
        this.querySqlBean = querySqlBean;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
