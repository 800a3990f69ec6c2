package cn.garmevio.pococard.photomovie.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): the view a movie
 * is shown on. Instead of a GL thread it draws its renderer's current frame on its own canvas,
 * whenever it is resumed and its surface is there.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private GLTextureMovieRender mRenderer;
    private boolean mPaused;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void onPause() {
        mPaused = true;
    }

    public void onResume() {
        mPaused = false;
        requestRender();
    }

    void setRenderer(GLTextureMovieRender renderer) {
        mRenderer = renderer;
    }

    void requestRender() {
        if (mPaused || mRenderer == null || !isAvailable()) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            mRenderer.drawCurrentFrame(canvas);
        } finally {
            unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        requestRender();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        requestRender();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
