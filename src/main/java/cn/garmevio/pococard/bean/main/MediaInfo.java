/*
 * Describes one media file as carried in JSON: its URL, extension, name, type code, owner and
 * media ids, pixel size, byte size and nested EXIF data. Gson fills the fields by the keys in the
 * annotations, and the getters and setters only copy values in and out under camelCase names.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    /**
     * Fixed so that Java-serialized copies stay readable after members change; altering this
     * number makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1112992015479561452L;
    /**
     * Each annotation pins the JSON key, so renaming a field leaves the wire format alone. A key
     * absent from the JSON leaves 0 or null, which can't be told apart from a real 0.
     */
    @SerializedName("file_url")
    private String file_url;
    @SerializedName("file_ext")
    private String file_ext;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("file_type")
    private int file_type;
    @SerializedName("file_name")
    private String file_name;
    @SerializedName("width")
    private int width;
    /**
     * Null when exif_info is absent. Java serialization of a MediaInfo writes this object too, so
     * ExifInfo must be serializable whenever it is set.
     */
    @SerializedName("exif_info")
    private ExifInfo exif_info;
    @SerializedName("media_id")
    private int media_id;
    /**
     * Sizes above 2,147,483,647 do not fit: a value of 3,000,000,000 in the JSON makes Gson fail
     * to parse the whole object.
     */
    @SerializedName("file_size")
    private int file_size;
    @SerializedName("height")
    private int height;

    public void setFileUrl(String file_url) {
        this.file_url = file_url;
    }

    public String getFileUrl() {
        return file_url;
    }

    public void setFileExt(String file_ext) {
        this.file_ext = file_ext;
    }

    public String getFileExt() {
        return file_ext;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public int getUserId() {
        return user_id;
    }

    public void setFileType(int file_type) {
        this.file_type = file_type;
    }

    public int getFileType() {
        return file_type;
    }

    public void setFileName(String file_name) {
        this.file_name = file_name;
    }

    public String getFileName() {
        return file_name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setExifInfo(ExifInfo exif_info) {
        this.exif_info = exif_info;
    }

    public ExifInfo getExifInfo() {
        return exif_info;
    }

    public void setMediaId(int media_id) {
        this.media_id = media_id;
    }

    public int getMediaId() {
        return media_id;
    }

    public void setFileSize(int file_size) {
        this.file_size = file_size;
    }

    public int getFileSize() {
        return file_size;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Every value is quoted, numbers included, so a width of 640 prints as width = '640'.
        return
                "MediaInfo{" +
                        "file_url = '" + file_url + '\'' +
                        ",file_ext = '" + file_ext + '\'' +
                        ",user_id = '" + user_id + '\'' +
                        ",file_type = '" + file_type + '\'' +
                        ",file_name = '" + file_name + '\'' +
                        ",width = '" + width + '\'' +
                        ",exif_info = '" + exif_info + '\'' +
                        ",media_id = '" + media_id + '\'' +
                        ",file_size = '" + file_size + '\'' +
                        ",height = '" + height + '\'' +
                        "}";
    }
}
