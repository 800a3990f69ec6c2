package cn.garmevio.pococard.photomovie.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): one photo of a
 * movie. It is decoded once and kept for drawing.
 */
public abstract class PhotoData {

    private Bitmap mBitmap;

    /**
     * Decodes the photo so that its longer side is about maxSide or less; null when it cannot be read.
     */
    protected abstract Bitmap decode(int maxSide);

    public synchronized Bitmap load(int maxSide) {
        if (mBitmap == null) {
            mBitmap = decode(maxSide);
        }
        return mBitmap;
    }

    /** The decoded photo, null before load or when it could not be read. */
    public synchronized Bitmap getBitmap() {
        return mBitmap;
    }
}
