/*
 * A singleton that sorts photos into movie lists and broadcasts the result and two counts on the
 * default EventBus.
 */
package cn.garmevio.pococard.ui.prepare;

import android.content.Context;

import cn.garmevio.pococard.bean.eventbus.NotifySortFinish;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.utils.PhotoClassifyUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreparePresenter {


    private static PhotoPreparePresenter mInstance;

    private PhotoPreparePresenter() {

    }

    /**
     * The null check is repeated inside the lock so two threads that both saw null still create
     * only one instance.
     */
    public static PhotoPreparePresenter getInstance() {
        if (mInstance == null) {
            synchronized (PhotoPreparePresenter.class) {
                if (mInstance == null) {
                    mInstance = new PhotoPreparePresenter();
                }
            }
        }
        return mInstance;
    }

    /**
     * classify runs even when context is null; only the broadcast is skipped then.
     */
    public void sortPhoto(Context context, List<PhotoBean> photos) {
        Map<String, MovieListBean> movieListBeanMap = PhotoClassifyUtil.classify(context, photos);
        // Both counts are read after classify returns, so they come from the same pass.
        int newMovieCount = PhotoClassifyUtil.getNewMovieCount();
        int realMovieCount = PhotoClassifyUtil.getRealMovieCount();
        if (context != null) {
            EventBus.getDefault().post(new NotifySortFinish(movieListBeanMap, newMovieCount, realMovieCount));

        }
    }
}
