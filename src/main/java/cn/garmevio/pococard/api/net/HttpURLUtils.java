/*
 * Builds the signed JSON envelope that requests send, usually as a single "req" parameter. Each
 * builder copies caller values into an item object. It then either puts the item as-is under
 * "param", or XXTEA-encrypts and Base64-encodes it. It signs the result with a trimmed MD5 over a
 * fixed prefix and suffix, and adds version, ctime, is_enc, app_name and os_type. createPostPair
 * returns the envelope in a map, while createGetUrl and getUrlKey_Value Base64-encode it. The
 * list-based and ad paths read the static mIsEncrypt flag, and the map-based path takes the flag
 * as an argument.
 */
package cn.garmevio.pococard.api.net;

import android.content.Context;

import cn.garmevio.pococard.MyApplication;
import cn.garmevio.pococard.api.common.Base64;
import cn.garmevio.pococard.utils.AppInfomationUtils;
import cn.garmevio.pococard.utils.QLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统结构体数据转换帮助类，将post的参数转换成特定的json格式
 */
public class HttpURLUtils {

    /**
     * START_KEY and END_KEY wrap the text being signed, so changing either one changes every
     * sign_code produced here.
     */
    private static String END_KEY = "SIGN_SUFFIX_PLACEHOLDER";
    private static String START_KEY = "SIGN_PREFIX_PLACEHOLDER";
    /**
     * The platform-default bytes of this constant are the XXTEA key used whenever the encrypted
     * branch runs.
     */
    private static final String XX_KEY = "XXTEA_KEY_PLACEHOLDER";

    /**
     * Shared by every caller of the list-based and ad builders; createGetUrlOnlyAd resets it to
     * false.
     */
    private static boolean mIsEncrypt = false;

    private static final String TAG = "HttpURLUtils";

    /**
     * One shared instance supplies the phone type, app name, version and is_enc value for all
     * builders.
     */
    private static AppInfomationUtils appBaseInfo = new AppInfomationUtils();

    /**
     * The single-argument form always builds the plain envelope and returns a raw Map with the
     * same single "req" entry.
     */
    public static Map createPostPair(Map<String, Object> itemMap) {
        return createPostPair(itemMap, false);
    }

    /**
     * The returned map has exactly one entry, "req", whose value is the whole envelope JSON text,
     * ready to send as one form field.
     */
    public static Map<String, String> createPostPair(Map<String, Object> itemMap, boolean isEnc) {

        String requestParam = getJSONParams(itemMap, isEnc);
        Map<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("req", requestParam);
        return mapParam;
    }

    /**
     * Returns the unencrypted envelope as Base64 of its platform-default bytes, with no "req="
     * prefix.
     */
    public static String createGetUrl(Map<String, Object> itemMap) {
        String requestParam = getJSONParams(itemMap, false);
        return Base64.encode(requestParam.getBytes());
    }

    /**
     * The name is the MD5 hex of "url?base64envelope", so it changes whenever the URL, any
     * parameter or an envelope field such as version changes.
     */
    public static String getUrlCachaName(String url, Map<String, Object> itemMap) {
        return MD5Utils.toMD5(String.format("%s?%s", url, createGetUrl(itemMap)));
    }

    /**
     * Merges all maps in the list into one item and returns a one-element list holding a map with
     * the single "req" entry.
     */
    @Deprecated
    public static List<Map<String, String>> getTokenURL_NameValuePair(Context context, List<Map<String, Object>> list) {
        return getTokenURL_NameValuePair(getJSONParams(context, list));
    }

    /**
     * Builds the same envelope as the list builder, Base64-encoded and prefixed with "req=" for a
     * query string.
     */
    @Deprecated
    public static String getUrlKey_Value(Context context, List<Map<String, Object>> list) {
        String requestParam = getJSONParams(context, list);
        return "req=" + Base64.encode(requestParam.getBytes());
    }

