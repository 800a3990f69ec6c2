/*
 * Renders a photo movie off screen into an MP4 file in the public Movies directory and reports
 * progress and completion through EventBus. saveMovie builds a new recorder, a fresh texture view
 * with a renderer chain playing the movie generated from the given source and type, optionally
 * adds music, then starts recording. The recorder callbacks post NotifyVideoSave events, with a
 * percentage while running and the file path on success. The dialog itself only shows close and
 * share icons over a full-screen window.
 */
package cn.garmevio.pococard.wedget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.bean.eventbus.NotifyVideoSave;
import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.model.PhotoSource;
import cn.garmevio.pococard.photomovie.record.GLMovieRecorder;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;
import cn.garmevio.pococard.photomovie.render.GLTextureMovieRender;
import cn.garmevio.pococard.photomovie.render.GLTextureView;
import cn.garmevio.pococard.photomovie.util.MLog;
import cn.garmevio.pococard.ui.play.PhotoMovieFactory;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.utils.UriUtil;

import java.io.File;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 保存影片
 */
public class SaveMovieDialog extends Dialog implements View.OnClickListener{

    private SaveMovieDialog mInstance;
    private Activity mActivity;
    private int mPosition = 0;
    private boolean hasActiveHolder = false;
    /**
     * Static, so one recorder is shared across all dialogs; each saveMovie call replaces it, and
     * the finish callback reads this field.
     */
    public static GLMovieRecorder mRecorder;
    public SaveMovieDialog(Context context) {
        super(context, R.style.Save_Dialog);
        // The context must be an Activity; it is later used to post progress on the UI thread.
        mActivity = (Activity)context;
        View view = LayoutInflater.from(context).inflate(R.layout.module_dialog_save_movie,null);
        initViewAndEvent(view);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // The back key closes the dialog, but outside taps do not.
        setCancelable(true);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getWidth(context);
        lp.y = ScreenUtils.getWidth(context);
        lp.height = ScreenUtils.getHeight(context);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 初始化 View
     */
    private void initViewAndEvent(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);//关闭
        view.findViewById(R.id.iv_wechat).setOnClickListener(this);//分享到微信
        view.findViewById(R.id.iv_qq).setOnClickListener(this);//分享到qq
        view.findViewById(R.id.iv_qq_space).setOnClickListener(this);//qq空间
    }

    public void saveMovie(GLTextureView glTextureView, GLSurfaceMovieRenderer glSurfaceMovieRenderer,Uri uri,
                          PhotoSource photoSource, PhotoMovieFactory.PhotoMovieType photoMovieType) {
        // Captured before setup so the finish log reports the total time spent recording.
        final long startRecordTime = System.currentTimeMillis();
        mRecorder = new GLMovieRecorder(getContext());
        final File outputFile = initVideoFile();

        int videoWidth = ScreenUtils.getWidth(getContext());
        int videoHeight = ScreenUtils.getHeight(getContext());
        // Bit rate doubles for large screens: 1080×1920 gives 2,073,600 pixels, over 1,500,000, so
        // 8,000,000 is used; 720×1280 gives 921,600, keeping 4,000,000.
        int bitRate = 4000000;//比特率
        if (videoWidth*videoHeight>1500000) {
            bitRate = 8000000;
        }
        mRecorder.configOutput(videoWidth, videoHeight, bitRate, 30, 1, outputFile.getAbsolutePath());
        String musicPath = null;
        PhotoMovie photoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, photoMovieType);
        // A new texture view, not attached to any parent here, backs the recording; the passed-in
        // view supplies only its context.
        GLTextureView textureView = new GLTextureView(glTextureView.getContext());
        textureView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        GLTextureMovieRender glTextureRenderer = new GLTextureMovieRender(textureView);
        GLSurfaceMovieRenderer glSurfaceRenderer = new GLSurfaceMovieRenderer(glTextureRenderer);
        glSurfaceRenderer.setPhotoMovie(photoMovie);

        // The audio Uri is turned into a file path; a null Uri or an empty path means the movie is
        // recorded without music.
        if(uri != null){//添加音频
            musicPath = UriUtil.getPath(getContext(), uri);
        }
        if (!TextUtils.isEmpty(musicPath)) {
            // Below API 18 a toast is shown and recording continues without audio.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { //需要18以上的api
                Toast.makeText(getContext(),"Mix audio needs api18!",Toast.LENGTH_LONG).show();
            }else{
                mRecorder.setMusic(musicPath);
            }
        }
        // The data source must be set before startRecord so the recorder has frames to draw.
        mRecorder.setDataSource(glSurfaceRenderer);

        mRecorder.startRecord(new GLMovieRecorder.OnRecordListener() {
            @Override
            public void onRecordFinish(boolean success) {// 当录制结束
                MLog.i("Record", "record:" + (System.currentTimeMillis() - startRecordTime));
                if (success) {
                    // A media-scanner broadcast lets the gallery index the new file before the
                    // success event carries its path.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(outputFile)));
                    EventBus.getDefault().post(new NotifyVideoSave(true,outputFile.getAbsolutePath()));
                } else {
                    Toast.makeText(getContext().getApplicationContext(),
                            "com.hw.photomovie.record error!",Toast.LENGTH_LONG).show();
                }
                // Audio failure is checked separately, so it is reported even when the video
                // itself succeeded.
                if(mRecorder.getAudioRecordException() != null){
                    Toast.makeText(getContext().getApplicationContext(),
                            "record audio failed:" + mRecorder.getAudioRecordException().toString(),
                            Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onRecordProgress(final int recordedDuration, final int totalDuration) { // 当录制进度更新
                // The progress is posted from the main thread; e.g. 1500 of 6000 ms recorded gives
                // (1500/6000)×100 = 25.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new NotifyVideoSave((int)(((float)recordedDuration/(float)totalDuration)*100),false));
                    }
                });
            }
        });
    }
    /**
     * Creates the Movies directory if it is missing and names the file
     * photo_movie_yyyy_MM_dd_HH_mm_ss.mp4, so names have one-second resolution.
     */
    private static File initVideoFile() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String fileName = String.format("photo_movie_%s.mp4", simpleDateFormat.format(System.currentTimeMillis()));
        return new File(file,fileName);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The close icon dismisses the dialog; this does not stop a recording already started.
            case R.id.iv_close://关闭
                dismiss();
                break;
        }
    }
}
