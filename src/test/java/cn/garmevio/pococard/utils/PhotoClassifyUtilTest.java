/*
 * Checks how PhotoClassifyUtil.classify groups photos into movies keyed by year and festival name.
 * Each test first resets the database manager, then builds photos with the photo() helper and
 * reads photo counts from the returned map. The first test also checks the static
 * getRealMovieCount() left behind by classify.
 */
package cn.garmevio.pococard.utils;

import static org.junit.Assert.assertEquals;

import cn.garmevio.pococard.TestSupport;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.db.table.PhotoBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoClassifyUtilTest {

    @Test
    public void aFirstOpenWithTenMoviesCountsEachMovieOnce() {
        TestSupport.resetDatabaseManager();
        List<PhotoBean> photos = new ArrayList<>();
        // Ten years, 2010 to 2019, each with four photos a minute apart from 10:00 on 1 October:
        // 40 photos that should make ten movies of four.
        for (int year = 2010; year < 2020; year++) {
            for (int minute = 0; minute < 4; minute++) {
                photos.add(photo(year, Calendar.OCTOBER, 1, 10, minute));
            }
        }

        // Ten movies reach the early (fast-enter) build of a first open before the final one.
        Map<String, MovieListBean> movies = PhotoClassifyUtil.classify(RuntimeEnvironment.getApplication(), photos);

        assertEquals(10, movies.size());
        assertEquals(4, movies.get("2015国庆节").getPhotoCount());
        // Read after classify returns, so it reflects the final build rather than any earlier one.
        assertEquals(10, PhotoClassifyUtil.getRealMovieCount());
    }

    @Test
    public void lunarNewYearPhotosGoToTheEveAndSpringFestivalMovies() {
        TestSupport.resetDatabaseManager();
        // 2019's lunar new year was on 5 February: the eve's night and the early morning after it
        // make one movie, the following days another.
        List<PhotoBean> photos = new ArrayList<>();
        // Two photos on the eve's night plus the 01:00 and 03:00 ones after midnight: the four
        // expected in the eve movie.
        photos.add(photo(2019, Calendar.FEBRUARY, 4, 20, 0));
        photos.add(photo(2019, Calendar.FEBRUARY, 4, 22, 0));
        photos.add(photo(2019, Calendar.FEBRUARY, 5, 1, 0));
        photos.add(photo(2019, Calendar.FEBRUARY, 5, 3, 0));
        // Noon on the 6th to the 9th: the four photos expected in the festival movie.
        for (int day = 6; day < 10; day++) {
            photos.add(photo(2019, Calendar.FEBRUARY, day, 12, 0));
        }

        Map<String, MovieListBean> movies = PhotoClassifyUtil.classify(RuntimeEnvironment.getApplication(), photos);

        assertEquals(4, movies.get("2019除夕夜跨年").getPhotoCount());
        assertEquals(4, movies.get("2019春节").getPhotoCount());
        assertEquals("春节", movies.get("2019春节").getFestival());
    }

    /**
     * Month is Calendar's zero-based constant and the time is local. Milliseconds from
     * getInstance() are not cleared, so the path keeps them while photo_date drops them: 10:03
     * lands 180 seconds after 10:00.
     */
    private static PhotoBean photo(int year, int month, int day, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(year, month, day, hour, minute, 0);
        PhotoBean photo = new PhotoBean();
        photo.setPhoto_local_path("/photos/" + time.getTimeInMillis() + ".jpg");
        photo.setPhoto_date(time.getTimeInMillis() / 1000);
        return photo;
    }
}
