package cn.garmevio.pococard.api.common;

/**
 * Base64 text of the request bytes, on one line (no wrapping), as the "req" and "param" values
 * carry it.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
