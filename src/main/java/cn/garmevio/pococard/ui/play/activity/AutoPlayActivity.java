/*
 * Plays one saved photo movie in a loop. initView reads the movie from the intent and splits its
 * comma-joined photo paths into mDatas. initMoviePlayer then builds the player with the GL texture
 * renderer, the music and this activity as movie listener. The player's callbacks drive the play
 * icon and the seek bar, whose range is the movie's duration. Taps toggle playback, save hands the
 * same renderer, music and photos to SaveMovieDialog, and edit reopens the gallery with the photo
 * list. The lifecycle methods stop, restart and destroy the player together with the GL view.
 */
package cn.garmevio.pococard.ui.play.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.activity.BaseActivity;
import cn.garmevio.pococard.databinding.ModuleActivityAutoPlayBinding;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.PhotoMoviePlayer;
import cn.garmevio.pococard.photomovie.model.PhotoData;
import cn.garmevio.pococard.photomovie.model.PhotoSource;
import cn.garmevio.pococard.photomovie.model.SimplePhotoData;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;
import cn.garmevio.pococard.photomovie.render.GLTextureMovieRender;
import cn.garmevio.pococard.photomovie.timer.IMovieTimer;
import cn.garmevio.pococard.photomovie.util.MLog;
import cn.garmevio.pococard.ui.photo.activity.GalleryActivity;
import cn.garmevio.pococard.ui.photo.fragment.GalleryFragment;
import cn.garmevio.pococard.ui.play.PhotoMovieFactory;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.wedget.dialog.SaveMovieDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自动播放影集列表中的影集：播放、暂停、拖动进度、保存、重新编辑
 */
