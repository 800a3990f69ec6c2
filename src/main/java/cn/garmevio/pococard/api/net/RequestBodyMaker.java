package cn.garmevio.pococard.api.net;

import java.util.Map;

/**
 * Form fields of a request: the parameters signed (and encrypted when isEnc) under "req".
 */
public class RequestBodyMaker {

    public static Map<String, String> getRequestBody(Map<String, Object> params, boolean isEnc) {
        return HttpURLUtils.createPostPair(params, isEnc);
    }
}
