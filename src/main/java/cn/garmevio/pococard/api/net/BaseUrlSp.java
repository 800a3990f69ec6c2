/*
 * Keeps the API base URL in the private "api_config" preferences file under one key. Empty or null
 * URLs are ignored, so the previous value stays, and reads return an empty string when nothing is
 * stored.
 */
package cn.garmevio.pococard.api.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.garmevio.pococard.MyApplication;

public class BaseUrlSp {

    private static final String KEY_API_URL = "key_api_url";

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public BaseUrlSp(){
        sp = MyApplication.getAppContext().getSharedPreferences("api_config",
                Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void updateApiUrl(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        editor.putString(KEY_API_URL, url);
        // commit writes synchronously, so a getApiUrl call that follows sees the new value.
        editor.commit();
    }

    public String getApiUrl(){
        return sp.getString(KEY_API_URL, "");
    }
}
