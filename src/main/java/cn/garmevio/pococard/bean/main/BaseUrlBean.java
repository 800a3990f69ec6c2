package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

/**
 * The API host the server hands out, e.g. "http://host", to which "/v1_1/" is appended.
 */
public class BaseUrlBean {
    @SerializedName("api_url")
    private String apiUrl;

    public String getApi_url() {
        return apiUrl;
    }
}
