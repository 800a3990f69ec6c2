/*
 * Gives the int codes that tell a Handler which result a message carries. Codes are grouped in
 * bands of hundreds by feature, for example 800s for user info, 1200s for messages and 1300s for
 * works actions. In most pairs success is an even number and failure is the next odd one. The
 * class declares only static constants, and being abstract it cannot be instantiated directly.
 * Values are not globally unique: a few codes are shared by two names, so a handler cannot tell
 * those names apart from the code alone.
 */
package cn.garmevio.pococard.api.common;

// 以下都是handler的key值
public abstract class HandlerKey {
    /**
     * 4000 is the largest code here, lies outside every result band, and has no failure partner.
     */
    public static final int MSG_RESET_TIME              = 4000;     //重置时间
    /**
     * Codes 100 to 104 describe a generic request result. Network results use 100 and 101, and
     * error has its own code, 104, separate from the fail code.
     */
    public static final int MSG_REQUEST_DATA_SUCCESS    = 100;
    public static final int MSG_REQUEST_DATA_FAIL       = 101;
    /**
     * Cache results, 102 and 103, let a handler tell data read from local storage apart from data
     * fetched over the network.
     */
    public static final int MSG_CACHE_DATA_SUCCESS      = 102;
    public static final int MSG_CACHE_DATA_FAIL         = 103;
    public static final int MSG_REQUEST_ERROR           = 104;
    /**
     * Login uses 250 and 251 and logout uses 248 and 249. They share the 200s with the password,
     * cover and account-binding codes from 252 to 259.
     */
    public static final int MSG_REQUEST_LOGIN_SUCCESS   = 250;
    public static final int MSG_REQUEST_LOGIN_FAIL      = 251;
    public static final int MSG_LOGOUT_SUCCESS          = 248;
    public static final int MSG_LOGOUT_FAIL             = 249;

    public static final int MSG_MODIFY_PWD_SUCCESS      = 256;          //修改密码成功
    public static final int MSG_MODIFY_PWD_FAIL         = 257;          //修改密码失败

    public static final int MSG_GET_BACK_PWD_SUCCESS    = 258;         //找回密码成功
    public static final int MSG_GET_BACK_PWD_FAIL       = 259;          //找回密码失败

    public static final int MSG_BACK_IMG_SUCCESS        = 252;          //更新封面成功
    public static final int MSG_BACK_IMG_FAIL           = 253;          //更新封面失败

    public static final int MSG_BIND_OLD_POCO_SUCCESS   = 254;          //绑定老号成功
    public static final int MSG_BIND_OLD_POCO_FAIL      = 255;          //绑定老号失败

    /**
     * Registration SMS results take the lowest pair, 200 and 201.
     */
    public static final int MSG_SEND_REG_MESSAGE_SUCCESS= 200;          //发送注册短信成功
    public static final int MSG_SEND_REG_MESSAGE_FAIL   = 201;          //发送注册短信失败

    /**
     * 302 and 303 are also the values of MSG_GET_BACK_PWD_MSG_SUCCESS and
     * MSG_GET_BACK_PWD_MSG_FAIL. A message with 302 matches both names, and the two names can't be
     * separate case labels in one switch.
     */
    public static final int MSG_SEND_BIND_MESSAGE_SUCCESS = 302;        //发送绑定短信或获取验证码接口成功
    public static final int MSG_SEND_BIND_MESSAGE_FAIL    = 303;        //发送绑定短信或获取验证码接口失败

    /**
     * The 300s continue with partner binding at 304 and 305 and unbinding at 306 and 307. Phone
     * binding sits below them at 300 and 301.
     */
    public static final int MSG_BIND_PARTNER_SUCCESS    = 304;//老号绑定h5账号成功
    public static final int MSG_BIND_PARTNER_FAIL       = 305;//老号绑定h5账号失败

    public static final int MSG_UNBIND_PARTNER_SUCCESS  = 306;//老号解绑h5账号成功
    public static final int MSG_UNBIND_PARTNER_FAIL     = 307;//老号解绑h5账号失败

    public static final int MSG_BIND_PHONE_SUCCESS      = 300;//绑定手机成功
    public static final int MSG_BIND_PHONE_FAIL         = 301;//绑定手机失败

