package cn.garmevio.pococard.utils;

import android.app.Activity;
import android.content.Intent;

import cn.garmevio.pococard.ui.photo.activity.GalleryActivity;
import cn.garmevio.pococard.ui.photo.fragment.GalleryFragment;

/**
 * Opens the gallery for the main screen's shortcuts; the access code tells GalleryFragment which
 * job it serves.
 */
public class AppUiRouter {

    public static void toFindPhoto(Activity activity) {
        toGallery(activity, GalleryFragment.ACCESS_FIND_PHOTO);
    }

    public static void toMakeMovie(Activity activity) {
        toGallery(activity, GalleryFragment.ACCESS_MAKE_MOVIE);
    }

    private static void toGallery(Activity activity, int accessCode) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(GalleryFragment.ACCESS_CODE, accessCode);
        activity.startActivity(intent);
    }
}
