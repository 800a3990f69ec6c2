/*
 * Tests picking photos in GalleryActivity over six photos that TestPhotos.serve provides, p0 to p2
 * dated 2019 and p3 to p5 dated 2020, whose paths come back in that order. open() starts the
 * screen in make-movie mode and waits for its title to count six photos. Picks are made by grid
 * position, and the selected strip is reordered by a synthetic long press and drag. The search
 * drawer is reached through a private field of the gallery fragment. Further tests cover the big
 * photo view, GPS-based city search and the permission page.
 */
package cn.garmevio.pococard.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.ui.main.activity.MainActivity;
import cn.garmevio.pococard.ui.photo.activity.GalleryActivity;
import cn.garmevio.pococard.ui.photo.adapter.RvPhotoSelectedAdapter;
import cn.garmevio.pococard.ui.photo.fragment.GalleryFragment;
import cn.garmevio.pococard.ui.play.activity.PlayerActivity;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.wedget.search.SearchPopupWindow;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Paths of the six served photos, indexed as p0 to p5.
     */
    private List<String> paths;

    @Before
    public void setUp() throws Exception {
        // The database is reset before photos are served so rows from an earlier test do not carry
        // over.
        TestSupport.resetDatabaseManager();
        paths = TestPhotos.serve();
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra(GalleryFragment.ACCESS_CODE, GalleryFragment.ACCESS_MAKE_MOVIE);
        Activity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Waits on the title text because the photos are counted after setup returns.
        TestPhotos.waitFor(() -> "共6张照片".equals(text(activity, R.id.tv_title)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returning null while the view is absent lets waitFor conditions run before the view
        // exists.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void nextNeedsFourPicksAndHandsThemOnInStripOrder() throws Exception {
        Activity activity = open();
        // Grid positions 3, 0 and 5 are p0, p3 and p2. With three picks, next starts nothing and
        // the button reads 3 of 12.
        RecyclerView grid = activity.findViewById(R.id.rv_container);
        // the grid shows 2020's photos first (p3, p4, p5), then 2019's (p0, p1, p2)
        TestPhotos.pick(grid, 3);
        TestPhotos.pick(grid, 0);
        TestPhotos.pick(grid, 5);
        activity.findViewById(R.id.tv_next).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("一键合成(3/12)", text(activity, R.id.tv_next));

        // Position 1 adds p4, so the strip is p0, p3, p2, p4 before the drag and p3, p2, p0, p4
        // after it, the order handed to PlayerActivity.
        TestPhotos.pick(grid, 1);
        // a long press and a drag in the strip moves the first pick behind the third
        drag(activity.findViewById(R.id.rv_has_select_container), 0, 2.6f);
        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(paths.get(3), paths.get(2), paths.get(0), paths.get(4)), next.getSerializableExtra("photo_data"));

        // the player hands back its edited list: the strip and the numbers follow it
        ArrayList<String> edited = new ArrayList<>(Arrays.asList(paths.get(4), paths.get(3), paths.get(0)));
        // The player's result replaces the strip with p4, p3, p0, and the counter follows to 3.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("photo_data", edited));
        RvPhotoSelectedAdapter strip = (RvPhotoSelectedAdapter) ((RecyclerView) activity.findViewById(R.id.rv_has_select_container)).getAdapter();
        assertEquals(edited, strip.getDatas());
        assertEquals("一键合成(3/12)", text(activity, R.id.tv_next));
    }

    @Test
    public void bigPhotoPicksTheShownPhotoAndBackClosesIt() throws Exception {
        Activity activity = open();
        // Grid position 4 is p1; picking in the big view numbers it 1 and puts it in the strip.
        TestPhotos.tap(activity.findViewById(R.id.rv_container), 4, R.id.iv_image);
        View big = activity.findViewById(R.id.bpp_big_photo_check);
        assertEquals(View.VISIBLE, big.getVisibility());
        big.findViewById(R.id.tv_pick).performClick();
        assertEquals("1", ((TextView) big.findViewById(R.id.tv_pick)).getText().toString());
        RvPhotoSelectedAdapter strip = (RvPhotoSelectedAdapter) ((RecyclerView) activity.findViewById(R.id.rv_has_select_container)).getAdapter();
        assertEquals(Arrays.asList(paths.get(1)), strip.getDatas());

        // Back is consumed by closing the big photo: onKeyDown returns true, the view goes and the
        // activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, big.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bigPhotoOfThePageAlreadyShownShowsItsPickNumber() throws Exception {
        Activity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_container);
        // p3 at position 0 is picked from the grid before its big view opens, and the big view
        // must show its number 1.
        TestPhotos.pick(grid, 0);
        TestPhotos.tap(grid, 0, R.id.iv_image);
        View big = activity.findViewById(R.id.bpp_big_photo_check);
        assertEquals("1", ((TextView) big.findViewById(R.id.tv_pick)).getText().toString());
    }

    @Test
    public void deselectingAfterADragNumbersTheOtherPicksInStripOrder() throws Exception {
        Activity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_container);
        TestPhotos.pick(grid, 0);
        TestPhotos.pick(grid, 1);
        TestPhotos.pick(grid, 2);
        // the first pick goes behind the third, then the new first is taken out: p5, p3 remain
        drag(activity.findViewById(R.id.rv_has_select_container), 0, 2.6f);
        TestPhotos.pick(grid, 1);
        // Renumbering is awaited on p5, grid position 2, which becomes 1; then p3 at position 0
        // must read 2.
        TestPhotos.waitFor(() -> "1".equals(pickNumber(grid, 2)));
        assertEquals("2", pickNumber(grid, 0));
    }

    /**
     * Collects the number labels of the laid-out children in child order. Children without one are
     * skipped and do not shift photoIndex, which counts only labelled cells.
     */
    private static String pickNumber(RecyclerView grid, int photoIndex) {
        List<TextView> numbers = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView number = grid.getChildAt(i).findViewById(R.id.tv_pick_num);
            if (number != null) {
                numbers.add(number);
            }
        }
        return numbers.get(photoIndex).getText().toString();
    }

    @Test
    public void gpsIsReadInAnyLocaleAndSouthAndWestAreNegative() throws Exception {
        // p0 moves to 34.5°S 58.5°W, whose city is cached under its negative coordinates
        ExifInterface exif = new ExifInterface(paths.get(0));
        // EXIF rationals in degrees, minutes and seconds; with the S and W refs the reader should
        // give negative values.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "34/1,30/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "58/1,30/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
        exif.saveAttributes();
        // The city name is put in the preference cache under the key for those coordinates, so p0
        // is offered under that name in the drawer.
        SPUtils.put(RuntimeEnvironment.getApplication(), "-1725.0-2925.0", "布宜诺斯艾利斯");
        Locale locale = Locale.getDefault();
        // Default locale set to German, which writes decimals with a comma, and restored in
        // finally so later tests keep the original.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity activity = open();
            activity.findViewById(R.id.tv_search_unfold).performClick();
            View drawer = drawer(activity);
            assertTrue(TestPhotos.clickText(drawer, "布宜诺斯艾利斯"));
            drawer.findViewById(R.id.tv_confirm).performClick();
            TestPhotos.waitFor(() -> "共1张照片".equals(text(activity, R.id.tv_query_title)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Presses the centre of the cell at index and holds for a second of looper time to pass the
     * long-press timeout. It then moves right in ten steps of one tenth of cells widths, 50 ms
     * apart, and releases at the full offset. With cells 2.6 and a 100 px cell, each step is 26 px
     * and the release lands 260 px right of the start.
     */
    private static void drag(RecyclerView strip, int index, float cells) {
        View cell = strip.getChildAt(index);
        float x = cell.getX() + cell.getWidth() / 2f, y = cell.getY() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 10; i++) {
            strip.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + cells * cell.getWidth() * i / 10, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        strip.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + cells * cell.getWidth(), y, 0));
        // A last second of looper time lets the drop settle before the strip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void cityQueryShowsThatCityOnlyAndAnUnmatchedQueryTheEmptyView() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.tv_search_unfold).performClick();
        View drawer = drawer(activity);
        // 深圳 matches two photos, which the picks below show to be p0 and p1.
        assertTrue(TestPhotos.clickText(drawer, "深圳"));
        drawer.findViewById(R.id.tv_confirm).performClick();
        TestPhotos.waitFor(() -> "共2张照片".equals(text(activity, R.id.tv_query_title)));
        RecyclerView grid = activity.findViewById(R.id.rv_container);
        TestPhotos.pick(grid, 0);
        TestPhotos.pick(grid, 1);
        RvPhotoSelectedAdapter strip = (RvPhotoSelectedAdapter) ((RecyclerView) activity.findViewById(R.id.rv_has_select_container)).getAdapter();
        assertEquals(Arrays.asList(paths.get(0), paths.get(1)), strip.getDatas());
        assertEquals(View.GONE, activity.findViewById(R.id.ev_query_emptyView).getVisibility());

        // 深圳 and 2020: no photo matches
        activity.findViewById(R.id.tv_search_unfold).performClick();
        // The drawer view from the first query is reused, so 深圳 is still selected when 2020年 is
        // added.
        assertTrue(TestPhotos.clickText(drawer, "2020年"));
        drawer.findViewById(R.id.tv_confirm).performClick();
        TestPhotos.waitFor(() -> activity.findViewById(R.id.ev_query_emptyView).getVisibility() == View.VISIBLE);
        assertEquals("共0张照片", text(activity, R.id.tv_query_title));
    }

    @Test
    public void deniedPermissionShowsThePermissionPageAndSettingsReturnLoadsPhotos() throws Exception {
        // Storage permission is denied, and every permission the activity asked for is then
        // answered as denied by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(0, asked, denied);
        // The permission page is looked for once it exists; then it must show with the loading
        // view hidden.
        TestPhotos.waitFor(() -> activity.findViewById(R.id.prv_view) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prv_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_progress).getVisibility());

        // Permission is granted before the settings link is used, so returning even with
        // RESULT_CANCELED is expected to load all six photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(TestPhotos.clickText(activity.findViewById(R.id.prv_view), "去设置"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TestPhotos.waitFor(() -> "共6张照片".equals(text(activity, R.id.tv_title)));
    }

    @Test
    public void deniedPermissionAskedAgainFromThePageLoadsWithMainActivity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // MainActivity is built first, with need_request_permissions set to 1, before the gallery
        // opens.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("need_request_permissions", 1)).setup();
        Activity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // With a rationale to show, the page offers 去授权, which asks again from the page instead of
        // going to settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        TestPhotos.waitFor(() -> activity.findViewById(R.id.prv_view) != null);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(TestPhotos.clickText(activity.findViewById(R.id.prv_view), "去授权"));
        TestPhotos.waitFor(() -> "共6张照片".equals(text(activity, R.id.tv_title)));
        assertEquals(View.GONE, activity.findViewById(R.id.prv_view).getVisibility());
    }

    /**
     * Reads the gallery fragment's private mSearchPopupWindow by name and waits for its content to
     * be laid out so tags can be found and clicked by text.
     */
    private static View drawer(Activity activity) throws Exception {
        Object fragment = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        Field field = GalleryFragment.class.getDeclaredField("mSearchPopupWindow");
        field.setAccessible(true);
        View content = ((SearchPopupWindow) field.get(fragment)).getContentView();
        TestPhotos.waitFor(() -> content.isLaidOut());
        return content;
    }
}