    /**
     * These share 302 and 303 with the bind-SMS codes above, so any handler that receives them
     * must tell the two requests apart some other way.
     */
    public static final int MSG_GET_BACK_PWD_MSG_SUCCESS = 302;//获取验证码成功
    public static final int MSG_GET_BACK_PWD_MSG_FAIL     = 303;//获取验证码失败

    /**
     * In the 800s, 800 fetches user info, 802 initializes it and 804 fetches brief info. The 820s
     * hold detailed info and honours, and the 830s hold collect and cancel-collect results.
     */
    public static final int MSG_USER_INFO_SUCCESS       = 800;          //获取大用户信息成功
    public static final int MSG_USER_INFO_FAIL          = 801;          //获取大用户信息失败
    public static final int MSG_INIT_USER_INFO_SUCCESS       = 802;          //初始化大用户信息成功
    public static final int MSG_INIT_USER_INFO_FAIL          = 803;          //初始化大用户信息失败
    public static final int MSG_BRIEF_USER_INFO_SUCCESS       = 804;          //获取全部简略用户信息成功
    public static final int MSG_BRIEF_USER_INFO_FAIL          = 805;          //获取全部简略用户信息失败

    public static final int MSG_DETAIL_USER_INFO_SUCCESS       = 820;          //获取详细用户信息成功
    public static final int MSG_DETAIL_USER_INFO_FAIL          = 821;          //获取详细用户信息失败

    public static final int MSG_HONOUR_SUCCESS       = 822;          //获取用户荣誉成功
    public static final int MSG_HONOUR_FAIL          = 823;          //获取用户荣誉失败

    public static final int MSG_COLLECT_WORK_SUCCESS       = 830;          //收藏作品成功
    public static final int MSG_COLLECT_WORK_FAIL          = 831;          //收藏作品失败

    public static final int MSG_COLLECT_ARTICLE_SUCCESS       = 832;          //收藏素材成功
    public static final int MSG_COLLECT_ARTICLE_FAIL          = 833;          //收藏素材失败

    public static final int MSG_ARTICLE_COLLECT_ARTICLE_SUCCESS       = 834;          //作品收藏成功
    public static final int MSG_ARTICLE_COLLECT_ARTICLE_FAIL          = 835;          //作品收藏失败

    public static final int MSG_CANCEL_COLLECT_SUCCESS       = 836;          //取消收藏素材成功
    public static final int MSG_CANCEL_COLLECT_FAIL          = 837;          //取消收藏素材失败

    /**
     * The 900s cover work details at 900 and 901 and adding or cancelling a work collection from
     * 910 to 913.
     */
    public static final int MSG_DETAIL_WORKS_SUCCESS     = 900;          //获取作品详情成功
    public static final int MSG_DETAIL_WORKS_FAIL        = 901;          //获取作品详情失败

    public static final int MSG_ADD_WORKS_COLLECT_SUCCESS       = 910;          //添加作品收藏成功
    public static final int MSG_ADD_WORKS_COLLECT_FAIL          = 911;          //添加作品收藏失败

    public static final int MSG_CANCEL_WORKS_COLLECT_SUCCESS       = 912;          //取消作品收藏成功
    public static final int MSG_CANCEL_WORKS_COLLECT_FAIL          = 913;          //取消作品收藏失败

    /**
     * The 1300s cover actions on works. They are listed out of order, but each value from 1300 to
     * 1333 is used exactly once.
     */
    public static final int MSG_WORKS_LIKE_SUCCESS       = 1312;          //作品喜欢成功
    public static final int MSG_WORKS_LIKE_FAIL          = 1313;          //作品喜欢失败

    public static final int MSG_WORKS_DEL_WORK_SUCCESS       = 1310;          //作品删除成功
    public static final int MSG_WORKS_DEL_WORK_FAIL          = 1311;          //作品删除失败

    public static final int MSG_WORKS_CREATE_ALBUM_SUCCESS = 1314;          //作品成功加入指定专辑成功
    public static final int MSG_WORKS_CREATE_ALBUM_FAIL    = 1315;          //作品成功加入指定专辑失败

