package cn.garmevio.pococard.photomovie;

import cn.garmevio.pococard.photomovie.model.PhotoSource;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): a movie showing
 * its photos one after another, each for the same time, zooming from one scale to another.
 */
public class PhotoMovie {

    private final PhotoSource mPhotoSource;
    private final int mPhotoDuration;
    private final float mScaleFrom;
    private final float mScaleTo;

    public PhotoMovie(PhotoSource photoSource, int photoDuration, float scaleFrom, float scaleTo) {
        mPhotoSource = photoSource;
        mPhotoDuration = photoDuration;
        mScaleFrom = scaleFrom;
        mScaleTo = scaleTo;
    }

    public PhotoSource getPhotoSource() {
        return mPhotoSource;
    }

    /** Whole length in ms. */
    public int getDuration() {
        return mPhotoSource.size() * mPhotoDuration;
    }

    /** Index of the photo shown at time ms. */
    public int getPhotoIndexAt(int ms) {
        return Math.max(0, Math.min(ms / mPhotoDuration, mPhotoSource.size() - 1));
    }

    /** Scale of the photo shown at time ms, going from scaleFrom at its start to scaleTo at its end. */
    public float getScaleAt(int ms) {
        float progress = (ms - getPhotoIndexAt(ms) * mPhotoDuration) / (float) mPhotoDuration;
        progress = Math.max(0f, Math.min(1f, progress));
        return mScaleFrom + (mScaleTo - mScaleFrom) * progress;
    }
}
