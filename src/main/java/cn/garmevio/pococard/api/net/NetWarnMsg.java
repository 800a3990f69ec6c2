/*
 * Shared constants for network and data outcomes: numeric codes plus user-facing texts. The texts
 * pair with the codes by name only, because nothing here maps a code to its text.
 */
package cn.garmevio.pococard.api.net;

/**
 * <p>文件描述：网络或数据错误吗，警告内容<p>
 */

public class NetWarnMsg {

    //成功
    public static  int SUCCESS = 10000;//表示完全成功

    //错误码（没有网络、数据错误、无法解析数据）
    public static final int CODE_NOT_NET = -101;
    public static final int CODE_NOT_DATA = -104;
    public static final int CODE_DATA_ERROR = -105;

    //错误码（服务器超时、上传文本的错误、上传图片的错误、传递文本和图片的错误）
    public static final int CODE_LOST_SERVER = -102;
    public static final int CODE_CONN_TIMEOUT = -103;
    public static final int CODE_IMG_TOO_BIG = -106;
    public static final int CODE_UPLOADTXT_FAIL = -107;
    public static final int CODE_UPLOADIMG_FAIL = -108;

    /**
     * NOT_DATA is the bare poor-network text, which NOT_NET and LOST_SERVER extend with a retry
     * hint; ErrorHandler shows the same bare wording as a literal.
     */
    public static final String NOT_NET = "网络不给力，请检查网络后重试";
    public static final String NOT_DATA = "网络不给力";
    public static final String DATA_ERROR = "数据错误";
    public static final String LOST_SERVER = "网络不给力，请稍后重试";
    public static final String CONN_TIMEOUT = "请求超时，请稍后重试";
    public static final String UPLOADTXT_FAIL = "发作品失败";
    public static final String UPLOADIMG_FAIL = "传图失败";
    /**
     * This is the only text here that states a limit, ten megabytes per image; nothing in this
     * class checks image size.
     */
    public static final String IMG_TOO_BIG = "传图失败(单张图片大小不能超过10M)";

    /**
     * 发送手机号验证码 手机号格式不对
     */
    public static final int PHONE_ERROR = 45000;

    /**
     * 验证验证码的时候 验证码错误
     */
    public static final int VERIFY_CODE_ERROR = 45001;

}
