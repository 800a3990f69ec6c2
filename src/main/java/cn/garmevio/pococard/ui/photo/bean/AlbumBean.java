/*
 * Holds a time and a photo list set once in the constructor; the list is kept as passed, so later
 * changes to it show through getPhotoBeans.
 */
package cn.garmevio.pococard.ui.photo.bean;

import cn.garmevio.pococard.db.table.PhotoBean;

import java.util.List;

/**
 * 一天的照片：日期（秒）与当天的照片
 */
public class AlbumBean {
    private long time;
    private List<PhotoBean> photoBeans;

    public AlbumBean(long time, List<PhotoBean> photoBeans) {
        this.time = time;
        this.photoBeans = photoBeans;
    }

    public long getTime() {
        return time;
    }

    public List<PhotoBean> getPhotoBeans() {
        return photoBeans;
    }
}
