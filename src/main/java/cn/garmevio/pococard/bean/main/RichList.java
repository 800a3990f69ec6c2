/*
 * Groups RichInfo entries under one type string, read by Gson from an object shaped like {"type":
 * ..., "data": [...]}; the list is null when data is absent.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RichList implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("data")
    private ArrayList<RichInfo> richInfo;

    public ArrayList<RichInfo> getRichInfo() {
        return richInfo;
    }

    public void setRichInfo(ArrayList<RichInfo> richInfo) {
        this.richInfo = richInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
