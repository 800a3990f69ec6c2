/*
 * Serializable Gson model for the camera metadata of an image: aperture, focal length, ISO,
 * creation time, shutter, camera make and model, and lens. Every value, including numeric-looking
 * ones such as ISO and aperture, is kept as a String, so no unit conversion or parsing happens
 * here.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExifInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized-form version check the same when compatible
     * edits recompile the class.
     */
    private static final long serialVersionUID = -3385219827187168281L;

    @SerializedName("aperture")
    private String aperture;

    @SerializedName("focal_length")
    private String focalLength;

    /**
     * Because iso is a String, Gson also accepts a JSON number here and stores its text.
     */
    @SerializedName("iso")
    private String iso;

    /**
     * createTime is a raw String whose format is whatever the JSON supplies.
     */
    @SerializedName("create_time")
    private String createTime;

    @SerializedName("shutter")
    private String shutter;

    @SerializedName("model")
    private String model;

    @SerializedName("lens")
    private String lens;

    @SerializedName("make")
    private String make;

    public void setAperture(String aperture) {
        this.aperture = aperture;
    }

    public String getAperture() {
        return aperture;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getIso() {
        return iso;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setShutter(String shutter) {
        this.shutter = shutter;
    }

    public String getShutter() {
        return shutter;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setLens(String lens) {
        this.lens = lens;
    }

    public String getLens() {
        return lens;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getMake() {
        return make;
    }

    /**
     * Includes all eight fields, labelled with names matching the JSON keys, each value wrapped in
     * single quotes; null fields print as null.
     */
    @Override
    public String toString() {
        return "ExifInfo{" +
                "aperture = '" + aperture + '\'' +
                ",focal_length = '" + focalLength + '\'' +
                ",iso = '" + iso + '\'' +
                ",create_time = '" + createTime + '\'' +
                ",shutter = '" + shutter + '\'' +
                ",model = '" + model + '\'' +
                ",lens = '" + lens + '\'' +
                ",make = '" + make + '\'' +
                "}";
    }

}