    private static List<Map<String, String>> getTokenURL_NameValuePair(String requestParam) {

        // Always one element: a map with only the "req" key.
        List<Map<String, String>> parameters = new LinkedList<Map<String, String>>();

        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("req", requestParam);
        parameters.add(reqMap);
        return parameters;
    }

    /**
     * Returns a map rather than a list, but with the same single "req" entry as the list forms.
     */
    @Deprecated
    public static Map<String, String> getNameValuePair(Context context, List<Map<String, Object>> list) {
        return getNameValueMap(getJSONParams(context, list));
    }

    private static Map<String, String> getNameValueMap(String requestParam) {

        Map<String, String> map = new HashMap<String, String>();

        map.put("req", requestParam);
        return map;
    }

    /**
     * Builds the same one-element list as getTokenURL_NameValuePair; the two private helpers
     * produce identical results.
     */
    @Deprecated
    public static List<Map<String, String>> getTokenURL_NameValuePair_SendWorks(Context context, List<Map<String, Object>> list) {
        return getTokenURL_NameValuePair_SendWorks(getJSONParams(context, list));
    }

    private static List<Map<String, String>> getTokenURL_NameValuePair_SendWorks(String requestParam) {

        List<Map<String, String>> parameters = new LinkedList<Map<String, String>>();

        Map<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("req", requestParam);
        parameters.add(reqMap);
        return parameters;
    }

    /**
     * Flattens the list of maps into one item object. JSONObject.put replaces existing keys, so a
     * key repeated in a later map overwrites the earlier value.
     */
    private static String getJSONParams(Context context, List<Map<String, Object>> list) {

        String phonetype = appBaseInfo.getPhoneType();
        String appName = appBaseInfo.getAppName();
        // appBaseInfo derives is_enc from the shared flag, and the same flag picks the branch
        // below.
        int isEncrypt = appBaseInfo.getEncrypt(mIsEncrypt);
        QLog.i(TAG, "is_enc=" + isEncrypt);
        String version = appBaseInfo.getVersion(context.getApplicationContext(), true);

        JSONObject result = new JSONObject();
        JSONObject item = new JSONObject();
        try {

            // A null or empty list gives an empty item "{}", which is still signed and sent.
            if (null != list && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Map<String, Object> map = list.get(i);
                    Set<Map.Entry<String, Object>> set = map.entrySet();
                    for (Map.Entry<String, Object> entry : set) {
                        String itemName = entry.getKey();
                        Object itemValue = entry.getValue();
                        // Only Integer, Boolean, String, Long and Double values are copied; any
                        // other type, or a null value, is skipped without error.
                        if (itemValue instanceof Integer) {
                            item.put(itemName, (Integer) itemValue);
                        } else if (itemValue instanceof Boolean) {
                            item.put(itemName, (Boolean) itemValue);
                        } else if (itemValue instanceof String) {
                            item.put(itemName, (String) itemValue);
                        } else if (itemValue instanceof Long) {
                            item.put(itemName, (Long) itemValue);
                        } else if (itemValue instanceof Double) {
                            item.put(itemName, (Double) itemValue);
                        }
                    }
                }
            }

            QLog.i(TAG, "item=" + item.toString());
            if (mIsEncrypt) {
                // Encrypted branch: the item JSON bytes are XXTEA-encrypted and then
                // Base64-encoded. Both the signature and param use that Base64 text, so param is a
                // string rather than an object.
                byte[] encrypted = XXTeaUtils.encrypt(item.toString().getBytes(), XX_KEY.getBytes());

                String base64Encode = Base64.encode(encrypted);
                QLog.i(TAG, "base64Encode:" + base64Encode);
                StringBuffer sb = new StringBuffer();
                sb.append(START_KEY);
                sb.append(base64Encode);
                sb.append(END_KEY);
                String md5 = MD5Utils.toMD5(sb.toString());
                // A 32-character MD5 hex string keeps characters 5 through 23, so sign_code is 19
                // characters long. MD5Utils always returns 32 characters, so the indexes stay in
                // range.
                result.put("sign_code", md5.substring(5, md5.length() - 8));
                result.put("param", base64Encode);
            } else {
                // Plain branch: the signature covers item.toString(), and param carries the same
                // object nested inside the envelope.
                String sourceKey = START_KEY + item.toString() + END_KEY;
                String sign = MD5Utils.toMD5(sourceKey);
                result.put("sign_code", sign.substring(5, sign.length() - 8));
                result.put("param", item);
            }
            result.put("version", version);
            result.put("ctime", 1);
            result.put("is_enc", isEncrypt);
            result.put("app_name", appName);
            result.put("os_type", phonetype);
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and the partly built envelope is still
            // returned, possibly without sign_code or the app fields.
            e.printStackTrace();
        }

