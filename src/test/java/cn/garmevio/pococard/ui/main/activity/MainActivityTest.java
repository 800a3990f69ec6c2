/*
 * Drives MainActivity under Robolectric through its photo-sorting card, permission gate,
 * navigation shortcuts, failing feed and back-key exit. Photos are small real JPEGs written to
 * DCIM with EXIF tags and listed through the TestPhotos provider registered in setUp. launch opens
 * the activity with a given need_request_permissions code and keeps its controller so tearDown can
 * destroy it. Work done on threads is waited for with waitFor, which idles the main looper between
 * polls. Each test starts with a cleared database manager and an empty photo list.
 */
package cn.garmevio.pococard.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.service.MoiveListPrepareService;
import cn.garmevio.pococard.ui.movielist.activity.MovieActivity;
import cn.garmevio.pococard.ui.myself.activity.MySelfActivity;
import cn.garmevio.pococard.ui.photo.activity.GalleryActivity;
import cn.garmevio.pococard.ui.photo.TestPhotos;
import cn.garmevio.pococard.ui.photo.fragment.GalleryFragment;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.wedget.recyclerview.StaggeredGridRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Granted together so the activity may read photos and location; the page-one test answers
     * with the same array, all denied.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private Application app;
    /**
     * Every activity launched in a test is kept here so tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.resetDatabaseManager();
        app = RuntimeEnvironment.getApplication();
        // Registers the TestPhotos provider under the MediaStore authority, so the activity's
        // MediaStore queries read the PHOTOS rows; the list is static and is cleared so rows do
        // not carry over from one test to the next.
        Robolectric.buildContentProvider(TestPhotos.Media.class).create(MediaStore.AUTHORITY);
        TestPhotos.PHOTOS.clear();
    }

    @After
    public void tearDown() {
        // Destroyed activities leave EventBus, so no later test's events reach them.
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void photosAreSortedIntoMoviesThatReachTheCardAndTheDatabase() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The loader's city cache: 30°30' N, 120°15' E is stored under this key.
        SPUtils.put(app, "1525.06012.5", "杭州");
        // Four photos a minute apart on the same day, all with GPS: this makes one movie, while
        // the next test's three photos make none.
        for (int i = 0; i < 4; i++) {
            servePhoto("2019:10:01 10:0" + i + ":00", true);
        }
        // Code 0 with every permission granted lets the scan run, and the scan ends by asking for
        // the prepare service.
        MainActivity activity = launch(0);

        // The activity only asks for the service; Robolectric does not run it, so the test builds
        // it from that intent and delivers one start command itself.
        Intent service = waitFor(() -> shadowOf(app).getNextStartedService());
        Robolectric.buildService(MoiveListPrepareService.class, service).create().startCommand(0, 1);
        // The sort writes on a thread; the lambda returns null until the first rows exist, which
        // keeps waitFor polling.
        List<MovieListBean> movies = waitFor(() -> {
            List<MovieListBean> all = MovieListDBManager.getInstance().queryAll();
            return all.isEmpty() ? null : all;
        });

        assertEquals(1, movies.size());
        MovieListBean movie = movies.get(0);
        // The title follows from the EXIF date 2019:10:01, and the location from the cached city
        // for the photos' GPS position.
        assertEquals("2019国庆节", movie.getGroupTilte());
        assertEquals(4, movie.getPhotoCount());
        assertEquals("杭州", movie.getLocation());
        assertEquals(4, movie.getHasPickPhotoList().split(",").length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlt_movie_container).getVisibility());
        // The card is filled once the sort reports back: the count of movies and the cities they
        // cover.
        assertEquals("已为你生成1个影集", text(activity, R.id.tv_movie_count));
        assertEquals("杭州", text(activity, R.id.tv_citys));
        // The default is true, so false proves the activity stored that a first sort has run.
        assertFalse((Boolean) SPUtils.get(app, "first_open", true));
    }

    @Test
    public void fewerThanFourPhotosEmptyTheCardAndTheStoredMovies() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // A movie stored beforehand, which a scan that finds too few photos must clear.
        MovieListBean old = new MovieListBean();
        old.setGroupTilte("2018元旦");
        old.setPhotoCount(4);
        MovieListDBManager.getInstance().insert(Arrays.asList(old));
        // Three photos without GPS, fewer than the four the first test needs for a movie.
        for (int i = 0; i < 3; i++) {
            servePhoto("2019:10:01 10:0" + i + ":00", false);
        }
        MainActivity activity = launch(0);

        // Polls until the empty card shows; by then the stored movie has to be gone and no service
        // has been asked for.
        waitFor(() -> activity.findViewById(R.id.rlt_empty_container).getVisibility() == View.VISIBLE ? true : null);
        assertTrue(MovieListDBManager.getInstance().queryAll().isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedService());
        // No sort runs, so the movie screen is not told that one is.
        activity.findViewById(R.id.tv_movie_count).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), started.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(started.getBooleanExtra("is_sorting", true));
    }

    @Test
    public void deniedPermissionShowsTheGateWhichAsksAgainAfterTheSettingsPage() {
        // Code 2 opens on the permission gate and hides the movie view, the card and the
        // find-photo shortcut.
        MainActivity activity = launch(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prv_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mvv_photo_movie).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llt_card_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_to_find_photo).getVisibility());

        // On this gate the button opens the system details page for this package instead of asking
        // for the permissions again.
        activity.findViewById(R.id.tv_permission_setting).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // After the grant, returning from the settings page makes the activity check again; the
        // gate goes away and the movie view comes back.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(View.GONE, activity.findViewById(R.id.prv_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mvv_photo_movie).getVisibility());
    }

    @Test
    public void pageOneAsksForThePermissionsAndARefusalKeepsTheGate() {
        MainActivity activity = launch(1);
        // On page one the same button asks for the permissions directly, and the request must
        // include reading external storage.
        activity.findViewById(R.id.tv_permission_setting).performClick();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        int[] denied = new int[PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answering with every permission denied leaves the gate up, with the button now showing
        // the settings wording checked next.
        activity.onRequestPermissionsResult(0, PERMISSIONS, denied);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prv_view).getVisibility());
        assertEquals("去设置", text(activity, R.id.tv_permission_setting));
    }

    @Test
    public void toolbarAndShortcutsOpenTheGalleryAndMyPage() {
        // Each shortcut opens GalleryActivity with an access code: the find-photo code for the two
        // find controls, the make-movie code for the two make controls.
        MainActivity activity = launch(1);
        assertEquals(GalleryFragment.ACCESS_FIND_PHOTO, galleryCode(activity, R.id.iv_to_find_photo));
        assertEquals(GalleryFragment.ACCESS_MAKE_MOVIE, galleryCode(activity, R.id.iv_to_make_movie));
        assertEquals(GalleryFragment.ACCESS_FIND_PHOTO, galleryCode(activity, R.id.rlt_find_photo));
        assertEquals(GalleryFragment.ACCESS_MAKE_MOVIE, galleryCode(activity, R.id.rlt_make_movie));
        activity.findViewById(R.id.iv_self).performClick();
        assertEquals(MySelfActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fully collapsed app bar turns the toolbar to its pick mode.
        ((AppBarLayout) activity.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        // The collapse is delivered through the looper, so it is idled before the mode views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlt_pick_mode).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlt_self_mode).getVisibility());
    }

    @Test
    public void aFeedThatCannotLoadShowsTheEmptyViewWhoseRetryAsksAgain() throws Exception {
        // No content server answers in this test, so every feed request fails.
        MainActivity activity = launch(1);
        StaggeredGridRecyclerView feed = activity.findViewById(R.id.rv_container);
        // The feed's grid must have the two spans StaggeredGridRecyclerView sets.
        assertEquals(2, ((StaggeredGridLayoutManager) feed.getRecyclerView().getLayoutManager()).getSpanCount());
        // Child 1 of the feed view is the empty view; it shows once the request fails.
        View emptyView = feed.getChildAt(1);
        waitFor(() -> emptyView.getVisibility() == View.VISIBLE ? true : null);

        activity.findViewById(R.id.tv_retry).performClick();
        // Retry hides the empty view at once and sends the request again; the second failure
        // brings the view back, which the wait below requires.
        assertEquals(View.GONE, emptyView.getVisibility());
        waitFor(() -> emptyView.getVisibility() == View.VISIBLE ? true : null);
    }

    @Test
    public void backPressedTwiceExitsTheApp() {
        MainActivity activity = launch(1);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and leaves the activity running; a second
        // press finishes it and kills the app's process, which ShadowProcess records.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Clicks the view, asserts that GalleryActivity was started and returns its access code, or 0
     * if the extra is missing.
     */
    private static int galleryCode(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra(GalleryFragment.ACCESS_CODE, 0);
    }

    /**
     * Builds and sets up MainActivity with the given permission code, keeps the controller for
     * tearDown and idles the looper so work posted during create has run before the test looks at
     * the views.
     */
    private MainActivity launch(int permissionCode) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("need_request_permissions", permissionCode);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition gives a value (loaders and sorts run on threads). */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        // Up to 500 polls with a 20 ms sleep between them, about ten seconds in all; null means
        // not yet, and any other value ends the wait and is returned.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Writes a small JPEG with an EXIF date (and GPS) into DCIM and lists it in MediaStore. */
    private static void servePhoto(String exifDate, boolean withGps) throws Exception {
        // Files are named by the current list size, so successive photos get distinct names:
        // IMG_0, IMG_1 and so on.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + TestPhotos.PHOTOS.size() + ".jpg");
        // An 8x8 image written by ImageIO gives ExifInterface a real JPEG file to add tags to.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_DATETIME, exifDate);
        if (withGps) {
            // Degrees, minutes and seconds as rationals: 30°30'0" and 120°15'0", the position
            // named in the first test's city cache comment.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "30/1,30/1,0/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "120/1,15/1,0/1");
        }
        exif.saveAttributes();
        // One MediaStore row: an id one past the current list size, the file path, the MIME type,
        // a fixed long and two zero doubles, in the column order TestPhotos serves.
        TestPhotos.PHOTOS.add(new Object[]{TestPhotos.PHOTOS.size() + 1, file.getPath(), "image/jpeg",
                1500000000L, 0.0, 0.0});
    }
}
