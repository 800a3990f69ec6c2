package cn.garmevio.pococard.photomovie.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the outside photo-movie engine (cn.garmevio.pococard.photomovie): a photo in a
 * local file, given as a plain absolute path (MediaStore's DATA) or a file:// Uri, decoded
 * downsampled. The app only passes state 2, a local photo.
 */
public class SimplePhotoData extends PhotoData {

    private final String mPath;

    public SimplePhotoData(Context context, String path, int state) {
        mPath = path;
    }

    @Override
    protected Bitmap decode(int maxSide) {
        String path = mPath != null && mPath.startsWith("file://") ? Uri.parse(mPath).getPath() : mPath;
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
