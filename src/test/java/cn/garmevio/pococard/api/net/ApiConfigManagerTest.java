/*
 * Starts the loopback content server once for the class and checks that ApiConfigManager replaces
 * a stored api address with the one the server hands back.
 */
package cn.garmevio.pococard.api.net;

import static org.junit.Assert.assertEquals;

import cn.garmevio.pococard.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ApiConfigManagerTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoopbackServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theAddressTheServerGivesIsStoredForTheNextStart() throws Exception {
        // The reset gives the manager fresh settings, so it works from the unreachable port-1
        // address written just below and not from one cached by an earlier application.
        TestSupport.resetApiConfigManager();
        BaseUrlSp baseUrlSp = new BaseUrlSp();
        baseUrlSp.updateApiUrl("http://127.0.0.1:1");

        ApiConfigManager.getInstance().updateApiUrl();

        // The update answers asynchronously; await idles the main looper until the stored address
        // changes, and the new value must then equal the server's own address.
        LoopbackServer.await(() -> !baseUrlSp.getApiUrl().equals("http://127.0.0.1:1"));
        assertEquals(server.address(), baseUrlSp.getApiUrl());
    }
}
