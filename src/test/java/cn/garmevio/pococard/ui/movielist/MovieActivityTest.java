package cn.garmevio.pococard.ui.movielist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.ui.movielist.activity.MovieActivity;
import cn.garmevio.pococard.ui.movielist.fragment.MovieFragment;
import cn.garmevio.pococard.ui.movielist.fragment.MovieListFragment;
import cn.garmevio.pococard.ui.play.activity.AutoPlayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MovieActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MovieActivity activity;
    private MovieFragment movieFragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabaseManager();
        String photos = photo("a") + "," + photo("b") + "," + photo("c") + "," + photo("d");
        MovieListDBManager.getInstance().insert(Arrays.asList(movie("gz1", "广州", 2019, photos),
                movie("gz2", "广州", 2020, photos), movie("gz3", "广州", 2020, photos), movie("sz1", "深圳", 2020, photos)));
        activity = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putExtra(MovieFragment.IS_SORTING, false)).setup().get();
        idle();
        movieFragment = (MovieFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsOneTabPerCityEachWithItsOwnMovies() {
        ViewPager pager = movieFragment.getView().findViewById(R.id.vp_container);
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
        years(guangzhou).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container).performClick();
        idle();
        assertEquals(1, movies(guangzhou).getAdapter().getItemCount());
        years(guangzhou).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container).performClick();
        idle();
        assertEquals(3, movies(guangzhou).getAdapter().getItemCount());
    }

    @Test
    public void deleteAfterConfirmUpdatesCountsListsAndDatabase() {
        Fragment guangzhou = page("广州");
        row(guangzhou, 0).findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, movies(guangzhou).getAdapter().getItemCount());

        // gz2, one of the two 2020 movies
        row(guangzhou, 1).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, movies(guangzhou).getAdapter().getItemCount());
        assertEquals("(1)", yearCount(guangzhou, 0));
        assertEquals(3, MovieListDBManager.getInstance().queryAll().size());
        // the "所有" tab's list loses it too
        assertEquals(3, movieFragment.shouldShowMovieList.size());
    }

    @Test
    public void tappingAMovieStartsAutoPlayWhichPlaysIt() throws Exception {
        row(page("深圳"), 0).findViewById(R.id.rl_container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoPlayActivity.class.getName(), intent.getComponent().getClassName());
        MovieListBean bean = (MovieListBean) intent.getSerializableExtra("movie_list");
        assertEquals("sz1", bean.getGroupTilte());
        assertTrue(MovieListDBManager.getInstance().queryMovieListBeanByTitle("sz1").getClickedDate() > 0);

        AutoPlayActivity play = Robolectric.buildActivity(AutoPlayActivity.class, intent).setup().get();
        SeekBar progress = play.findViewById(R.id.pb_play_progress);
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

    private static View row(Fragment page, int position) {
        RecyclerView list = movies(page);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String yearCount(Fragment page, int position) {
        RecyclerView list = years(page);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 200);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_count)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String photo(String name) throws Exception {
        File file = new File(tmp.getRoot(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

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
