package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the recommended feed: the work under other.works, with the title, cover and cover
 * size the feed shows in place of the work's own.
 */
public class FirstRecommendList {
    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;
    @SerializedName("img_info")
    private ImgInfoBean imgInfo;
    @SerializedName("other")
    private OtherBean other;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public ImgInfoBean getImg_info() {
        return imgInfo;
    }

    public OtherBean getOther() {
        return other;
    }

    public static class ImgInfoBean {
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class OtherBean {
        @SerializedName("works")
        private WorksInfo works;

        public WorksInfo getWorks() {
            return works;
        }
    }
}
