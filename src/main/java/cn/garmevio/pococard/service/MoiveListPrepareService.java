/*
 * Classifies a photo list into movie lists on the IntentService worker thread and announces the
 * result over EventBus. sortPhoto stores the context and photos in static fields and starts the
 * service. onHandleIntent then reads those fields, runs PhotoClassifyUtil.classify, collects the
 * new and real movie counts, and posts a NotifySortFinish carrying all three.
 */
package cn.garmevio.pococard.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.garmevio.pococard.bean.eventbus.NotifySortFinish;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.utils.PhotoClassifyUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//整理相册的服务
public class MoiveListPrepareService extends IntentService {

    private String TAG = MoiveListPrepareService.class.getSimpleName();
    private static List<PhotoBean> mAllImages;
    private static Context mContext;
    /**
     * Set while onHandleIntent runs; sortPhoto ignores calls while it is true, so a running sort
     * keeps its inputs.
     */
    private static boolean isSorting;

    public MoiveListPrepareService() {
        super("MoiveListPrepareService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "onHandleIntent: ");
        isSorting = true;
        Map<String, MovieListBean> movieLists = PhotoClassifyUtil.classify(mContext, mAllImages);
        int newCount = PhotoClassifyUtil.getNewMovieCount();
        int realCount = PhotoClassifyUtil.getRealMovieCount();
        // The result is posted only when a context was stored; subscribers such as
        // MainActivity.notifySortFinish receive it.
        if(mContext != null){
            EventBus.getDefault().post(new NotifySortFinish(movieLists,newCount,realCount));
        }
        isSorting = false;
    }

    public static void sortPhoto(Context context,List<PhotoBean> models) {
        if(!isSorting){
            mContext = context;
            mAllImages = models;
            context.startService(new Intent(context,MoiveListPrepareService.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
