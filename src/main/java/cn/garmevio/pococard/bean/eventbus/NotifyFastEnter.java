package cn.garmevio.pococard.bean.eventbus;

import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.Map;

/**
 * The movies sorted so far on a first open, with the sort's progress.
 */
public class NotifyFastEnter {
    private int maxProgress;
    private int progress;
    private Map<String, MovieListBean> tempMovieList;

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTempMovieList(Map<String, MovieListBean> tempMovieList) {
        this.tempMovieList = tempMovieList;
    }
}
