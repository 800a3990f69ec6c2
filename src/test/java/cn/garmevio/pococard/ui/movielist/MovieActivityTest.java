/*
 * Drives the movie list screen under Robolectric, from seeded database rows to what its pages,
 * dialogs and started activities show. Each test resets the database and inserts four movies
 * sharing four small PNG files: gz1 in 广州 2019, gz2 and gz3 in 广州 2020, and sz1 in 深圳 2020. It
 * then builds MovieActivity and keeps its first fragment, a MovieFragment. Per-city pages are
 * found among that fragment's child fragments by their CITY argument, and their movie and year
 * lists are read after a forced layout. The main looper is drained by hand after each action, and
 * EventBus events the screen posts are gathered in an Events list.
 */
package cn.garmevio.pococard.ui.movielist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.bean.eventbus.NotifyClickRefhresh;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionRequest;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionsResult;
import cn.garmevio.pococard.bean.eventbus.NotifyReloadPhoto;
import cn.garmevio.pococard.bean.eventbus.NotifySortFinish;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.ui.movielist.activity.MovieActivity;
import cn.garmevio.pococard.ui.movielist.fragment.MovieFragment;
import cn.garmevio.pococard.ui.movielist.fragment.MovieListFragment;
import cn.garmevio.pococard.ui.photo.activity.GalleryActivity;
import cn.garmevio.pococard.ui.play.activity.AutoPlayActivity;
import cn.garmevio.pococard.ui.play.activity.SaveMovieActivity;
import cn.garmevio.pococard.wedget.dialog.CityPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MovieActivityTest {

    /**
     * Holds the PNG files that photo() writes; the rule gives each test a fresh folder and removes
     * it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MovieActivity activity;
    private MovieFragment movieFragment;
    /**
     * Registered only after the activity is built in setUp, so events posted while the screen
     * first loads are not recorded; unregistered in tearDown.
     */
    private final Events events = new Events();
    /**
     * Comma-joined absolute paths of the four PNGs, shared by every seeded movie; movie() takes
     * the first as the cover.
     */
    private String photos;

    @Before
    public void setUp() throws Exception {
        // Reset before seeding so the counts asserted below rest on these four rows.
        TestSupport.resetDatabaseManager();
        photos = photo("a") + "," + photo("b") + "," + photo("c") + "," + photo("d");
        MovieListDBManager.getInstance().insert(Arrays.asList(movie("gz1", "广州", 2019, photos),
                movie("gz2", "广州", 2020, photos), movie("gz3", "广州", 2020, photos), movie("sz1", "深圳", 2020, photos)));
        activity = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putExtra(MovieFragment.IS_SORTING, false)).setup().get();
        // Runs the work the activity queued on the main looper, so the fragment and its pages
        // exist before the fragment is read.
        idle();
        movieFragment = (MovieFragment) activity.getSupportFragmentManager().getFragments().get(0);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void showsOneTabPerCityEachWithItsOwnMovies() {
        ViewPager pager = movieFragment.getView().findViewById(R.id.vp_container);
        // Three tabs: 所有 first, then one per seeded city; 所有 holds all four movies, 广州 three and
        // 深圳 one.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("所有", pager.getAdapter().getPageTitle(0));
        assertEquals("广州", pager.getAdapter().getPageTitle(1));
        assertEquals("深圳", pager.getAdapter().getPageTitle(2));
        assertEquals(4, movies(page("所有")).getAdapter().getItemCount());
        assertEquals(3, movies(page("广州")).getAdapter().getItemCount());
        assertEquals(1, movies(page("深圳")).getAdapter().getItemCount());
        // year filter of 广州: 2020 (2), 2019 (1)
        assertEquals("(2)", yearCount(page("广州"), 0));
        assertEquals("(1)", yearCount(page("广州"), 1));
    }

    @Test
    public void yearFilterShowsOnlyThatYearsMovies() {
        Fragment guangzhou = page("广州");
        // Year position 1 is 2019, whose only movie is gz1. Clicking the same year again drops the
        // filter, and the list goes back to all three 广州 movies.
        years(guangzhou).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container).performClick();
        idle();
        assertEquals(1, movies(guangzhou).getAdapter().getItemCount());
        years(guangzhou).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container).performClick();
        idle();
        assertEquals(3, movies(guangzhou).getAdapter().getItemCount());
    }

    @Test
    public void deleteAfterConfirmUpdatesCountsListsAndDatabase() {
        ((ViewPager) movieFragment.getView().findViewById(R.id.vp_container)).setCurrentItem(1);
        idle();
        Fragment guangzhou = page("广州");
        // 广州 is made the current tab first. The delete button of row 0 opens a confirm dialog, and
        // its negative button must leave all three movies in place.
        row(guangzhou, 0).findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, movies(guangzhou).getAdapter().getItemCount());

        // gz2, one of the two 2020 movies
        row(guangzhou, 1).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, the dialog is closed and gz2 is gone from the page, from the 2020
        // count (2 to 1) and from the database (4 rows to 3).
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, movies(guangzhou).getAdapter().getItemCount());
        assertEquals("(1)", yearCount(guangzhou, 0));
        assertEquals(3, MovieListDBManager.getInstance().queryAll().size());
        // the "所有" tab loses it too when shown: 2020 (2), 2019 (1)
        ((ViewPager) movieFragment.getView().findViewById(R.id.vp_container)).setCurrentItem(0);
        idle();
        assertEquals(3, movies(page("所有")).getAdapter().getItemCount());
        assertEquals("(2)", yearCount(page("所有"), 0));
        assertEquals("(1)", yearCount(page("所有"), 1));
    }

    @Test
    public void tappingAMovieStartsAutoPlayWhichPlaysIt() throws Exception {
        // Tapping sz1, the only 深圳 row, must start AutoPlayActivity with the bean under
        // "movie_list" and stamp a click date in the database.
        row(page("深圳"), 0).findViewById(R.id.rl_container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoPlayActivity.class.getName(), intent.getComponent().getClassName());
        MovieListBean bean = (MovieListBean) intent.getSerializableExtra("movie_list");
        assertEquals("sz1", bean.getGroupTilte());
        assertTrue(MovieListDBManager.getInstance().queryMovieListBeanByTitle("sz1").getClickedDate() > 0);

        AutoPlayActivity play = Robolectric.buildActivity(AutoPlayActivity.class, intent).setup().get();
        SeekBar progress = play.findViewById(R.id.pb_play_progress);
        // Polls until the bar's maximum reaches 4 × 2500 = 10000, sleeping 10 ms of real time and
        // draining the looper each round; after 300 rounds, about 3 s, the assert below fails
        // instead of hanging.
        for (int i = 0; i < 300 && progress.getMax() != 4 * 2500; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(4 * 2500, progress.getMax());
        assertEquals(intent.getStringExtra("title"), ((TextView) play.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, play.findViewById(R.id.iv_play).getVisibility());
        play.findViewById(R.id.iv_play).performClick();
        assertEquals(View.VISIBLE, play.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void refreshLinkRebuildsEveryTabWithTheNewSortsMoviesNotDeleted() {
        // A LinkedHashMap keeps insertion order for the sort result: the four stored beans with
        // gz1 marked deleted, plus new gz4 (广州 2020) and hz1 (杭州 2019).
        Map<String, MovieListBean> sorted = new LinkedHashMap<>();
        for (String title : new String[]{"gz1", "gz2", "gz3", "sz1"}) {
            sorted.put(title, MovieListDBManager.getInstance().queryMovieListBeanByTitle(title));
        }
        sorted.get("gz1").setIsDelete(true);
        sorted.put("gz4", movie("gz4", "广州", 2020, photos));
        sorted.put("hz1", movie("hz1", "杭州", 2019, photos));
        EventBus.getDefault().post(new NotifySortFinish(sorted, 2, 5));
        TextView refresh = movieFragment.getView().findViewById(R.id.tv_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        refresh.performClick();
        idle();
        // One NotifyClickRefhresh is expected, carrying 5: six entries in the map less the deleted
        // gz1.
        assertEquals(Arrays.asList((Object) 5), events.stream().filter(e -> e instanceof NotifyClickRefhresh)
                .map(e -> ((NotifyClickRefhresh) e).getMovieListCount()).collect(Collectors.toList()));
        ViewPager pager = movieFragment.getView().findViewById(R.id.vp_container);
        pager.setCurrentItem(1);
        idle();
        assertEquals(4, pager.getAdapter().getCount());
        // The tab strip's first child holds one text view per tab. Each tab's text must match both
        // the pager title and the CITY argument of the fragment at the same index, so tabs, titles
        // and pages stay aligned across the four tabs: 所有, 广州, 深圳 and 杭州.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) movieFragment.getView().findViewById(R.id.psts_container)).getChildAt(0);
        for (int i = 0; i < 4; i++) {
            String city = pager.getAdapter().getPageTitle(i).toString();
            assertEquals(city, ((TextView) tabs.getChildAt(i)).getText().toString());
            assertEquals(city, ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getArguments().getString(MovieListFragment.CITY));
        }
        // 所有 shows the five kept movies; 广州 keeps gz2, gz3 and gz4, all from 2020, so its year
        // list has a single entry counting 3.
        assertEquals(5, movies(page("所有")).getAdapter().getItemCount());
        assertEquals(3, movies(page("广州")).getAdapter().getItemCount());
        assertEquals(1, years(page("广州")).getAdapter().getItemCount());
        assertEquals("(3)", yearCount(page("广州"), 0));
        assertEquals(1, movies(page("深圳")).getAdapter().getItemCount());
        assertEquals(1, movies(page("杭州")).getAdapter().getItemCount());
        assertEquals("(1)", yearCount(page("杭州"), 0));
    }

    @Test
    public void permissionPageOpensSettingsAndAsksAgainOnReturn() {
        // A denied result shows the permission page; its settings link must start the app details
        // settings screen for a result.
        EventBus.getDefault().post(new NotifyPermissionsResult(false, 2));
        movieFragment.getView().findViewById(R.id.tv_permission_setting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        // Returning from settings must post exactly one NotifyPermissionRequest, and a granted
        // result then hides the permission page.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(1, events.stream().filter(e -> e instanceof NotifyPermissionRequest).count());
        EventBus.getDefault().post(new NotifyPermissionsResult(true));
        assertEquals(View.GONE, movieFragment.getView().findViewById(R.id.prv_view).getVisibility());
    }

    @Test
    public void cityTagInThePopupJumpsToItsTab() throws Exception {
        List<MovieListBean> more = new ArrayList<>();
        // Fourteen more movies, each in a city of its own and with "x" as their photo list, make
        // 16 cities and 17 tabs counting 所有, and the fold toggle is expected to show.
        for (int i = 0; i < 14; i++) {
            more.add(movie("c" + i, "城市" + i, 2018, "x"));
        }
        MovieListDBManager.getInstance().insert(more);
        // A second activity is built over the grown database, without the IS_SORTING extra, and
        // its fragment replaces the one from setUp.
        activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        idle();
        movieFragment = (MovieFragment) activity.getSupportFragmentManager().getFragments().get(0);
        CheckBox fold = movieFragment.getView().findViewById(R.id.cb_fold);
        assertEquals(View.VISIBLE, fold.getVisibility());

        fold.performClick();
        idle();
        assertEquals("收起", fold.getText().toString());
        // The popup is read through the private field named cityPopupWindow, so renaming that
        // field breaks this test.
        Field field = MovieFragment.class.getDeclaredField("cityPopupWindow");
        field.setAccessible(true);
        CityPopupWindow popup = (CityPopupWindow) field.get(movieFragment);
        assertTrue(popup.isShowing());
        ViewGroup tags = popup.getContentView().findViewById(R.id.tfl_container);
        assertEquals(17, tags.getChildCount());

        // Tag 5 must select pager page 5 with the same title, close the popup and reset the toggle
        // text.
        tags.getChildAt(5).performClick();
        idle();
        ViewPager pager = movieFragment.getView().findViewById(R.id.vp_container);
        assertEquals(5, pager.getCurrentItem());
        assertEquals(((TextView) tags.getChildAt(5)).getText(), pager.getAdapter().getPageTitle(5));
        assertFalse(popup.isShowing());
        assertEquals("展开", fold.getText().toString());
    }

    @Test
    public void autoPlaySavesTheMovieAndOpensItsPhotosForEditing() {
        MovieListBean movie = MovieListDBManager.getInstance().queryMovieListBeanByTitle("gz1");
        // AutoPlayActivity is built straight from gz1's stored bean, without going through the
        // list.
        AutoPlayActivity play = Robolectric.buildActivity(AutoPlayActivity.class, new Intent()
                .putExtra("movie_list", movie).putExtra("title", "t")).setup().get();
        List<String> photos = Arrays.asList(movie.getHasPickPhotoList().split(","));

        // Save is expected to hand SaveMovieActivity the first of gz1's four paths as the cover.
        // Edit is expected to hand GalleryActivity the whole path list with access code 1.
        play.findViewById(R.id.tv_save).performClick();
        Intent save = shadowOf(play).getNextStartedActivity();
        assertEquals(SaveMovieActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(photos.get(0), save.getStringExtra("cover"));

        play.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(play).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photos, edit.getSerializableExtra("movie_list"));
        assertEquals(1, edit.getIntExtra("access_code", 0));
    }

    @Test
    public void emptyViewRetryAsksForANewScanOnce() {
        MovieListDBManager.getInstance().deleteAllMovies();
        // isClickRetry is static and outlives earlier tests in the same JVM, so it is cleared
        // before the empty screen is built.
        MovieFragment.isClickRetry = false;
        activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        idle();
        View empty = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ev_emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("还没有影集", ((TextView) empty.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("点我重试", ((TextView) empty.findViewById(R.id.tv_retry)).getText().toString());

        // Two clicks must post one NotifyReloadPhoto; the second click adds nothing.
        empty.findViewById(R.id.tv_retry).performClick();
        empty.findViewById(R.id.tv_retry).performClick();
        assertEquals(1, events.stream().filter(e -> e instanceof NotifyReloadPhoto).count());
    }

    /** Collects the events the movie screen posts to the rest of the app. */
    public static class Events extends ArrayList<Object> {
        @Subscribe
        public void onRefresh(NotifyClickRefhresh event) {
            add(event);
        }

        @Subscribe
        public void onReload(NotifyReloadPhoto event) {
            add(event);
        }

        @Subscribe
        public void onPermissionRequest(NotifyPermissionRequest event) {
            add(event);
        }
    }

    /**
     * Searches the child fragments the pager has added for the one whose CITY argument matches; an
     * unknown or not yet created page fails with the city as the message.
     */
    private Fragment page(String city) {
        for (Fragment fragment : movieFragment.getChildFragmentManager().getFragments()) {
            if (city.equals(fragment.getArguments().getString(MovieListFragment.CITY))) {
                return fragment;
            }
        }
        throw new AssertionError(city);
    }

    private static RecyclerView movies(Fragment page) {
        return page.getView().findViewById(R.id.rv_movie_container);
    }

    private static RecyclerView years(Fragment page) {
        return page.getView().findViewById(R.id.rv_time_container);
    }

    /**
     * Measures with unspecified size and lays out at 1080 by 4000 so that rows exist. Without a
     * layout pass, findViewHolderForAdapterPosition finds no holder and the call fails on null.
     */
    private static View row(Fragment page, int position) {
        RecyclerView list = movies(page);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Same layout step for the year list, 200 high; returns the count label of the given year,
     * with the newest year at position 0.
     */
    private static String yearCount(Fragment page, int position) {
        RecyclerView list = years(page);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 200);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_count)).getText().toString();
    }

    /**
     * Runs every task queued on the paused main looper so posted UI work is done before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 64 by 48 blank PNG into the temporary folder and returns its absolute path.
     */
    private String photo(String name) throws Exception {
        File file = new File(tmp.getRoot(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Builds an unsaved row: every movie gets four photos, the WEEKEND type and one fixed album
     * time. The cover is the first path, or the whole string when it has no comma, as with "x".
     */
    private static MovieListBean movie(String title, String city, int year, String photos) {
        MovieListBean bean = new MovieListBean();
        bean.setGroupTilte(title);
        bean.setLocation(city);
        bean.setYear(year);
        bean.setPhotoCount(4);
        bean.setType(MovieListBean.WEEKEND);
        bean.setAlbumTime(1577836800L);
        bean.setHasPickPhotoList(photos);
        bean.setCover(photos.split(",")[0]);
        return bean;
    }
}