    public static final int MSG_WORKS_UPDATE_ALBUM_STATUS_SUCCESS = 1316;          //作品批量加入收藏状态成功
    public static final int MSG_WORKS_UPDATE_ALBUM_STATUS_FAIL    = 1317;          //作品批量加入收藏状态失败

    /**
     * 1318 has no failure code, and the next value, 1319, is already the comment-report success
     * code.
     */
    public static final int MSG_WORKS_CAMERA_DATA_SUCCESS = 1318;          //获取作品信息界面摄影参数成功

    /**
     * This pair starts on an odd number, 1319 and 1320, so here success is odd and failure is
     * even, unlike most pairs.
     */
    public static final int MSG_WORKS_INFORM_COMMENT_SUCCESS = 1319;          //评论举报
    public static final int MSG_WORKS_INFORM_COMMENT_FAIL    = 1320;          //评论举报

    /**
     * A single code, 1321, for a work that cannot be viewed. It is separate from the detail-fetch
     * failure code, 901.
     */
    public static final int MSG_WORKS_CAN_NOT_VISIT = 1321;          //作品集如果用户身份是妙微境并且作品不存在，或者验证不通过

    public static final int MSG_WORKS_INFO_USER_INDENTIFY_SUCCESS = 1322;          //作品集用户身份
    public static final int MSG_WORKS_INFO_USER_INDENTIFY_FAIL = 1323;          //作品集用户身份

    /**
     * Recommend, essence and pin-to-top results fill 1324 to 1333, in set-then-cancel order.
     */
    public static final int MSG_CREATE_RECOMMEND_WORK_SUCCESS  = 1324; //设置推荐作品成功
    public static final int MSG_CREATE_RECOMMEND_WORK_FAIL  = 1325; //设置推荐作品失败

    public static final int MSG_CANCEL_RECOMMEND_WORK_SUCCESS  = 1326; //取消推荐作品成功
    public static final int MSG_CANCEL_RECOMMEND_WORK_FAIL  = 1327; //取消推荐作品失败

    public static final int MSG_CREATE_ESSENCE_WORK_SUCCESS  = 1328; //设置精华作品成功
    public static final int MSG_CREATE_ESSENCE_WORK_FAIL  = 1329; //设置精华作品失败

    public static final int MSG_CANCEL_ESSENCE_WORK_SUCCESS  = 1330; //取消精华作品成功
    public static final int MSG_CANCEL_ESSENCE_WORK_FAIL  = 1331; //取消精华作品失败

    public static final int MSG_WORKS_TO_TOP_SUCCESS  = 1332; //作品置顶成功
    public static final int MSG_WORK_TO_TOP_FAIL  = 1333; //作品置顶失败

    /**
     * User album delete and update results, 1306 to 1309, sit below the work-delete pair, 1310.
     */
    public static final int MSG_WORKS_DEL_USER_ALBUM_SUCCESS       = 1308;          //删除用户专辑成功
    public static final int MSG_WORKS_DEL_USER_ALBUM_FAIL          = 1309;          //删除用户专辑失败

    public static final int MSG_WORKS_UPDATE_USER_ALBUM_SUCCESS       = 1306;          //添加用户专辑成功
    public static final int MSG_WORKS_UPDATE_USER_ALBUM_FAIL          = 1307;          //添加用户专辑失败

    /**
     * The home page ad result uses 500 and 501.
     */
    public static final int MSG_ADNONSTOP_SUCCESS   = 500;//首页广告
    public static final int MSG_ADNONSTOP_FAIL       = 501;//首页广告

    /**
     * Token handling moves through save (600/601), check (602/603) and refresh (604/605), each
     * with its own pair.
     */
    public static final int MSG_SAVETOKEN_SUCCESS       = 600;//存储token以及时间
    public static final int MSG_SAVETOKEN_FAIL          = 601;//存储token以及时间

    public static final int MSG_CHECK_TOKEN_SUCCESS     = 602;//判定token时间
    public static final int MSG_CHECK_TOKEN_FAIL        = 603;//判定token时间

