/*
 * Builds the server base URL once, when the class loads, and holds the relative endpoint paths
 * that PocoApi uses. The stored API address from BaseUrlSp is used, and DEFAULT_HOST only when it
 * is empty.
 */
package cn.garmevio.pococard.api.common;

import android.text.TextUtils;

import cn.garmevio.pococard.api.net.BaseUrlSp;

import java.io.File;

public class ApiConfig {

    private static String HOST;
    private static final String DEFAULT_HOST = "http://api.app-host.example";
    private static final String TEST_HOST = "http://t-app-api.app-host.example";
    public static final long TIME_OUT = 10;

    public static String BASE_URL;

    static {
        // HOST is set only in this static block, which runs once per process. A newly stored API
        // address therefore does not change HOST until the app restarts.
        BaseUrlSp baseUrlSp = new BaseUrlSp();
        HOST = TextUtils.isEmpty(baseUrlSp.getApiUrl()) ? DEFAULT_HOST : baseUrlSp.getApiUrl();
        BASE_URL = HOST + File.separator + "v1_1" + File.separator;
    }

    //-----------------------------------------接口地址---------------------------------------------
    //获取接口地址配置
    public static final String  BASIC_GET_API_CONFIG        = "basic/get_api_config";

    //获取重点推荐作品列表
    public static final String  RANK_GET_HOMEPAGE_RECOMMEND_LIST        = "rank/get_homepage_recommend_list";

    //获取作品详情页信息
    public static final String  WORKS_GET_WORKS_INFO        = "works/get_works_info";

}