        QLog.i(TAG, "ALL Params=" + result.toString());

        return result.toString();
    }

    /**
     * Map-based builder behind createPostPair and createGetUrl. Unlike the list form, it takes the
     * encryption flag as an argument, reads the application context itself, also copies JSONArray
     * values, and catches any Exception.
     */
    private static String getJSONParams(Map<String, Object> itemMap, boolean isEnc) {

        String phonetype = appBaseInfo.getPhoneType();
        String appName = appBaseInfo.getAppName();
        // The isEnc argument, not mIsEncrypt, picks both the is_enc value and the branch.
        int isEncrypt = appBaseInfo.getEncrypt(isEnc);
        QLog.i(TAG, "is_enc=" + isEncrypt);
        String version = appBaseInfo.getVersion(MyApplication.getAppContext(), true);

        JSONObject result = new JSONObject();
        JSONObject item = new JSONObject();
        try {

            // A null itemMap throws here, and the catch below then returns "{}" because nothing
            // has been put yet.
            Set<Map.Entry<String, Object>> set = itemMap.entrySet();
            for (Map.Entry<String, Object> entry : set) {
                String itemName = entry.getKey();
                Object itemValue = entry.getValue();
                if (itemValue instanceof Integer) {
                    item.put(itemName, (Integer) itemValue);
                } else if (itemValue instanceof Boolean) {
                    item.put(itemName, (Boolean) itemValue);
                } else if (itemValue instanceof String) {
                    item.put(itemName, (String) itemValue);
                } else if (itemValue instanceof Long) {
                    item.put(itemName, (Long) itemValue);
                } else if (itemValue instanceof Double) {
                    item.put(itemName, (Double) itemValue);
                } else if (itemValue instanceof JSONArray) {
                    // JSONArray values are accepted only by this builder; the list-based and ad
                    // builders drop them.
                    item.put(itemName, (JSONArray) itemValue);
                }
            }


            QLog.i(TAG, "item=" + item.toString());
            QLog.i(TAG, "mIsEncrypt:" + isEnc);
            if (isEnc) {
                byte[] encrypted = XXTeaUtils.encrypt(item.toString().getBytes(), XX_KEY.getBytes());

                String base64Encode = Base64.encode(encrypted);
                QLog.i(TAG, "base64Encode:" + base64Encode);
                StringBuffer sb = new StringBuffer();
                sb.append(START_KEY);
                sb.append(base64Encode);
                sb.append(END_KEY);
                String md5 = MD5Utils.toMD5(sb.toString());
                result.put("sign_code", md5.substring(5, md5.length() - 8));
                result.put("param", base64Encode);
            } else {
                String sourceKey = START_KEY + item.toString() + END_KEY;
                String sign = MD5Utils.toMD5(sourceKey);
                QLog.d(TAG, "未加密=" + item.toString());
                result.put("sign_code", sign.substring(5, sign.length() - 8));
                result.put("param", item);
            }
            result.put("version", version);
            result.put("ctime", 1);
            result.put("is_enc", isEncrypt);
            result.put("app_name", appName);
            result.put("os_type", phonetype);
        } catch (Exception e) {
            e.printStackTrace();
        }

        QLog.i(TAG, "ALL Params=" + result.toString());

        return result.toString();
    }

    /**
     * Forces the shared flag to false before building, so ad requests go out unencrypted and later
     * list-based calls also see false. The result is Base64 with a "req=" prefix.
     */
    public static String createGetUrlOnlyAd(Map<String, Object> itemMap) {
        mIsEncrypt = false;
        String requestParam = getJSONParamsOnlyAd(itemMap);
        return "req=" + Base64.encode(requestParam.getBytes());
    }

    /**
     * Adds device and connection fields straight into the caller's map and replaces any values
     * under the same keys. The map must therefore be mutable, and it stays changed after the call.
     */
    private static String getJSONParamsOnlyAd(Map<String, Object> itemMap) {

        Context context = MyApplication.getAppContext();
        itemMap.put("os", "0");
        itemMap.put("ua", AppInfomationUtils.getUserAgent());
        itemMap.put("conn", NetWorkHelper.getAPNType(context));
        itemMap.put("carrier", NetWorkHelper.getNetworkOperatorName(context));
        itemMap.put("osv", DeviceIdentify.getOSVersion());
        itemMap.put("mac", DeviceIdentify.MAC(context));
        itemMap.put("device_type", "phone");
        itemMap.put("imeio", DeviceIdentify.IMEI(context));
        itemMap.put("aid", DeviceIdentify.getAndroidID());

        String phonetype = appBaseInfo.getPhoneType();
        String appName = appBaseInfo.getAppName();
        // is_enc and the branch both come from mIsEncrypt, which createGetUrlOnlyAd has just set
        // to false.
        int isEncrypt = appBaseInfo.getEncrypt(mIsEncrypt);
        String version = appBaseInfo.getVersion(context, true);
        QLog.d("BootAdManager", "ver=" + version);
        JSONObject result = new JSONObject();
        JSONObject item = new JSONObject();
        try {

            Set<Map.Entry<String, Object>> set = itemMap.entrySet();
            for (Map.Entry<String, Object> entry : set) {
                String itemName = entry.getKey();
                Object itemValue = entry.getValue();
                // As in the list builder, only Integer, Boolean, String, Long and Double values
                // are kept, so any added device field of another type is dropped.
                if (itemValue instanceof Integer) {
                    item.put(itemName, (Integer) itemValue);
                } else if (itemValue instanceof Boolean) {
                    item.put(itemName, (Boolean) itemValue);
                } else if (itemValue instanceof String) {
                    item.put(itemName, (String) itemValue);
                } else if (itemValue instanceof Long) {
                    item.put(itemName, (Long) itemValue);
                } else if (itemValue instanceof Double) {
                    item.put(itemName, (Double) itemValue);
                }
            }


            QLog.i(TAG, "item=" + item.toString());
            if (mIsEncrypt) {
                byte[] encrypted = XXTeaUtils.encrypt(item.toString().getBytes(), XX_KEY.getBytes());

                String base64Encode = Base64.encode(encrypted);
                StringBuffer sb = new StringBuffer();
                sb.append(START_KEY);
                sb.append(base64Encode);
                sb.append(END_KEY);
                String md5 = MD5Utils.toMD5(sb.toString());
                result.put("sign_code", md5.substring(5, md5.length() - 8));
                result.put("param", base64Encode);
            } else {
                String sourceKey = START_KEY + item.toString() + END_KEY;
                String sign = MD5Utils.toMD5(sourceKey);
                result.put("sign_code", sign.substring(5, sign.length() - 8));
                result.put("param", item);
            }
            result.put("version", version);
            result.put("os_type", phonetype);
            result.put("app_name", appName);
            result.put("ctime", 1);
            result.put("is_enc", isEncrypt);
            // The IMEI is also put at envelope level, alongside the imeio entry inside the item.
            result.put("imei", DeviceIdentify.IMEI(context));
        } catch (Exception e) {
            e.printStackTrace();
        }


        QLog.i(TAG, "ALL Params=" + result.toString());

        return result.toString();
    }
}
