/*
 * Plays the photos whose paths arrive in the PHOTODATA extra as a looping photo movie with
 * background music, and lets the user reorder or remove photos in a horizontal strip and scrub a
 * seek bar. initView builds the player first, then turns the paths into a PhotoSource, generates a
 * SCALE-type movie, prepares it and starts playback once preparation succeeds. Each delete or
 * completed drag rebuilds the movie from the adapter's current list. The player reports time to
 * the seek bar through the IMovieTimer callbacks. Saving hands the renderer, music and photo
 * source to SaveMovieDialog and opens SaveMovieActivity, while leaving returns the current path
 * list as the result.
 */
package cn.garmevio.pococard.ui.play.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.activity.CheckPermissionsActivity;
import cn.garmevio.pococard.databinding.ModuleActivityPlayerBinding;
import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.PhotoMoviePlayer;
import cn.garmevio.pococard.photomovie.model.PhotoData;
import cn.garmevio.pococard.photomovie.model.PhotoSource;
import cn.garmevio.pococard.photomovie.model.SimplePhotoData;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;
import cn.garmevio.pococard.photomovie.render.GLTextureMovieRender;
import cn.garmevio.pococard.photomovie.timer.IMovieTimer;
import cn.garmevio.pococard.photomovie.util.MLog;
import cn.garmevio.pococard.ui.photo.adapter.RvPhotoSelectedAdapter;
import cn.garmevio.pococard.ui.play.PhotoMovieFactory;
import cn.garmevio.pococard.ui.play.TextureVideoViewOutlineProvider;
import cn.garmevio.pococard.ui.play.drag.DragItemHelperCallBack;
import cn.garmevio.pococard.utils.PathUtils;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.utils.ToastUtil;
import cn.garmevio.pococard.wedget.dialog.SaveMovieDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 影集浏览页面
 */
