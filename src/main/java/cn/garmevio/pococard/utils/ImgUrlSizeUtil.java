/*
 * Adds a width or square size flag to image addresses on the pocoimg.cn host and strips their http
 * or https scheme. Each getter returns "" for null or empty input and leaves addresses from other
 * hosts unchanged. Otherwise it hands its flag to insertSizeFlag, which splices the flag in before
 * the last dot. GetImageUrlUtil applies fileUrlFromOriginalUrl afterwards to get a scheme-relative
 * form.
 */
package cn.garmevio.pococard.utils;

import android.text.TextUtils;

public class ImgUrlSizeUtil {

    public static String get120(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_W120");
        } else {
            return originalUrl;
        }
    }

    public static String get240(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_W240");
        } else {
            return originalUrl;
        }
    }

    public static String get480(String originalUrl) {

        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_W480");
        } else {
            return originalUrl;
        }
    }

    public static String get640(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_W640");
        } else {
            return originalUrl;
        }
    }

    public static String get960(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_W960");
        } else {
            return originalUrl;
        }
    }

    public static String get1920(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_W1920");
        } else {
            return originalUrl;
        }
    }

    public static String getS240(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_S240");
        } else {
            return originalUrl;
        }
    }

    public static String getS64(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        } else if (originalUrl.contains("pocoimg.cn")) {
            return insertSizeFlag(originalUrl, "_S64");
        } else {
            return originalUrl;
        }
    }

    /**
     * The flag goes before the last dot in the whole string. For example, "//a.pocoimg.cn/b.jpg"
     * with "_W480" becomes "//a.pocoimg.cn/b_W480.jpg". Nothing checks for a flag that is already
     * there, so sizing an address twice adds two flags.
     */
    private static String insertSizeFlag(String originalUrl, String flag) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }
        int mark = originalUrl.lastIndexOf(".");
        // When there is no dot at all, the address is returned without any flag.
        if (mark != -1) {
            return originalUrl.substring(0, mark) + flag + originalUrl.substring(mark, originalUrl.length());
        } else {
            return originalUrl;
        }
    }


    public static String fileUrlFromOriginalUrl(String urlWithFlag) {
        if (urlWithFlag.startsWith("http:")) {
            return urlWithFlag.substring("http:".length());
        } else if (urlWithFlag.startsWith("https:")) {
            return urlWithFlag.substring("https:".length());
        }
        return urlWithFlag;
    }

}
