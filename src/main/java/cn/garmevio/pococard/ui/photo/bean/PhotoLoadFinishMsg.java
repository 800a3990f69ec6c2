/*
 * Carries the result of a photo load, the full PhotoBean list and the QuerySqlBean whose filter
 * choices produced it, so a receiver gets both in one object.
 */
package cn.garmevio.pococard.ui.photo.bean;

import cn.garmevio.pococard.db.table.PhotoBean;

import java.util.List;

public class PhotoLoadFinishMsg {

    /**
     * 所有的图片
     */
    private List<PhotoBean> allPhotoBean;
    /*Sql查询的条件内容，有利于进入时条件展示**/
    private QuerySqlBean querySqlBean;

    /**
     * Stores both references exactly as given, with no copying and no null check.
     */
    public PhotoLoadFinishMsg(List<PhotoBean> allPhotoBean, QuerySqlBean querySqlBean) {
        this.allPhotoBean = allPhotoBean;
        this.querySqlBean = querySqlBean;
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

}
