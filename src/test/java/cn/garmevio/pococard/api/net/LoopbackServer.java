package cn.garmevio.pococard.api.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.garmevio.pococard.TestApplication;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * The content server's stand-in on the loopback port where TestApplication points the api
 * address, and a wait for answers, which arrive on an io thread and are handed to the main looper.
 */
public final class LoopbackServer {

    private LoopbackServer() {
    }

    /**
     * The port is fixed, so another test run on this machine may hold it for a while: wait for it.
     */
    public static ContentServer start() throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                return ContentServer.start(URI.create(TestApplication.API_URL).getPort(), ContentServer.DATA_FILE);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer from the content server in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
