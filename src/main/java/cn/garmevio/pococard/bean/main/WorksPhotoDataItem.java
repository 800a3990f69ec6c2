/*
 * Holds one photo entry of a works listing decoded from JSON by Gson. Each field is tied to its
 * JSON key by a SerializedName annotation, so the Java names can differ from the snake_case keys.
 * Gson fills the private fields directly, and the setters and getters give the rest of the code
 * plain access. Because the class is Serializable, Java serialization also walks the nested
 * MediaInfo, so that type has to be serializable as well.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorksPhotoDataItem implements Serializable{

    /**
     * Fixed stream id, so a serialized instance still reads back after compatible field edits.
     * Changing this number makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -5134763252514275310L;

    /**
     * A key missing from the JSON leaves its field at the Java default: 0 for every int here, and
     * null for the String and MediaInfo fields.
     */
    @SerializedName("visitor_album_id")
    private int visitorAlbumId;
    @SerializedName("fav_count")
    private int favCount;
    @SerializedName("create_time_str")
    private String createTimeStr;
    /**
     * Nested JSON object decoded into MediaInfo. It is null when media_info is absent or null in
     * the JSON.
     */
    @SerializedName("media_info")
    private MediaInfo mediaInfo;
    /**
     * Held as an int, unlike the text form in createTimeStr. A JSON number beyond 2147483647 does
     * not fit, and Gson fails the parse instead of truncating it.
     */
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("visitor_album_status")
    private int visitorAlbumStatus;
    @SerializedName("media_id")
    private int mediaId;
    @SerializedName("works_id")
    private int worksId;
    @SerializedName("description")
    private String description;
    @SerializedName("click_count")
    private int clickCount;
    @SerializedName("view_count")
    private int viewCount;

    public void setVisitorAlbumId(int visitorAlbumId) {
        this.visitorAlbumId = visitorAlbumId;
    }

    public int getVisitorAlbumId() {
        return visitorAlbumId;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setVisitorAlbumStatus(int visitorAlbumStatus) {
        this.visitorAlbumStatus = visitorAlbumStatus;
    }

    public int getVisitorAlbumStatus() {
        return visitorAlbumStatus;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Prints every field under its JSON key, with each value in single quotes. mediaInfo prints
     * through its own toString, and a null value shows as the word null, for example description =
     * 'null'.
     */
    @Override
    public String toString() {
        return "WorksPhotoDataItem{" +
                "visitor_album_id = '" + visitorAlbumId + '\'' +
                ",fav_count = '" + favCount + '\'' +
                ",create_time_str = '" + createTimeStr + '\'' +
                ",media_info = '" + mediaInfo + '\'' +
                ",create_time = '" + createTime + '\'' +
                ",visitor_album_status = '" + visitorAlbumStatus + '\'' +
                ",media_id = '" + mediaId + '\'' +
                ",works_id = '" + worksId + '\'' +
                ",description = '" + description + '\'' +
                ",click_count = '" + clickCount + '\'' +
                ",view_count = '" + viewCount + '\'' +
                "}";
    }
}
