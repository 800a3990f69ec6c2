package cn.garmevio.pococard.photomovie.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): the photos of a
 * movie, in the order they play.
 */
public class PhotoSource {

    private final List<PhotoData> mPhotos;

    public PhotoSource(List<PhotoData> photos) {
        mPhotos = new ArrayList<>(photos);
    }

    public int size() {
        return mPhotos.size();
    }

    public PhotoData get(int index) {
        return mPhotos.get(index);
    }

    /** Loads every photo in order; returns how many could be read. */
    public int load(int maxSide) {
        int loaded = 0;
        for (PhotoData photo : mPhotos) {
            if (photo.load(maxSide) != null) {
                loaded++;
            }
        }
        return loaded;
    }
}
