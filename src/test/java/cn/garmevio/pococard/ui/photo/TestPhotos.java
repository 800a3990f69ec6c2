package cn.garmevio.pococard.ui.photo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Six JPEGs in DCIM served to MediaStore by a test provider: three on 2019-05-01 (two in 深圳, one
 * in 北京, by EXIF GPS and the city cache the loader keeps), three on 2020-05-01 (one in 北京, two
 * without GPS).
 */
public final class TestPhotos {
    static final long DAY_2019 = 1556712000L;
    static final long DAY_2020 = 1588334400L;
    /** id, path, mime type, date (s), longitude, latitude; in date order */
    public static final List<Object[]> PHOTOS = new ArrayList<>();

    private TestPhotos() {
    }

    /** Grants the permissions, writes the photos and serves them; returns their paths in date order. */
    public static List<String> serve() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SPUtils.put(app, "1125.05700.0", "深圳");
        SPUtils.put(app, "2000.05800.0", "北京");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        PHOTOS.clear();
        double[][] gps = {{22.5, 114}, {22.5, 114}, {40, 116}, {40, 116}, {0, 0}, {0, 0}};
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            File file = new File(dir, "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (gps[i][0] != 0) {
                ExifInterface exif = new ExifInterface(file.getPath());
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(gps[i][0]));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(gps[i][1]));
                exif.saveAttributes();
            }
            long date = (i < 3 ? DAY_2019 : DAY_2020) + i * 60;
            PHOTOS.add(new Object[]{i, file.getPath(), "image/jpeg", date, gps[i][1], gps[i][0]});
            paths.add(file.getPath());
        }
        Robolectric.buildContentProvider(Media.class).create("media");
        return paths;
    }

    private static String dms(double degrees) {
        return (int) degrees + "/1," + Math.round((degrees % 1) * 60) + "/1,0/1";
    }

    /** Runs posted work until the condition holds (loaders and the scan run on their own threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Taps the pick badge of the photo at this index among the grid's photo cells. */
    public static void pick(RecyclerView grid, int photoIndex) {
        tap(grid, photoIndex, R.id.fl_pick_container);
    }

    /** Taps the view with this id in the photo cell at this index. */
    public static void tap(RecyclerView grid, int photoIndex, int id) {
        int seen = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View view = grid.getChildAt(i).findViewById(id);
            if (view != null && seen++ == photoIndex) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no photo " + photoIndex);
    }

    /** Taps the first view under root whose text is this text. */
    public static boolean clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "date_added", "longitude", "latitude"});
            for (Object[] row : PHOTOS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
