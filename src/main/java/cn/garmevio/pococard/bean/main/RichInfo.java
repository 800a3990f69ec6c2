/*
 * Holds one entry of a work's blog content as read from JSON: a type string, text content, a URL,
 * a video code and cover, and a media id with its full MediaInfo. Gson maps the snake_case keys
 * onto camelCase fields, and RichList gathers these entries under its data key.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any added or
 * removed member stops previously serialized instances from being read.
 */
public class RichInfo implements Serializable {
    @SerializedName("video_code")
    private String videoCode;
    /**
     * mediaId and mediaInfo are filled independently from their own keys; nothing here checks that
     * they refer to the same media.
     */
    @SerializedName("media_id")
    private int mediaId;
    @SerializedName("type")
    private String type;
    @SerializedName("content")
    private String content;
    @SerializedName("url")
    private String url;
    @SerializedName("media_info")
    private MediaInfo mediaInfo;
    @SerializedName("video_cover")
    private String videoCover;

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    @Override
    public String toString() {
        return "RichInfo{" +
                "videoCode='" + videoCode + '\'' +
                ", mediaId=" + mediaId +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", mediaInfo=" + mediaInfo +
                ", videoCover='" + videoCover + '\'' +
                '}';
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
