package cn.garmevio.pococard.photomovie.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): records a movie
 * to a file. A worker thread steps the movie's timeline at the configured fps, draws each frame
 * with the renderer and writes the frames in order as a Motion-JPEG stream (a plain stand-in for
 * the MP4 encoder; bit rate and key-frame interval are encoder settings it has no use for, and the
 * stream has no sound track: the music is only read through).
 */
public class GLMovieRecorder {

    /** Longer side of the output frames at most. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mWidth;
    private int mHeight;
    private int mFps;
    private String mOutputPath;
    private String mMusicPath;
    private GLSurfaceMovieRenderer mRenderer;
    private volatile Exception mAudioRecordException;
    private volatile boolean mCancelled;
    private Thread mRecordThread;

    public GLMovieRecorder(Context context) {
    }

    public void configOutput(int width, int height, int bitRate, int fps, int iFrameInterval, String outputPath) {
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(width, height));
        mWidth = Math.max(2, (int) (width * scale) & ~1);
        mHeight = Math.max(2, (int) (height * scale) & ~1);
        mFps = fps;
        mOutputPath = outputPath;
    }

    public void setMusic(String musicPath) {
        mMusicPath = musicPath;
    }

    public void setDataSource(GLSurfaceMovieRenderer renderer) {
        mRenderer = renderer;
    }

    public void startRecord(final OnRecordListener listener) {
        mCancelled = false;
        mAudioRecordException = null;
        mRecordThread = new Thread("GLMovieRecorder") {
            @Override
            public void run() {
                final boolean success = record(listener);
                if (!mCancelled) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRecordFinish(success);
                        }
                    });
                }
            }
        };
        mRecordThread.start();
    }

    /** The error met reading the music, null when the music was taken (or none was set). */
    public Exception getAudioRecordException() {
        return mAudioRecordException;
    }

    /** Cancels a recording in progress and deletes its unfinished file; onRecordFinish is not called. */
    public void destoryRecord() {
        mCancelled = true;
        Thread thread = mRecordThread;
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private boolean record(OnRecordListener listener) {
        PhotoMovie movie = mRenderer.getPhotoMovie();
        File output = new File(mOutputPath);
        if (mMusicPath != null) {
            readMusic();
        }
        if (movie == null || movie.getPhotoSource().load(Math.max(mWidth, mHeight)) == 0) {
            return false;
        }
        Bitmap frame = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        int total = movie.getDuration();
        boolean finished = false;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(output))) {
            for (int i = 0; !mCancelled; i++) {
                int time = (int) Math.min(total, i * 1000L / mFps);
                mRenderer.drawFrame(canvas, time);
                frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
                listener.onRecordProgress(time, total);
                if (time >= total) {
                    finished = true;
                    break;
                }
            }
        } catch (IOException e) {
            finished = false;
        } finally {
            frame.recycle();
        }
        if (!finished) {
            output.delete();
        }
        return finished;
    }

    private void readMusic() {
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(mMusicPath)) {
            while (in.read(buffer) != -1) {
                // only read through: the frame stream carries no sound
            }
        } catch (IOException e) {
            mAudioRecordException = e;
        }
    }

    public interface OnRecordListener {
        void onRecordFinish(boolean success);

        void onRecordProgress(int recordedDuration, int totalDuration);
    }
}
