package cn.garmevio.pococard.photomovie;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.garmevio.pococard.photomovie.model.PhotoSource;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;
import cn.garmevio.pococard.photomovie.timer.IMovieTimer;
import cn.garmevio.pococard.photomovie.util.MLog;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): plays a
 * PhotoMovie. prepare() decodes the photos on a worker thread; a clock on the main thread then
 * runs over the movie's duration, draws the frame of each moment through the renderer and calls
 * the MovieListener and OnPreparedListener on the main thread. The music, if set, is played with
 * MediaPlayer in step with start, pause, stop, seek and loop.
 */
public class PhotoMoviePlayer {

    private static final String TAG = "PhotoMoviePlayer";
    /** Longer side the photos are decoded to. */
    private static final int MAX_PHOTO_SIDE = 1280;
    private static final int FRAME_INTERVAL = 40;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GLSurfaceMovieRenderer mRenderer;
    private IMovieTimer.MovieListener mMovieListener;
    private OnPreparedListener mOnPreparedListener;
    private PhotoMovie mPhotoMovie;
    private MediaPlayer mMusicPlayer;
    private boolean mLoop;
    private boolean mPrepared;
    /** Raised by setDataSource, prepare and destroy, so that a late prepare result is dropped. */
    private int mGeneration;
    private boolean mPlaying;
    private boolean mPaused;
    /** Position in ms while not playing. */
    private int mPosition;
    /** Uptime at which position 0 was (or would have been) while playing. */
    private long mStartUptime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovieRenderer(GLSurfaceMovieRenderer renderer) {
        mRenderer = renderer;
        if (renderer != null) {
            renderer.setPhotoMovie(mPhotoMovie);
        }
    }

    public void setMovieListener(IMovieTimer.MovieListener listener) {
        mMovieListener = listener;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setDataSource(PhotoMovie photoMovie) {
        stop();
        mGeneration++;
        mPrepared = false;
        mPhotoMovie = photoMovie;
        if (mRenderer != null) {
            mRenderer.setPhotoMovie(photoMovie);
        }
    }

    public void setMusic(Context context, Uri uri) {
        releaseMusic();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.prepare();
            mMusicPlayer = player;
        } catch (Exception e) {
            MLog.i(TAG, "music not playable: " + e);
            player.release();
        }
    }

    /** Decodes the photos off the main thread, then reports onPrepared, or onError when none loads. */
    public void prepare() {
        final PhotoMovie movie = mPhotoMovie;
        if (movie == null) {
            return;
        }
        final int generation = ++mGeneration;
        mPrepared = false;
        new Thread("PhotoMoviePrepare") {
            @Override
            public void run() {
                PhotoSource source = movie.getPhotoSource();
                Bitmap first = null;
                for (int i = 0; i < source.size(); i++) {
                    Bitmap bitmap = source.get(i).load(MAX_PHOTO_SIDE);
                    if (first == null) {
                        first = bitmap;
                    }
                    final float progress = (i + 1f) / source.size();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == mGeneration && mOnPreparedListener != null) {
                                mOnPreparedListener.onPreparing(PhotoMoviePlayer.this, progress);
                            }
                        }
                    });
                }
                final Bitmap shown = first;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != mGeneration) {
                            return;
                        }
                        if (shown == null) {
                            if (mOnPreparedListener != null) {
                                mOnPreparedListener.onError(PhotoMoviePlayer.this);
                            }
                            return;
                        }
                        mPrepared = true;
                        drawFrame(mPosition);
                        if (mOnPreparedListener != null) {
                            mOnPreparedListener.onPrepared(PhotoMoviePlayer.this, shown.getWidth(), shown.getHeight());
                        }
                    }
                });
            }
        }.start();
    }

    /** Plays from the current position: onMovieResumed after a pause, onMovieStarted otherwise. */
    public void start() {
        if (mPhotoMovie == null || !mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        mStartUptime = SystemClock.uptimeMillis() - mPosition;
        if (mMusicPlayer != null) {
            mMusicPlayer.start();
        }
        boolean resumed = mPaused;
        mPaused = false;
        if (mMovieListener != null) {
            if (resumed) {
                mMovieListener.onMovieResumed();
            } else {
                mMovieListener.onMovieStarted();
            }
        }
        schedule(0);
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPosition = currentTime();
        mPlaying = false;
        mPaused = true;
        mHandler.removeCallbacks(mTick);
        if (mMusicPlayer != null) {
            mMusicPlayer.pause();
        }
        if (mMovieListener != null) {
            mMovieListener.onMoviedPaused();
        }
    }

    /** Pauses and rewinds to the start; the next start() plays from 0 without a new prepare(). */
    public void stop() {
        mHandler.removeCallbacks(mTick);
        mPlaying = false;
        mPaused = false;
        mPosition = 0;
        if (mMusicPlayer != null) {
            mMusicPlayer.pause();
            mMusicPlayer.seekTo(0);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Moves the movie to ms and shows that frame (while playing, the next tick does); the music is moved by seekMusicTo. */
    public void seekTo(int ms) {
        if (mPhotoMovie == null) {
            return;
        }
        int time = Math.max(0, Math.min(ms, mPhotoMovie.getDuration()));
        if (mPlaying) {
            mStartUptime = SystemClock.uptimeMillis() - time;
        } else {
            mPosition = time;
            drawFrame(time);
        }
    }

    public void seekMusicTo(int ms) {
        if (mMusicPlayer != null && mMusicPlayer.getDuration() > 0) {
            mMusicPlayer.seekTo(ms % mMusicPlayer.getDuration());
        }
    }

    /** Stops and lets go of the movie and the music; safe to repeat. */
    public void destroy() {
        stop();
        mGeneration++;
        mPrepared = false;
        mPhotoMovie = null;
        releaseMusic();
    }

    private void tick() {
        if (!mPlaying) {
            return;
        }
        int duration = mPhotoMovie.getDuration();
        int time = currentTime();
        if (time < duration) {
            show(time);
            schedule(FRAME_INTERVAL);
            return;
        }
        show(duration);
        if (mMovieListener != null) {
            mMovieListener.onMovieEnd();
        }
        if (!mPlaying) {
            return;
        }
        if (mLoop) {
            mStartUptime = SystemClock.uptimeMillis();
            if (mMusicPlayer != null) {
                mMusicPlayer.seekTo(0);
            }
            if (mMovieListener != null) {
                mMovieListener.onMovieStarted();
            }
            schedule(0);
        } else {
            stop();
        }
    }

    private void show(int time) {
        drawFrame(time);
        if (mMovieListener != null) {
            mMovieListener.onMovieUpdate(time);
        }
    }

    private void drawFrame(int time) {
        if (mRenderer != null && mPrepared) {
            mRenderer.drawMovieFrame(time);
        }
    }

    private void schedule(int delay) {
        if (mPlaying) {
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, delay);
        }
    }

    private int currentTime() {
        return mPlaying ? (int) (SystemClock.uptimeMillis() - mStartUptime) : mPosition;
    }

    private void releaseMusic() {
        if (mMusicPlayer != null) {
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
    }

    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer moviePlayer, float progress);

        void onPrepared(PhotoMoviePlayer moviePlayer, int width, int height);

        void onError(PhotoMoviePlayer moviePlayer);
    }
}
