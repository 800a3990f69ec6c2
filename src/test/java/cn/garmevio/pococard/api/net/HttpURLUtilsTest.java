/*
 * Checks that a GET url built right after an encrypted POST body still carries a plain payload, so
 * the encryption choice of one builder does not carry over to the other.
 */
package cn.garmevio.pococard.api.net;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpURLUtilsTest {

    @Test
    public void aGetUrlBuiltAfterAnEncryptedPostIsSentPlain() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("works_id", 1001);
        // Passing true asks for encryption, which shows in the req JSON as is_enc 1.
        JSONObject post = new JSONObject(RequestBodyMaker.getRequestBody(params, true).get("req"));
        assertEquals(1, post.getInt("is_enc"));

        // The GET url is decoded here as Base64 JSON; is_enc 0 together with works_id 1001 inside
        // param shows it was built plain from the same map.
        JSONObject get = new JSONObject(new String(Base64.decode(HttpURLUtils.createGetUrl(params), Base64.DEFAULT)));
        assertEquals(0, get.getInt("is_enc"));
        assertEquals(1001, get.getJSONObject("param").getInt("works_id"));
    }
}
