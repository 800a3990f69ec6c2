package cn.garmevio.pococard.ui.play;

import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.model.PhotoSource;

/**
 * 影集工厂，根据影集类型生成不同特效的影集
 */
public class PhotoMovieFactory {

    /** 每张照片的播放时长(ms) */
    private static final int PHOTO_DURATION = 2500;

    public enum PhotoMovieType {
        /** 每张照片依次缓慢放大 */
        SCALE
    }

    public static PhotoMovie generatePhotoMovie(PhotoSource photoSource, PhotoMovieType type) {
        // SCALE is the only type: every photo in order, zooming in from 1.0 to 1.2.
        return new PhotoMovie(photoSource, PHOTO_DURATION, 1.0f, 1.2f);
    }
}
