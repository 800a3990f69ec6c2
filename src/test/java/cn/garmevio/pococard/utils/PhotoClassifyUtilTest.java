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
        for (int year = 2010; year < 2020; year++) {
            for (int minute = 0; minute < 4; minute++) {
                Calendar day = Calendar.getInstance();
                day.set(year, Calendar.OCTOBER, 1, 10, minute, 0);
                PhotoBean photo = new PhotoBean();
                photo.setPhoto_local_path("/photos/" + year + "_" + minute + ".jpg");
                photo.setPhoto_date(day.getTimeInMillis() / 1000);
                photos.add(photo);
            }
        }

        // Ten movies reach the early (fast-enter) build of a first open before the final one.
        Map<String, MovieListBean> movies = PhotoClassifyUtil.classify(RuntimeEnvironment.getApplication(), photos);

        assertEquals(10, movies.size());
        assertEquals(4, movies.get("2015国庆节").getPhotoCount());
        assertEquals(10, PhotoClassifyUtil.getRealMovieCount());
    }
}