public class PlayerActivity extends CheckPermissionsActivity<ModuleActivityPlayerBinding>
        implements IMovieTimer.MovieListener, View.OnClickListener,
        RvPhotoSelectedAdapter.OnPickPhotoDeleteListener, DragItemHelperCallBack.OnItemMoveListener {

    /**
     * Movie currently loaded into the player; it is replaced on every rebuild, and its duration
     * sets the seek bar's maximum while its photo source is what gets saved.
     */
    private PhotoMovie mPhotoMovie;
    private GLSurfaceMovieRenderer mMovieRenderer;
    private PhotoMoviePlayer mPhotoMoviePlayer;//影集播放器
    private PhotoMovieFactory.PhotoMovieType mMovieType = PhotoMovieFactory.PhotoMovieType.SCALE;//生成的影集效果
    private RvPhotoSelectedAdapter mAdapter;
    private List<String> mDatas;
    private Uri mMusicUri;
    private boolean isMoviePlaying;//当前的播放状态
    private boolean isMoveItem;//当前是否是拖动消息
    public static final String PHOTODATA = "photo_data";
    public static final String HAS_DELETE_PHOTODATA = "has_delete_photo_data";
    /**
     * Only ever added to in onPickDelete, so it accumulates every path removed during this
     * screen's lifetime.
     */
    private List<String> hasDeleteDatas = new ArrayList<>();//保存被删除的数据

    @Override
    protected ModuleActivityPlayerBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_player);
    }

    @Override
    protected void initStatusBar() {
        //设置全屏
        ScreenUtils.fullScreen(this);
    }

    /**
     * Order matters: the player must exist before onPhotoPick uses it, and mDatas must be read
     * before initRv hands it to the adapter.
     */
    @Override
    protected void initView() {
        //初始化播放器
        initMoviePlayer();
        //接收传过来并选中的照片数据
        mDatas = (List<String>) getIntent().getSerializableExtra(PHOTODATA);
        //将数据加入播放器并进行播放
        onPhotoPick(mDatas);
        //初始化Rv
        initRv();
        //初始化进度条
        mBinding.pbPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a change made by the user seeks the picture. The music is only moved in
                // onStopTrackingTouch.
                if (fromUser) {
                    mPhotoMoviePlayer.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembers whether playback was running before the drag so onStopTrackingTouch
                // resumes only in that case.
                isMoviePlaying = mPhotoMoviePlayer.isPlaying();
                mPhotoMoviePlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress values are movie time, because onMovieStarted sets the maximum to the
                // movie duration and onMovieUpdate writes the current time.
                mPhotoMoviePlayer.seekMusicTo(seekBar.getProgress());
                //只有在播放的时候才恢复播放,防止拖动进度的时候声音是暂停状态依旧播放
                if (isMoviePlaying)
                    mPhotoMoviePlayer.start();
            }
        });

    }

    @Override
    protected void initEventAndData() {
        //设置监听
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.rlContainer.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
    }

    /**
     * 初始化拖动的Rv
     */
    private void initRv() {
        //横向的LM
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvContainer.setLayoutManager(layoutManager);
        //设置拖动
        new ItemTouchHelper(new DragItemHelperCallBack(this)).attachToRecyclerView(mBinding.rvContainer);

        mAdapter = new RvPhotoSelectedAdapter(this, this);
        //设置数据
        mAdapter.setDatas(mDatas);

        mBinding.rvContainer.setAdapter(mAdapter);
    }

    /**
     * 初始化播放器显示画面尺寸,宽高比为0.75
     */
    private void initWH() {
        // Height left after status bar, 254dp of fixed UI and navigation bar, e.g. 2340 - 80 - 762
        // (254dp at density 3) - 0 = 1498px, giving a width of (int)(1498 * 0.75) = 1123px.
        int h = ScreenUtils.getWindowHeight(this)
                - ScreenUtils.getStatusBarHeight(this)
                - ScreenUtils.dip2px(this, 85 + 169)
                - ScreenUtils.getNavigationBarHeight(this);

        RelativeLayout.LayoutParams wrapperLayoutParams = (RelativeLayout.LayoutParams) mBinding.rlContainer.getLayoutParams();
        wrapperLayoutParams.height = h;
        wrapperLayoutParams.width = (int) (h * 0.75);
        mBinding.rlContainer.setLayoutParams(wrapperLayoutParams);

        ViewGroup.LayoutParams layoutParams = mBinding.glTexture.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = (int) (h * 0.75);
        mBinding.glTexture.setLayoutParams(layoutParams);

        // Clipping to the provider's outline keeps the GL output inside the container's outline
        // shape.
        mBinding.rlContainer.setOutlineProvider(new TextureVideoViewOutlineProvider(this, 10));
        mBinding.rlContainer.setClipToOutline(true);
    }

    /**
     * 初始化影集播放器
     */
    private void initMoviePlayer() {
        //调整陈当前机型适配的长宽
        initWH();
        //从本地获取背景音乐
        mMusicUri = Uri.fromFile(getRawResPath(this));
        //影集渲染器
        mMovieRenderer = new GLTextureMovieRender(mBinding.glTexture);
        //影集播放器
        mPhotoMoviePlayer = new PhotoMoviePlayer(getApplicationContext());
        // Renderer, listeners, looping and the prepared callback are all configured before any
        // data source is set, so the first prepare in onPhotoPick already has them.
        mPhotoMoviePlayer.setMovieRenderer(mMovieRenderer);//将render设置进去
        //进度监听
        mPhotoMoviePlayer.setMovieListener(this);
        //循环播放
        mPhotoMoviePlayer.setLoop(true);
        //准备监听
        mPhotoMoviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PhotoMoviePlayer player, int width, int height) {
                //开始播放
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhotoMoviePlayer.start();
                    }
                });
            }

            @Override
            public void onPreparing(PhotoMoviePlayer player, float process) {

            }

            @Override
            public void onError(PhotoMoviePlayer player) {
                MLog.i("onPrepare", "onPrepare error");
            }

        });
    }

    /**
     * 开始播放
     * 利用影集工厂，根据不同的影集类型生成不同特效类型的影集
     *
     * @param photoSource
     */
    private void startPlay(PhotoSource photoSource) {
        // Generates the movie and prepares it without setting music.
        mPhotoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, mMovieType);
        mPhotoMoviePlayer.setDataSource(mPhotoMovie);
        mPhotoMoviePlayer.prepare();
    }

    /**
     * 按照放单选择后的选择内容重新设置影集播放的内容
     *
     * @param datas
     */
    private void onPhotoPick(List<String> datas) {
        //准备影集素材数据
        List<PhotoData> photoDatas = new ArrayList<>(datas.size());
        // Every path becomes one SimplePhotoData in list order, so the adapter order is the
        // playback order.
        for (String path : datas) {
            photoDatas.add(new SimplePhotoData(this, path, 2));
        }
        //生成影集的素材数据
        PhotoSource photoSource = new PhotoSource(photoDatas);
        // In initView the player was already created by initMoviePlayer, so this else branch is
        // the one taken there and on every rebuild.
        if (mPhotoMoviePlayer == null) {
            startPlay(photoSource);
        } else {
            // Stopping first ends the old movie before the new data source replaces it.
            mPhotoMoviePlayer.stop();

            mPhotoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, mMovieType);
            mPhotoMoviePlayer.setDataSource(mPhotoMovie);
            //设置背景音乐
            if (mMusicUri != null) {
                mPhotoMoviePlayer.setMusic(this, mMusicUri);
            }

            // Reinstalls the same start-on-prepared behaviour before prepare is called, so the new
            // movie begins as soon as it is ready.
            mPhotoMoviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
                @Override
                public void onPrepared(PhotoMoviePlayer player, int width, int height) {
                    //开始播放
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPhotoMoviePlayer.start();
                        }
                    });
                }

                @Override
                public void onPreparing(PhotoMoviePlayer player, float process) {

                }

                @Override
                public void onError(PhotoMoviePlayer player) {
                    MLog.i("onPrepare", "onPrepare error");
                }

            });
            mPhotoMoviePlayer.prepare();
        }
    }

    //播放进度开始更新
    @Override
    public void onMovieUpdate(int currentTime) {
        // Drives the seek bar as the movie plays; user drags are handled separately by the seek
        // bar listener.
        mBinding.pbPlayProgress.setProgress(currentTime);
    }

    //播放结束
    @Override
    public void onMovieEnd() {

    }

    //开始播放
    @Override
    public void onMovieStarted() {
        mBinding.ivPlay.setVisibility(View.INVISIBLE);
        // The maximum is reset on each start because a rebuilt movie with a different photo count
        // can have a different duration.
        mBinding.pbPlayProgress.setMax(mPhotoMovie.getDuration());
        mBinding.pbPlayProgress.setProgress(0);
    }

    //暂停播放
    @Override
    public void onMoviedPaused() {
        mBinding.ivPlay.setVisibility(View.VISIBLE);
    }

    //继续播放
    @Override
    public void onMovieResumed() {
        mBinding.ivPlay.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取音乐文件
     *
     * @param context
     * @return
     */
    public static File getRawResPath(Context context) {
        // Copies the bundled raw track into tempmusic.mp3 under the directory from
        // PathUtils.getApkUpdatePath, overwriting any earlier copy, so the player can load it
        // through a file Uri.
        InputStream inputStream = context.getResources().openRawResource(R.raw.tempmusic);
        File audioFile = new File(PathUtils.getApkUpdatePath(context), "tempmusic.mp3");
        OutputStream out = null;
        try {
            out = new FileOutputStream(audioFile);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
            // len bytes actually read.
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when an IOException interrupted the copy, so the file may be
        // partial or absent.
        return audioFile;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitActivity();
                break;
            case R.id.iv_play:
            case R.id.rl_container:
                // The play icon and the movie area share one toggle; the play icon's visibility
                // then follows through onMoviedPaused and onMovieResumed.
                if (mPhotoMoviePlayer.isPlaying()) {
                    mPhotoMoviePlayer.pause();
                } else {
                    mPhotoMoviePlayer.start();
                }
                break;

            case R.id.tv_save://保存
                // Pausing playback and the GL view before SaveMovieDialog renders the same surface
                // and renderer into the output video.
                mPhotoMoviePlayer.pause();
                mBinding.glTexture.onPause();
                SaveMovieDialog dialog = new SaveMovieDialog(this);
                dialog.saveMovie(mBinding.glTexture, mMovieRenderer, mMusicUri, mPhotoMovie.getPhotoSource(), mMovieType);

                //跳转到保存页面
                Intent intent = new Intent(this, SaveMovieActivity.class);
                // The movie's first photo, after deletes and drags, is used as the cover.
                intent.putExtra("cover", mAdapter.getDatas().get(0));
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping rather than pausing means onRestart starts the movie again instead of resuming
        // it.
        mPhotoMoviePlayer.stop();
        mBinding.glTexture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.glTexture.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mBinding.glTexture.onResume();
        mPhotoMoviePlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPhotoMoviePlayer.destroy();
    }

    @Override
    public void showError(String info) {

    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    protected void receivePermissionRequest(int requestCode) {

    }

    @Override
    protected void rejectPermissionRequest(boolean neverAskAgain, int requestCode) {

    }

    //adapter删除监听
    @Override
    public void onPickDelete(String path, int position) {
        //保存被删除的数据
        hasDeleteDatas.add(path);

        mAdapter.delete(path);

        // Fewer than four remaining photos ends the screen: rendering and the player are torn down
        // and the shortened list is returned through exitActivity, e.g. deleting one of four
        // leaves three and exits.
        if (mAdapter.getItemCount() < 4) {
            mBinding.glTexture.onPause();
            mPhotoMoviePlayer.destroy();
            ToastUtil.getInstance().showShort("所选照片小于4张，无法合成影集");
            //提示同时更新主页显示数据
            exitActivity();
        } else {
            // With four or more left, the movie is rebuilt from the adapter's list, which no
            // longer contains the deleted path.
            onPhotoPick(mAdapter.getDatas());
        }

    }

    //拖动item时记录状态
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //需要重新生成影集,这里记录该状态，在手指松开后根据该状态判断是否需要重新生成影集
        isMoveItem = true;
    }

    //选中item时暂停播放
    @Override
    public void onItemSelected() {
        // A long-press on a strip item halts playback and rendering until onItemFinish.
        mPhotoMoviePlayer.pause();
        mBinding.glTexture.onPause();
    }

    //手指松开的时候，若是拖动消息，则应该重新生成影集，非拖动消息直接播放
    @Override
    public void onItemFinish() {
        // A completed drag rebuilds the movie in the new order and clears the flag; a press
        // without a move restarts the existing movie, even if it was paused before the press.
        if (isMoveItem) {
            mBinding.glTexture.onResume();
            onPhotoPick(mAdapter.getDatas());
            isMoveItem = false;
        } else {
            mBinding.glTexture.onResume();
            mPhotoMoviePlayer.start();
        }

    }

    private void exitActivity() {
        //提示同时更新主页显示数据
        Intent intent = new Intent();
        // Returns the adapter's current list, reflecting deletes and reordering; the cast requires
        // that list to be an ArrayList.
        intent.putExtra(PHOTODATA, (ArrayList) mAdapter.getDatas());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exitActivity so the caller always receives the updated list, and the
        // key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
