package cn.garmevio.pococard.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Directories for PathUtils, each created when missing.
 */
public class StorageUtils {

    /**
     * A folder in the app's cache directory.
     */
    public static File getIndividualCacheDirectory(Context context, String dirName) {
        return mkdirs(new File(context.getCacheDir(), dirName));
    }

    /**
     * A folder in the app's files directory.
     */
    public static File getIndividualFilesDirectory(Context context, String dirName) {
        return mkdirs(new File(context.getFilesDir(), dirName));
    }

    /**
     * A folder on the external storage when it is mounted, else in the app's cache directory.
     */
    public static File getOwnCacheDirectory(Context context, String dirName) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getCacheDir();
        return mkdirs(new File(root, dirName));
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
