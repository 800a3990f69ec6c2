/*
 * Records a two-photo SCALE movie through GLMovieRecorder, with a GLSurfaceMovieRenderer built on
 * a GLTextureView that is never shown, into a temporary file. Progress and finish callbacks are
 * collected in lists. One test runs a recording to completion and checks the progress steps and
 * the JPEG frames in the output. The other stops a recording part way with destoryRecord and
 * checks that no more reports arrive and that no file remains.
 */
package cn.garmevio.pococard.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.record.GLMovieRecorder;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;
import cn.garmevio.pococard.photomovie.render.GLTextureMovieRender;
import cn.garmevio.pococard.photomovie.render.GLTextureView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The recorder joined as SaveMovieDialog joins it: a view-less copy of a GLTextureView's renderer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class) // the engine needs none of the app's start-up
public class GLMovieRecorderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Callbacks may arrive from the recorder's own thread, so both lists are copy-on-write and can
     * be read by the test while they are appended to.
     */
    private final List<int[]> progress = new CopyOnWriteArrayList<>();
    private final List<Boolean> finished = new CopyOnWriteArrayList<>();
    private File output;
    private PhotoMovie movie;

    /**
     * Each call builds a fresh movie from a red and a blue photo and configures the output with
     * the given frame rate. It gives the recorder an empty music file, sets the renderer as the
     * data source and starts recording.
     */
    private GLMovieRecorder record(int fps) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File dir = tmp.getRoot();
        movie = PhotoMovieFactory.generatePhotoMovie(PhotoMoviePlayerTest.source(ctx,
                PhotoMoviePlayerTest.photo(dir, "a.png", Color.RED), PhotoMoviePlayerTest.photo(dir, "b.png", Color.BLUE)),
                PhotoMovieFactory.PhotoMovieType.SCALE);
        output = new File(dir, "movie.mp4");
        GLMovieRecorder recorder = new GLMovieRecorder(ctx);
        recorder.configOutput(1080, 2340, 8000000, fps, 1, output.getAbsolutePath());
        GLSurfaceMovieRenderer renderer = new GLSurfaceMovieRenderer(new GLTextureMovieRender(new GLTextureView(ctx)));
        renderer.setPhotoMovie(movie);
        recorder.setMusic(tmp.newFile("music.mp3").getAbsolutePath());
        recorder.setDataSource(renderer);
        recorder.startRecord(new GLMovieRecorder.OnRecordListener() {
            public void onRecordFinish(boolean success) { finished.add(success); }
            public void onRecordProgress(int recorded, int total) { progress.add(new int[]{recorded, total}); }
        });
        return recorder;
    }

    @Test
    public void writesTheFramesInOrderWithProgressUpToTheTotal() throws Exception {
        GLMovieRecorder recorder = record(5);
        // Polls up to 3000 times at 10 ms, idling the main looper so callbacks posted to it are
        // delivered, until a finish has been reported.
        for (int i = 0; i < 3000 && finished.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(true), finished);
        assertNull(recorder.getAudioRecordException());
        int total = movie.getDuration();
        // At 5 fps a frame falls every 200 ms, from 0 up to the duration inclusive. For example,
        // two 2500 ms photos give 5000 ms and 5000*5/1000+1 = 26 reports.
        assertEquals(total * 5 / 1000 + 1, progress.size());
        for (int i = 0; i < progress.size(); i++) {
            // Report i is at i*200 ms, and each report carries the full duration as its total.
            assertEquals(i * 200, progress.get(i)[0]);
            assertEquals(total, progress.get(i)[1]);
        }
        // one JPEG frame per step, in a row
        byte[] data = new byte[(int) output.length()];
        // A single read must return every byte, or the frame scan below would miss data.
        try (FileInputStream in = new FileInputStream(output)) {
            assertEquals(data.length, in.read(data));
        }
        List<Integer> frames = new ArrayList<>();
        // Every JPEG begins with FF D8 followed by another FF marker, so each offset where these
        // three bytes appear is taken as the start of a frame.
        for (int i = 0; i + 2 < data.length; i++) {
            if ((data[i] & 0xff) == 0xff && (data[i + 1] & 0xff) == 0xd8 && (data[i + 2] & 0xff) == 0xff) {
                frames.add(i);
            }
        }
        // The output holds exactly one frame per progress report.
        assertEquals(progress.size(), frames.size());
        // the first photo first, the second one last
        assertEquals(Color.RED, centre(data, frames.get(0)));
        assertEquals(Color.BLUE, centre(data, frames.get(frames.size() - 1)));
    }

    /**
     * Decodes the frame that starts at offset, reads its centre pixel and snaps each channel to 0
     * or 255 (0..127 becomes 0, 128..255 becomes 255), so a JPEG-noisy 250 still compares equal to
     * the pure colour.
     */
    private static int centre(byte[] data, int offset) {
        Bitmap frame = BitmapFactory.decodeByteArray(data, offset, data.length - offset);
        int pixel = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255, Color.blue(pixel) / 128 * 255);
    }

    @Test
    public void destoryRecordStopsARecordingInProgress() throws Exception {
        // At 30 fps a full run takes many steps, leaving time to stop it part way.
        GLMovieRecorder recorder = record(30);
        // Waits only for the first progress report, so the stop lands while recording is under
        // way.
        for (int i = 0; i < 3000 && progress.isEmpty(); i++) {
            Thread.sleep(5);
        }
        recorder.destoryRecord();
        // The count taken right after the stop must not grow during the next 300 ms.
        int steps = progress.size();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(steps, progress.size());
        // Fewer steps than a full 30 fps run would report, so the stop cut the recording short.
        assertTrue(steps < movie.getDuration() * 30 / 1000);
        // A stopped recording reports no finish at all and leaves no output file.
        assertTrue(finished.isEmpty());
        assertFalse(output.exists());
    }
}
