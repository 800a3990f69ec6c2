package cn.garmevio.pococard.photomovie.render;

import android.graphics.Canvas;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): the renderer
 * that shows the movie's current frame on a GLTextureView.
 */
public class GLTextureMovieRender extends GLSurfaceMovieRenderer {

    private final GLTextureView mView;
    private volatile int mTime;

    public GLTextureMovieRender(GLTextureView view) {
        mView = view;
        view.setRenderer(this);
    }

    @Override
    public void drawMovieFrame(int ms) {
        mTime = ms;
        mView.requestRender();
    }

    void drawCurrentFrame(Canvas canvas) {
        drawFrame(canvas, mTime);
    }
}
