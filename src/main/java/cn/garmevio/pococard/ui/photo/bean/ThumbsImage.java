/*
 * Describes one local image folder for a picker: its cover image path, thumbnail path, folder name
 * and path, image count, cover image id and latest modification time. Instances are Serializable
 * and compare by modification time. Equality covers every field except the folder path.
 */
package cn.garmevio.pococard.ui.photo.bean;

import java.io.Serializable;

/**
 * 此类是本地文件夹项的实体类
 */
public class ThumbsImage implements Serializable, Comparable<ThumbsImage> {

    /**
     * Keep this value unchanged while the serialized field layout stays compatible, so stored or
     * passed instances still deserialize.
     */
    private static final long serialVersionUID = 1L;
    //此文件夹下的图片数量
    private int childCount;
    //封面图片的本地路径
    private String data_name;
    //图片的ID
    private int image_id;
    //最后修改时间
    private long modifiedTime;
    //文件夹名
    private String folder_name;
    //缩略图路径
    private String thumbs_name;
    //文件夹路径
    private String folder_path;

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getThumbs_name() {
        return thumbs_name;
    }

    public void setThumbs_name(String thumbs_name) {
        this.thumbs_name = thumbs_name;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getFolder_path() {
        return folder_path;
    }

    public void setFolder_path(String folder_path) {
        this.folder_path = folder_path;
    }

    @Override
    public String toString() {
        return "ThumbsImage [image_id=" + image_id + ", folder_name=" + folder_name + ", thumbs_name=" + thumbs_name
                + ", data_name=" + data_name + ", childCount=" + childCount + ", folder_path=" + folder_path + ", modifiedTime=" + modifiedTime
                + "]";
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same six fields that equals checks. folder_path is
        // left out of both, so two folders that differ only in path hash and compare as equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + childCount;
        result = prime * result + ((data_name == null) ? 0 : data_name.hashCode());
        result = prime * result + image_id;
        // Folds the 64-bit time into an int by XOR-ing its high and low 32 bits, the same mixing
        // Long.hashCode uses.
        result = prime * result + (int) (modifiedTime ^ (modifiedTime >>> 32));
        result = prime * result + ((folder_name == null) ? 0 : folder_name.hashCode());
        result = prime * result + ((thumbs_name == null) ? 0 : thumbs_name.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match rather than instanceof, so a subclass instance is never
        // equal to a plain ThumbsImage.
        if (getClass() != obj.getClass())
            return false;
        ThumbsImage other = (ThumbsImage) obj;
        if (childCount != other.childCount)
            return false;
        // Compares the strings null-safely: two null names match, while a null and a non-null name
        // do not.
        if (data_name == null) {
            if (other.data_name != null)
                return false;
        } else if (!data_name.equals(other.data_name))
            return false;
        if (image_id != other.image_id)
            return false;
        if (modifiedTime != other.modifiedTime)
            return false;
        if (folder_name == null) {
            if (other.folder_name != null)
                return false;
        } else if (!folder_name.equals(other.folder_name))
            return false;
        if (thumbs_name == null) {
            if (other.thumbs_name != null)
                return false;
        } else if (!thumbs_name.equals(other.thumbs_name))
            return false;
        return true;
    }

    @Override
    public int compareTo(ThumbsImage another) {
        // Orders by modifiedTime, oldest first. Long.compare avoids the overflow a subtraction
        // could give. Any two items with the same time compare as 0 even when equals returns
        // false, which matters if they are kept in a sorted set or map.
        return Long.compare(this.modifiedTime, another.modifiedTime);
    }
}
