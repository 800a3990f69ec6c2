/*
 * Describes one medal attached to a work, as Gson reads it from the works_medal_info array: the
 * medal id, name and icon, a count, the work's id, and a creation time in both numeric and text
 * form. The getters and setters only copy values, and toString renders every field quoted.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class shape, so changing members
 * stops copies serialized earlier from being read.
 */
public class WorksMedalInfo implements Serializable {
    @SerializedName("medal_id")
    private int medal_id;
    @SerializedName("medal_name")
    private String medal_name;
    /**
     * The text and numeric creation times come from separate keys; neither is derived from the
     * other here, so they can disagree.
     */
    @SerializedName("create_time_str")
    private String create_time_str;
    /**
     * An int, so a JSON value above 2,147,483,647 makes Gson fail to parse the medal; a missing
     * key leaves 0.
     */
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("count")
    private int count;
    /**
     * A key missing from the JSON leaves 0 here, which is indistinguishable from a real id of 0.
     */
    @SerializedName("works_id")
    private int works_id;
    @SerializedName("medal_icon")
    private String medal_icon;

    public void setMedalId(int medal_id) {
        this.medal_id = medal_id;
    }

    public int getMedalId() {
        return medal_id;
    }

    public void setMedalName(String medal_name) {
        this.medal_name = medal_name;
    }

    public String getMedalName() {
        return medal_name;
    }

    public void setCreateTimeStr(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public String getCreateTimeStr() {
        return create_time_str;
    }

    public void setCreateTime(int create_time) {
        this.create_time = create_time;
    }

    public int getCreateTime() {
        return create_time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setWorksId(int works_id) {
        this.works_id = works_id;
    }

    public int getWorksId() {
        return works_id;
    }

    public void setMedalIcon(String medal_icon) {
        this.medal_icon = medal_icon;
    }

    public String getMedalIcon() {
        return medal_icon;
    }

    @Override
    public String toString() {
        return "WorksMedalInfo{" +
                "medal_id = '" + medal_id + '\'' +
                ",medal_name = '" + medal_name + '\'' +
                ",create_time_str = '" + create_time_str + '\'' +
                ",create_time = '" + create_time + '\'' +
                ",count = '" + count + '\'' +
                ",works_id = '" + works_id + '\'' +
                ",medal_icon = '" + medal_icon + '\'' +
                "}";
    }
}
