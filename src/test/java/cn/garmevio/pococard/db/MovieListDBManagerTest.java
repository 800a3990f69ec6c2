/*
 * Exercises MovieListDBManager against the database of the per-test Robolectric application:
 * inserting, querying by title and by location, and how a soft delete differs from clearing the
 * table. setUp drops the manager's cached DAO first, so each test writes into its own
 * application's session.
 */
package cn.garmevio.pococard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.garmevio.pococard.MyApplication;
import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieListDBManagerTest {

    @Before
    public void setUp() {
        TestSupport.resetDatabaseManager();
    }

    @Test
    public void applicationStartsAndStoresMoviesThroughItsSession() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The application must have built both its api and its DAO session on start before the
        // manager inserts anything.
        assertNotNull(app.getApi());
        assertNotNull(app.getDaoSession());

        MovieListDBManager manager = MovieListDBManager.getInstance();
        // The two movies are in different cities, so the lookup by title and the count for 深圳 each
        // match exactly one row.
        manager.insert(Arrays.asList(movie("广州 2019", "广州"), movie("深圳 2020", "深圳")));

        List<MovieListBean> all = manager.queryAll();
        assertEquals(2, all.size());
        MovieListBean stored = manager.queryMovieListBeanByTitle("广州 2019");
        assertEquals("广州", stored.getLocation());
        // The photo list is stored as one comma-joined string and read back unchanged.
        assertEquals("a.jpg,b.jpg,c.jpg,d.jpg", stored.getHasPickPhotoList());
        assertEquals(1, manager.queryLocationResultCount("深圳"));
    }

    @Test
    public void softDeleteKeepsTheRowButMarksIt() {
        MovieListDBManager manager = MovieListDBManager.getInstance();
        manager.insert(Arrays.asList(movie("广州 2019", "广州")));

        // Marking by title keeps the row: it still exists and reads as deleted until
        // deleteAllMovies removes it.
        manager.updateDeleteState("广州 2019");

        assertTrue(manager.isExistMovie("广州 2019"));
        assertTrue(manager.isDeleteMovie("广州 2019"));
        manager.deleteAllMovies();
        assertFalse(manager.isExistMovie("广州 2019"));
    }

    /**
     * Builds a movie with the given title and city plus a fixed year, a photo count of 4 and four
     * photo names; setGroupTilte sets the title the queries above look up.
     */
    private static MovieListBean movie(String title, String city) {
        MovieListBean bean = new MovieListBean();
        bean.setGroupTilte(title);
        bean.setLocation(city);
        bean.setYear(2019);
        bean.setPhotoCount(4);
        bean.setIsNewGroup(true);
        bean.setHasPickPhotoList("a.jpg,b.jpg,c.jpg,d.jpg");
        return bean;
    }
}
