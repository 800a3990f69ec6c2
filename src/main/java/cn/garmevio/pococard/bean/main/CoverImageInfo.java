/*
 * Serializable Gson model describing a cover image file: its URL, extension, name, type, size and
 * pixel dimensions, owner id, media id, and a nested ExifInfo. Gson maps each snake_case JSON key
 * to a camelCase field through SerializedName. The nested ExifInfo also implements Serializable,
 * which Java serialization needs in order to write this field along with the rest of the object.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoverImageInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form's version check stable, so compatible
     * changes to the class do not make previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 9207197226889550315L;
    @SerializedName("exif_info")
    private ExifInfo exifInfo;

    @SerializedName("file_url")
    private String fileUrl;

    @SerializedName("file_ext")
    private String fileExt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("file_type")
    private int fileType;

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("width")
    private int width;

    @SerializedName("media_id")
    private int mediaId;

    /**
     * Held as an int, so a JSON number above 2147483647 cannot be stored, and Gson reports a parse
     * error instead of wrapping the value.
     */
    @SerializedName("file_size")
    private int fileSize;

    @SerializedName("height")
    private int height;

    public void setExifInfo(ExifInfo exifInfo) {
        this.exifInfo = exifInfo;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Lists every field except exifInfo and wraps even int values in single quotes, so the output
     * is not valid JSON despite the snake_case key names.
     */
    @Override
    public String toString() {
        return "CoverImageInfo{" +
                "file_url = '" + fileUrl + '\'' +
                ",file_ext = '" + fileExt + '\'' +
                ",user_id = '" + userId + '\'' +
                ",file_type = '" + fileType + '\'' +
                ",file_name = '" + fileName + '\'' +
                ",width = '" + width + '\'' +
                ",media_id = '" + mediaId + '\'' +
                ",file_size = '" + fileSize + '\'' +
                ",height = '" + height + '\'' +
                "}";
    }
}