    public static final int MSG_REFRESH_TOKEN_SUCCESS   = 604;//刷新token
    public static final int MSG_REFRESH_TOKEN_FAIL      = 605;//刷新token

    /**
     * 700 and 701 carry the result for the header of the user's own page.
     */
    public static final int MSG_HEAD_SUCCESS            = 700;//我的页头
    public static final int MSG_HEAD_FAIL               = 701;//我的页头

    /**
     * The 1200s cover messages. List, clear, reminder, chat, blacklist, unread count and
     * official-list results run from 1200 to 1217.
     */
    public static final int MSG_MESSAGE_LIST_SUCCESS    = 1200;//消息列表
    public static final int MSG_MESSAGE_LIST_FAIL       = 1201;//消息列表

    public static final int MSG_MESSAGE_CLEAR_OFFICIAL_SUCCESS    = 1202;//清空官方消息
    public static final int MSG_MESSAGE_CLEAR_OFFICIAL_FAIL       = 1203;//清空官方消息

    public static final int MSG_MESSAGE_CLEAR_NOTIFY_SUCCESS    = 1204;//清空提醒消息
    public static final int MSG_MESSAGE_CLEAR_NOTIFY_FAIL       = 1205;//清空提醒消息

    public static final int MSG_MESSAGE_REMIND_LIST_SUCCESS    = 1206;//提醒列表
    public static final int MSG_MESSAGE_REMIND_LIST_FAIL       = 1207;//提醒列表

    public static final int MSG_MESSAGE_DELETE_CHAT_SUCCESS    = 1208;//删除私信列表
    public static final int MSG_MESSAGE_DELETE_CHAT_FAIL       = 1209;//删除私信列表

    public static final int MSG_MESSAGE_CHAT_LIST_SUCCESS    = 1210;//私信列表
    public static final int MSG_MESSAGE_CHAT_LIST_FAIL       = 1211;//私信列表

    public static final int MSG_MESSAGE_ADD_CHAT_SUCCESS    = 1212;//添加至黑名单
    public static final int MSG_MESSAGE_ADD_CHAT_FAIL       = 1213;//添加至黑名单

    public static final int MSG_MESSAGE_UN_READ_COUNT_SUCCESS    = 1214;//未读消息数量
    public static final int MSG_MESSAGE_UN_READ_COUNT_FAIL       = 1215;//未读消息数量

    public static final int MSG_MESSAGE_OFFICIAL_LIST_SUCCESS    = 1216;//官方消息列表
    public static final int MSG_MESSAGE_OFFICIAL_LIST_FAIL       = 1217;//官方消息列表

    /**
     * 2100 and 2101 are also the values of MSG_BEST_POCOER_TAB_SUCCESS and
     * MSG_BEST_POCOER_TAB_FAIL, so a handler gets the same code for both requests.
     */
    public static final int MSG_BLOG_SETTINGS_SUCCESS            = 2100;//设置信息
    public static final int MSG_BLOG_SETTINGS_FAIL               = 2101;//设置信息

    /**
     * These share their values with the settings codes just above.
     */
    public static final int MSG_BEST_POCOER_TAB_SUCCESS            = 2100;//最具影响力pocoer
    public static final int MSG_BEST_POCOER_TAB_FAIL               = 2101;//最具影响力pocoer

    /**
     * Article tabs use the 1700s, album info the 1600s and location the 1500s.
     */
    public static final int MSG_Article_TAB_SUCCESS            = 1700;//资讯界面tab
    public static final int MSG_Article_TAB_FAIL               = 1701;//资讯界面tab

    public static final int MSG_ALBUM_INFO_SUCCESS            = 1600;//专辑详情
    public static final int MSG_ALBUM_INFO_FAIL               = 1601;//专辑详情

    /**
     * Getting a location (1500/1501) and turning it into place information (1502/1503) have
     * separate pairs, so each step reports its own result.
     */
    public static final int MSG_GET_LOCATION_SUCCESS            = 1500;//定位成功
    public static final int MSG_GET_LOCATION_FAIL               = 1501;//定位失败

    public static final int MSG_LOCATION_INFO_SUCCESS            = 1502;//地理位置解析成功
    public static final int MSG_LOCATION_INFO_FAIL               = 1503;//地理位置解析失败

