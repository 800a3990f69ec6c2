/*
 * Exercises PhotoMoviePlayer with a GLTextureView renderer, looping on, and a prepared listener
 * that starts playback. setUp records each lifecycle callback as a word in events and every timer
 * position in updates. prepare builds a SCALE movie and polls until the first event arrives, and
 * play advances the main looper's clock. The tests cover playing to the end and looping, pause,
 * resume, seek and stop, and a source whose photos cannot be loaded. photo and source are reused
 * by the recorder test.
 */
package cn.garmevio.pococard.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.PhotoMoviePlayer;
import cn.garmevio.pococard.photomovie.model.PhotoData;
import cn.garmevio.pococard.photomovie.model.PhotoSource;
import cn.garmevio.pococard.photomovie.model.SimplePhotoData;
import cn.garmevio.pococard.photomovie.render.GLTextureMovieRender;
import cn.garmevio.pococard.photomovie.render.GLTextureView;
import cn.garmevio.pococard.photomovie.timer.IMovieTimer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The player joined as PlayerActivity joins it: renderer on a GLTextureView, loop, start once prepared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class) // the engine needs none of the app's start-up
public class PhotoMoviePlayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context ctx;
    /**
     * Callback order as words, e.g. prepared, started, paused, resumed, end@10000.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Integer> updates = new ArrayList<>();
    private PhotoMoviePlayer player;
    private PhotoMovie movie;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        player = new PhotoMoviePlayer(ctx);
        player.setMovieRenderer(new GLTextureMovieRender(new GLTextureView(ctx)));
        player.setLoop(true);
        player.setMovieListener(new IMovieTimer.MovieListener() {
            public void onMovieUpdate(int ms) { updates.add(ms); }
            public void onMovieStarted() { events.add("started"); }
            public void onMoviedPaused() { events.add("paused"); }
            public void onMovieResumed() { events.add("resumed"); }
            // Tags the end with the last position reported, so a test can check that the movie
            // reached its full duration.
            public void onMovieEnd() { events.add("end@" + updates.get(updates.size() - 1)); }
        });
        player.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            public void onPreparing(PhotoMoviePlayer p, float progress) { }
            // Starting inside onPrepared means a successful prepare always logs prepared
            // immediately followed by started.
            public void onPrepared(PhotoMoviePlayer p, int w, int h) { events.add("prepared"); player.start(); }
            public void onError(PhotoMoviePlayer p) { events.add("error"); }
        });
    }

    /**
     * Writes a 64x48 PNG of one solid colour and returns its absolute path.
     */
    static String photo(File dir, String name, int color) throws Exception {
        File f = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * Each path becomes one SimplePhotoData, in the order given.
     */
    static PhotoSource source(Context ctx, String... paths) {
        List<PhotoData> list = new ArrayList<>();
        for (String path : paths) {
            list.add(new SimplePhotoData(ctx, path, 2));
        }
        return new PhotoSource(list);
    }

    /**
     * Stops the player before giving it the new movie, then polls up to 500 times at 10 ms until
     * the first event, either prepared or error.
     */
    private void prepare(String... paths) throws Exception {
        movie = PhotoMovieFactory.generatePhotoMovie(source(ctx, paths), PhotoMovieFactory.PhotoMovieType.SCALE);
        player.stop();
        player.setDataSource(movie);
        player.prepare();
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Advances the main looper's clock by ms so the timer's posted work runs, without real time
     * passing.
     */
    private void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String[] fourPhotos() throws Exception {
        File dir = tmp.getRoot();
        return new String[]{photo(dir, "a.png", Color.RED), photo(dir, "b.png", Color.GREEN),
                "file://" + photo(dir, "c.png", Color.BLUE), photo(dir, "d.png", Color.WHITE)};
    }

    @Test
    public void preparedMoviePlaysToItsEndAndLoops() throws Exception {
        prepare(fourPhotos());
        int duration = movie.getDuration();
        // Each photo adds 2500 ms, so four give 10000.
        assertEquals(4 * 2500, duration);
        assertEquals(Arrays.asList("prepared", "started"), events);
        assertTrue(player.isPlaying());

        play(duration + 500);
        // After playing past the end, events read prepared, started, end@10000, then started again
        // at index 3 because looping is on.
        assertEquals(2, events.indexOf("end@" + duration));
        assertEquals("started", events.get(3));
        // Positions never go backwards until the end is reached; after that the loop restarts from
        // 0.
        for (int i = 1; i < updates.size() && updates.get(i - 1) < duration; i++) {
            assertTrue(updates.get(i) >= updates.get(i - 1));
        }
        assertTrue(updates.size() > 100);
        // the loop went on from 0
        int last = updates.get(updates.size() - 1);
        // About 500 ms past the end, the looped movie is between 1 and 600 ms in.
        assertTrue(last > 0 && last <= 600);
        assertTrue(player.isPlaying());
    }

    @Test
    public void pauseKeepsThePositionSeekMovesItStopRewinds() throws Exception {
        prepare(fourPhotos());
        play(3000);
        player.pause();
        assertFalse(player.isPlaying());
        int paused = updates.get(updates.size() - 1);
        // count is the index of the first update after resuming.
        int count = updates.size();
        play(2000);
        // While paused the clock moves 2000 ms but no update arrives.
        assertEquals(count, updates.size());

        player.start();
        play(100);
        assertEquals(Arrays.asList("prepared", "started", "paused", "resumed"), events);
        int resumedAt = updates.get(count);
        // Resuming continues from the paused position, within the 100 ms played.
        assertTrue(resumedAt >= paused && resumedAt < paused + 100);

        // the seek bar dragged: pause, seek, resume
        player.pause();
        // The player is already paused here, so seeking moves the position without a frame, and
        // the first updates after start are near 6000.
        player.seekTo(6000);
        player.seekMusicTo(6000);
        player.start();
        play(50);
        int seekedAt = updates.get(updates.size() - 1);
        assertTrue(seekedAt >= 6000 && seekedAt <= 6050);

        player.stop();
        assertFalse(player.isPlaying());
        player.start();
        play(50);
        // Events 4 and 5 are the second pause and resume, so stop itself logs nothing and the next
        // start logs started, from near 0.
        assertEquals("started", events.get(6));
        assertTrue(updates.get(updates.size() - 1) <= 50);
    }

    @Test
    public void noLoadablePhotoGivesErrorAndNothingPlays() throws Exception {
        // An empty file named .jpg and a path that does not exist: neither can be loaded.
        File text = tmp.newFile("note.jpg");
        prepare(new File(tmp.getRoot(), "gone.jpg").getAbsolutePath(), text.getAbsolutePath());
        // Preparation reports only error, never prepared, so the listener's auto-start does not
        // run.
        assertEquals(Arrays.asList("error"), events);
        player.start();
        play(1000);
        assertFalse(player.isPlaying());
        assertTrue(updates.isEmpty());
        // Repeated destroy, and stop or start after destroy, must not throw.
        player.destroy();
        player.destroy();
        player.stop();
        player.start();
    }
}
