/*
 * Holds the file names and keys for locally cached configuration and data. Bundled asset JSON
 * files are paired with the names of their locally stored copies.
 */
package cn.garmevio.pococard.api.common;

public class ConfigFileName {
    //手机缓存文件名字
    public static final String API_CONFIG = "api_config";

    public static final String MENU_TAG = "menu_tag";
    public static final String IS_STAND_MODEL = "is_stand_model";
    public static final String ACTIVE_TAG = "active_tag_v3";
    public static final String DRAFT_UPDATE = "draft_update";
    public static final String APP_UPDATE_REMIND = "app_update_remind_v1";

    //登录信息
    public static final String LOCAL_LOGIN_INFO = "local_login_info";
    //城市列表
    public static final String SD_CITY_LIST = "city_list_v1";

    /**
     * Names starting with ASSETS_ end in .json and refer to bundled asset files. Their SD_
     * counterparts have a version suffix instead of an extension. Changing a suffix creates a new
     * file name, so copies written under the old name are no longer read.
     */
    public static final String CATEGORY_ASSET = "category.json";
    public static final String ASSETS_SEND_SORT_FILENAME = "blog_sort.json";
    public static final String SD_SEND_SORT_FILENAME = "send_sort_v3";

    public static final String ASSETS_ALL_GENUS_FILENAME = "all_genus.json";
    public static final String SD_ALL_GENUS_FILENAME = "all_genus_v3";

    public static final String ASSETS_CAMERA_FILENAME = "camera.json";
    public static final String SD_CAMERA_FILENAME = "camera_v3";
    //assets文件夹城市列表
    public static final String ASSETS_CITY_LIST = "province_city.json";
}
