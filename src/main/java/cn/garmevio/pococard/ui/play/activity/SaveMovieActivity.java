/*
 * Shows the movie cover while a video is being saved and reacts to NotifyVideoSave events posted
 * on EventBus. Progress events update a percentage label; the finish event marks the save
 * complete, swaps the loading panel for a play icon and makes the cover open the saved video.
 * Until that finish event, back is ignored and the share icons do nothing. Closing after
 * completion posts NotifyMovieSaveFinish and returns to MainActivity, and destruction releases the
 * recorder held statically by SaveMovieDialog.
 */
package cn.garmevio.pococard.ui.play.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.AppManager;
import cn.garmevio.pococard.base.activity.BaseEventRegistActivity;
import cn.garmevio.pococard.bean.eventbus.NotifyMovieSaveFinish;
import cn.garmevio.pococard.bean.eventbus.NotifyVideoSave;
import cn.garmevio.pococard.databinding.ModuleActivitySaveMovieBinding;
import cn.garmevio.pococard.ui.main.activity.MainActivity;
import cn.garmevio.pococard.utils.FileUtil;
import cn.garmevio.pococard.utils.StartAppUtil;
import cn.garmevio.pococard.wedget.dialog.SaveMovieDialog;

import com.bumptech.glide.Glide;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 影集保存页
 */
public class SaveMovieActivity extends BaseEventRegistActivity<ModuleActivitySaveMovieBinding>
        implements View.OnClickListener {

    /**
     * Set only by a finished NotifyVideoSave event; gates back, close and sharing.
     */
    private boolean isSaveFinish;

    @Override
    protected ModuleActivitySaveMovieBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_save_movie);
    }

    @Override
    protected void initView() {
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivWechat.setOnClickListener(this);
        mBinding.ivQqSpace.setOnClickListener(this);
        mBinding.ivQq.setOnClickListener(this);
        mBinding.llProgress.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData() {
        //获取影集封面
        String cover = getIntent().getStringExtra("cover");
        //显示封面
        Glide.with(this).load(cover).into(mBinding.ivCover);

    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Before completion close just finishes this screen; afterwards it notifies
                // subscribers and returns straight to MainActivity.
                if (!isSaveFinish) {
                    finish();
                } else {//保存完成直接回到首页
                    EventBus.getDefault().post(new NotifyMovieSaveFinish());
                    AppManager.getAppManager().returnToActivity(MainActivity.class);
                }
                break;
            case R.id.iv_wechat:
                // Each share icon only starts another app by its package name, and only once the
                // video is saved.
                if (isSaveFinish) {
                    StartAppUtil.startApp(this, "com.tencent.mm");
                }
                break;
            case R.id.iv_qq_space:
                if (isSaveFinish) {
                    StartAppUtil.startApp(this, "com.qzone");
                }
                break;
            case R.id.iv_qq:
                if (isSaveFinish) {
                    StartAppUtil.startApp(this, "com.tencent.mobileqq");
                }
                break;
        }
    }

    /**
     * 合成完成，隐藏Loading安面板，显示播放按钮
     *
     * @param notifyVideoSave
     */
    @Subscribe
    public void notifyVideoSave(final NotifyVideoSave notifyVideoSave) {
        // A finish event switches the UI to its completed state; any other event is a progress
        // update.
        if (notifyVideoSave.isFinish()) {
            isSaveFinish = true;
            //隐藏Loading
            mBinding.ivPlay.setVisibility(View.VISIBLE);
            mBinding.llProgress.setVisibility(View.GONE);
            //播放视频
            mBinding.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //根据路径调用本地工具来播放视频
                    String videoPath = notifyVideoSave.getVideoPath();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    File file = new File(videoPath);
                    if (file.exists()) {
                        // The file is exposed through a FileProvider content Uri with read and
                        // write grants, since the viewing app gets no direct file path; a missing
                        // file makes the click do nothing.
                        Uri uri = FileUtil.getUri(SaveMovieActivity.this, "cn.garmevio.pococard.fileProvider", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                }
            });
        } else {
            // Shows the raw progress value with a percent sign, e.g. 42 becomes "42%".
            mBinding.tvProgress.setText(notifyVideoSave.getProgress() + "%");
        }
    }

    @Override
    public void showError(String info) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back falls through to normal handling only after saving finishes; before that it is
            // swallowed.
            if (isSaveFinish) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁
        SaveMovieDialog.mRecorder.destoryRecord();
    }

}
