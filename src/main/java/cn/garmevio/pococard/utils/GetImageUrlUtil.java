/*
 * Turns a stored image address into one ready to load. An optional size type is passed to the
 * matching ImgUrlSizeUtil method, which inserts that flag before the extension, and any http: or
 * https: scheme is then stripped. A result that begins with "file" is returned as it is, and every
 * other result gets "http:" put in front.
 */
package cn.garmevio.pococard.utils;

public class GetImageUrlUtil {

    /**
     * Each constant is the exact flag text that the matching ImgUrlSizeUtil method inserts, so
     * sizeType must equal one of these strings to have any effect.
     */
    public static final String SIZE_W120 = "_W120";
    public static final String SIZE_W240 = "_W240";
    public static final String SIZE_W480 = "_W480";
    public static final String SIZE_W640 = "_W640";
    public static final String SIZE_W960 = "_W960";
    public static final String SIZE_W1920 = "_W1920";
    public static final String SIZE_S240 = "_S240";
    public static final String SIZE_S64 = "_S64";


    public static String getLoadUrl(String sizeType, String imgUrl) {
        if (sizeType != null) {
            if (sizeType.equals(SIZE_W120)) {
                imgUrl = ImgUrlSizeUtil.get120(imgUrl);
            } else if (sizeType.equals(SIZE_W240)) {
                imgUrl = ImgUrlSizeUtil.get240(imgUrl);
            } else if (sizeType.equals(SIZE_W480)) {
                imgUrl = ImgUrlSizeUtil.get480(imgUrl);
            } else if (sizeType.equals(SIZE_W640)) {
                imgUrl = ImgUrlSizeUtil.get640(imgUrl);
            } else if (sizeType.equals(SIZE_W960)) {
                imgUrl = ImgUrlSizeUtil.get960(imgUrl);
            } else if (sizeType.equals(SIZE_W1920)) {
                imgUrl = ImgUrlSizeUtil.get1920(imgUrl);
            } else if (sizeType.equals(SIZE_S240)) {
                imgUrl = ImgUrlSizeUtil.getS240(imgUrl);
            } else if (sizeType.equals(SIZE_S64)) {
                imgUrl = ImgUrlSizeUtil.getS64(imgUrl);
            }
        }
        if (ImgUrlSizeUtil.fileUrlFromOriginalUrl(imgUrl).startsWith("file")) {//文件
            return ImgUrlSizeUtil.fileUrlFromOriginalUrl(imgUrl);
        }
        return "http:" + ImgUrlSizeUtil.fileUrlFromOriginalUrl(imgUrl);
    }

}
