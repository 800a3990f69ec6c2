package cn.garmevio.pococard.photomovie.util;

import android.util.Log;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): its logger,
 * writing to the Android log.
 */
public class MLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