public class AutoPlayActivity extends BaseActivity<ModuleActivityAutoPlayBinding>
        implements IMovieTimer.MovieListener, View.OnClickListener {

    /**
     * Intent key for the MovieListBean coming in, and for the photo path list sent on to the
     * gallery.
     */
    public static final String MOVIE_LIST = "movie_list";
    public static final String TITLE = "title";
    private PhotoMovie mPhotoMovie;
    private GLSurfaceMovieRenderer mMovieRenderer;
    private PhotoMoviePlayer mPhotoMoviePlayer;//影集播放器
    /**
     * Transition style passed both to PhotoMovieFactory for playback and to SaveMovieDialog, so
     * the saved file uses the same effect as the preview.
     */
    private PhotoMovieFactory.PhotoMovieType mMovieType = PhotoMovieFactory.PhotoMovieType.SCALE;
    private ArrayList<String> mDatas;//影集的照片
    private Uri mMusicUri;
    /**
     * Set when a drag starts and read when it ends, so dragging a paused movie leaves it paused.
     */
    private boolean isMoviePlaying;//拖动前的播放状态

    @Override
    protected ModuleActivityAutoPlayBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_auto_play);
    }

    @Override
    protected void initStatusBar() {
        ScreenUtils.fullScreen(this);
    }

    @Override
    protected void initView() {
        MovieListBean movie = (MovieListBean) getIntent().getSerializableExtra(MOVIE_LIST);
        // Each comma-separated entry becomes one photo: "a.jpg,b.jpg" gives two paths. split
        // always returns at least one element, so mDatas.get(0) in the save case has an entry.
        mDatas = new ArrayList<>(Arrays.asList(movie.getHasPickPhotoList().split(",")));
        mBinding.tvTitle.setText(getIntent().getStringExtra(TITLE));
        initMoviePlayer();
        mBinding.pbPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags move the movie. Progress set by onMovieUpdate also lands here
                // with fromUser false and must not seek.
                if (fromUser) {
                    mPhotoMoviePlayer.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isMoviePlaying = mPhotoMoviePlayer.isPlaying();
                mPhotoMoviePlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The music is repositioned only once the finger lifts, while the frames follow
                // every move through onProgressChanged.
                mPhotoMoviePlayer.seekMusicTo(seekBar.getProgress());
                if (isMoviePlaying)
                    mPhotoMoviePlayer.start();
            }
        });
    }

    @Override
    protected void initEventAndData() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivPlay.setOnClickListener(this);
        mBinding.rlContainer.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivEdit.setOnClickListener(this);
    }

    /**
     * 用影集的照片生成影集，配上背景音乐，准备好后开始播放
     */
    private void initMoviePlayer() {
        mMusicUri = Uri.fromFile(PlayerActivity.getRawResPath(this));
        mMovieRenderer = new GLTextureMovieRender(mBinding.glTexture);
        mPhotoMoviePlayer = new PhotoMoviePlayer(getApplicationContext());
        mPhotoMoviePlayer.setMovieRenderer(mMovieRenderer);
        mPhotoMoviePlayer.setMovieListener(this);
        mPhotoMoviePlayer.setLoop(true);
        mPhotoMoviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PhotoMoviePlayer player, int width, int height) {
                // Playback starts by itself as soon as preparation succeeds, posted to the UI
                // thread.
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
        // One SimplePhotoData per path, in the order of the saved list, so the movie shows the
        // photos in that order.
        List<PhotoData> photoDatas = new ArrayList<>(mDatas.size());
        for (String path : mDatas) {
            photoDatas.add(new SimplePhotoData(this, path, 2));
        }
        mPhotoMovie = PhotoMovieFactory.generatePhotoMovie(new PhotoSource(photoDatas), mMovieType);
        mPhotoMoviePlayer.setDataSource(mPhotoMovie);
        mPhotoMoviePlayer.setMusic(this, mMusicUri);
        // prepare comes last, after the data source and music are set. The OnPreparedListener
        // above then starts playback.
        mPhotoMoviePlayer.prepare();
    }

    @Override
    public void onMovieUpdate(int currentTime) {
        // currentTime is in the same unit as getDuration, which onMovieStarted sets as the bar's
        // max.
        mBinding.pbPlayProgress.setProgress(currentTime);
    }

    @Override
    public void onMovieEnd() {

    }

    @Override
    public void onMovieStarted() {
        mBinding.ivPlay.setVisibility(View.INVISIBLE);
        // The max is reset on each start, so the bar's range follows this movie's duration;
        // progress 0 puts the thumb back at the beginning.
        mBinding.pbPlayProgress.setMax(mPhotoMovie.getDuration());
        mBinding.pbPlayProgress.setProgress(0);
    }

    @Override
    public void onMoviedPaused() {
        mBinding.ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMovieResumed() {
        mBinding.ivPlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
            // The play icon and a tap anywhere on the container both toggle between pause and
            // start.
            case R.id.rl_container:
                if (mPhotoMoviePlayer.isPlaying()) {
                    mPhotoMoviePlayer.pause();
                } else {
                    mPhotoMoviePlayer.start();
                }
                break;
            case R.id.tv_save://保存，同PlayerActivity
                // Playback and GL rendering are halted before the dialog takes the same texture
                // view and renderer to write the movie.
                mPhotoMoviePlayer.pause();
                mBinding.glTexture.onPause();
                SaveMovieDialog dialog = new SaveMovieDialog(this);
                dialog.saveMovie(mBinding.glTexture, mMovieRenderer, mMusicUri, mPhotoMovie.getPhotoSource(), mMovieType);
                Intent intent = new Intent(this, SaveMovieActivity.class);
                // The first photo path becomes the cover shown by SaveMovieActivity.
                intent.putExtra("cover", mDatas.get(0));
                startActivity(intent);
                break;
            case R.id.iv_edit://带着影集的照片去相册重新挑选
                Intent editIntent = new Intent(this, GalleryActivity.class);
                // mDatas is an ArrayList of strings, so it travels as a serializable extra.
                editIntent.putExtra(MOVIE_LIST, mDatas);
                editIntent.putExtra(GalleryFragment.ACCESS_CODE, GalleryFragment.ACCESS_ACTIVITY);
                startActivity(editIntent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop rather than pause; onRestart calls start again when the activity returns from the
        // background.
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
        // Releases the player when the activity is destroyed.
        mPhotoMoviePlayer.destroy();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }
}