    /**
     * Tag pages use 1300 to 1303 and reports use 1304 and 1305, the start of the works band.
     */
    public static final int MSG_WORKS_TAG_NEW_SUCCESS            = 1300;//最新标签页
    public static final int MSG_WORKS_TAG_NEW_FAIL               = 1301;//最新标签页

    public static final int MSG_WORKS_TAG_HOT_SUCCESS            = 1302;//热门标签页
    public static final int MSG_WORKS_TAG_HOT_FAIL               = 1303;//热门标签页

    public static final int MSG_WORKS_INFORM_SUCCESS            = 1304;//举报
    public static final int MSG_WORKS_INFORM_FAIL               = 1305;//举报

    /**
     * Third-party collect and cancel results use 1400 to 1403.
     */
    public static final int MSG_IMG_COLLECT_SUCCESS            = 1400;//第三方收藏
    public static final int MSG_IMG_COLLECT_FAIL               = 1401;//第三方收藏

    public static final int MSG_IMG_CANCEL_COLLECT_SUCCESS     = 1402;//第三方收藏
    public static final int MSG_IMG_CANCEL_COLLECT_FAIL        = 1403;//第三方收藏

    /**
     * Here the order is reversed: success is 404 and failure is 403.
     */
    public static final int MSG_GET_PUSH_SUCCESS            = 404;//推送打开记录成功
    public static final int MSG_GET_PUSH_FAIL               = 403;//推送打开记录失败
    /**
     * Marking one item read has only a success code, 400. Mark-all-read uses 401 for success and
     * 402 for failure, so success is odd here.
     */
    public static final int MSG_SET_READ_SUCCESS            = 400;//设置已读成功
    public static final int MSG_SET_ALL_READ_SUCCESS        = 401;//设置全部已读成功
    public static final int MSG_SET_ALL_READ_FAIL           = 402;//设置全部已读失败

    /**
     * Comment list, delete and add results fill 1000 to 1005, and follow and unfollow results fill
     * 1100 to 1103.
     */
    public static final int MSG_REPLY_LIST_SUCCESS           = 1000;//回复列表成功
    public static final int MSG_REPLY_LIST_FAIL              = 1001;//回复列表失败
    public static final int MSG_DEL_COMMENT_SUCCESS          = 1002;//删除评论成功
    public static final int MSG_DEL_COMMENT_FAIL             = 1003;//删除评论失败
    public static final int MSG_ADD_COMMENT_SUCCESS          = 1004;//添加评论成功
    public static final int MSG_ADD_COMMENT_FAIL             = 1005;//添加评论失败

    public static final int MSG_ADD_FOLLOW_SUCCESS           = 1100;//关注成功
    public static final int MSG_ADD_FOLLOW_FAIL              = 1101;//关注失败
    public static final int MSG_CANCLE_FOLLOW_SUCCESS        = 1102;//取消关注成功
    public static final int MSG_CANCLE_FOLLOW_FAIL           = 1103;//取消关注失败

    /**
     * Music checks have three outcomes. 1902 marks a track that is no longer valid, separate from
     * the general failure, 1901.
     */
    public static final int MSG_CHECK_MUSIC_SUCCESS           = 1900;//检测音乐成功
    public static final int MSG_CHECK_MUSIC_FAIL              = 1901;//检测音乐失败
    public static final int MSG_CHECK_MUSIC_INVALID_FAIL     = 1902;//检测音乐失效

    /**
     * Video check results use 2000 and 2001.
     */
    public static final int MSG_CHECK_VIDEO_SUCCESS           = 2000;//检测视频成功
    public static final int MSG_CHECK_VIDEO_FAIL              = 2001;//检测视频失败

    /**
     * 3000 is a single code with no success or failure variant. It asks for the image viewer to be
     * shown.
     */
    public static final int MSG_SHOW_IMAGE_WATCHER          = 3000;//弹图

    /**
     * Reading a picture's EXIF data uses 1800 and 1801.
     */
    public static final int MSG_GET_EXIF_SUCCESS            = 1800;//图片EXIF
    public static final int MSG_GET_EXIF_FAIL               = 1801;//图片EXIF

}
