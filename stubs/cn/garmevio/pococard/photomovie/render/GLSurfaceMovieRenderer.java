package cn.garmevio.pococard.photomovie.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.garmevio.pococard.photomovie.PhotoMovie;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): draws the frame
 * of a movie at a time, plainly on a Canvas (the photo of that time, centre-cropped and scaled as
 * the movie says). A renderer made with the copy constructor has no view and draws only when the
 * recorder hands it a canvas.
 */
public class GLSurfaceMovieRenderer {

    private volatile PhotoMovie mPhotoMovie;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    protected GLSurfaceMovieRenderer() {
    }

    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer renderer) {
        mPhotoMovie = renderer.mPhotoMovie;
    }

    public void setPhotoMovie(PhotoMovie photoMovie) {
        mPhotoMovie = photoMovie;
    }

    public PhotoMovie getPhotoMovie() {
        return mPhotoMovie;
    }

    /** Shows the frame at ms on this renderer's view; one without a view has nothing to show. */
    public void drawMovieFrame(int ms) {
    }

    public void drawFrame(Canvas canvas, int ms) {
        canvas.drawColor(Color.BLACK);
        PhotoMovie movie = mPhotoMovie;
        if (movie == null || movie.getPhotoSource().size() == 0) {
            return;
        }
        Bitmap bitmap = movie.getPhotoSource().get(movie.getPhotoIndexAt(ms)).getBitmap();
        if (bitmap == null) {
            return;
        }
        float scale = Math.max(canvas.getWidth() / (float) bitmap.getWidth(),
                canvas.getHeight() / (float) bitmap.getHeight()) * movie.getScaleAt(ms);
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (canvas.getWidth() - w) / 2;
        float top = (canvas.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), mPaint);
    }
}
