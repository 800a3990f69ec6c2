/*
 * Serializable Gson model for one certification entry, holding a category name and id, a type, a
 * remark, an info string and a background image string.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertifyInfo implements Serializable {
    /**
     * SerializedName here repeats the field name, so the JSON key matches what Gson would use by
     * default anyway.
     */
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("certify_type")
    private String certify_type;
    @SerializedName("remark")
    private String remark;
    /**
     * Unannotated fields map to JSON keys equal to their field names under Gson's default naming.
     */
    private String certify_info;
    private int category;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCertify_type() {
        return certify_type;
    }

    public void setCertify_type(String certify_type) {
        this.certify_type = certify_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCertify_info() {
        return certify_info;
    }

    public void setCertify_info(String certify_info) {
        this.certify_info = certify_info;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Declared after the accessors but serialized and deserialized like the other fields; its JSON
     * key is certify_bgimg.
     */
    private String certify_bgimg;

    public String getCertify_bgimg() {
        return certify_bgimg;
    }

    public void setCertify_bgimg(String certify_bgimg) {
        this.certify_bgimg = certify_bgimg;
    }
}
