/*
 * Represents one published work as Gson parses it from a JSON object: engagement counts, author
 * profile, location, camera, recommendation flags, and nested lists of photos, medals and blog
 * content. Gson fills the annotated fields by their snake_case keys, while the few unannotated
 * fields get values only from their setters, unless the JSON happens to use the Java field names.
 * Blog content nests three levels deep: works_blog_data holds RichList groups, each holding
 * RichInfo entries that may carry a MediaInfo with EXIF data. Getters and setters only copy values
 * or references, so a list handed out is the object's own.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WorksInfo implements Serializable {
    /**
     * Fixed so that Java-serialized copies survive member changes. Java serialization also writes
     * every non-null nested object, so CoverImageInfo, IdentityInfo, WorksPhotoDataItem and the
     * other nested types must be serializable when set.
     */
    private static final long serialVersionUID = -3553263713830289632L;
    /**
     * Counters like this one are plain ints, and their setters do no range check. A missing key
     * leaves 0, which is indistinguishable from a real zero.
     */
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("detail_location")
    private String detailLocation;
    @SerializedName("copyright")
    private int copyright;
    /**
     * Kept as a single string exactly as the JSON gives it; nothing here splits or orders it.
     */
    @SerializedName("image_sort")
    private String imageSort;
    @SerializedName("bg_music")
    private String bgMusic;
    @SerializedName("category_name")
    private String categoryName;
    /**
     * Latitude and longitude are held as text, so any numeric use needs parsing by the caller; a
     * missing key leaves null.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("click_count")
    private int clickCount;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("copyright_str")
    private String copyrightStr;
    @SerializedName("recommend_count")
    private int recommendCount;
    /**
     * This and the other is_* and *_sign values are ints, not booleans. The JSON must carry
     * numbers here, and a true or false makes Gson fail to parse the work.
     */
    @SerializedName("is_region_recommend")
    private int isRegionRecommend;
    @SerializedName("create_source")
    private int createSource;
    @SerializedName("user_nickname")
    private String userNickname;
    @SerializedName("user_favourite_sign")
    private int userFavouriteSign;
    @SerializedName("works_id")
    private int worksId;
    /**
     * coverImage is a number read from cover_image, separate from the coverImageInfo object below;
     * the two are not kept in step here.
     */
    @SerializedName("cover_image")
    private int coverImage;
    @SerializedName("shoot_location")
    private String shootLocation;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_signature")
    private String userSignature;
    @SerializedName("like_count")
    private int likeCount;
    /**
     * Stored as an int, so values above 2,147,483,647 make Gson fail. createTimeStr comes from a
     * separate key and is not derived from this number.
     */
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("camera_model_id")
    private int cameraModelId;
    @SerializedName("is_moderator_recommend")
    private int isModeratorRecommend;
    @SerializedName("works_type")
    private int worksType;
    @SerializedName("user_famous_sign")
    private int userFamousSign;
    @SerializedName("tag_names")
    private String tagNames;
    @SerializedName("collect_count")
    private int collectCount;
    /**
     * Null when the key is missing and empty when the JSON has []. Its size is not tied to
     * worksPhotoCount, which comes from its own key.
     */
    @SerializedName("works_photo_data")
    private ArrayList<WorksPhotoDataItem> worksPhotoData;
    @SerializedName("share_count")
    private int shareCount;
    /**
     * Gson reads either cover_image_info or media_info into this field. If both appear, each
     * assignment overwrites the last, so the later key in the JSON wins, and output always uses
     * cover_image_info. RichInfo reads the same media_info key as a MediaInfo, while here it
     * becomes a CoverImageInfo.
     */
    @SerializedName(value = "cover_image_info", alternate = {"media_info"})
    private CoverImageInfo coverImageInfo;
    /**
     * A String here, although MediaInfo reads user_id as an int. Gson turns a JSON number into its
     * text form, so both 123 and "123" read in as "123".
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("is_homepage_recommend")
    private int isHomepageRecommend;
    @SerializedName("poi_type")
    private String poiType;
    /**
     * category and categoryName come from separate keys and are not cross-checked; the same holds
     * for the camera brand and model ids against their name fields.
     */
    @SerializedName("category")
    private int category;
    @SerializedName("camera_brand_id")
    private int cameraBrandId;
    @SerializedName("is_editor_recommend")
    private int isEditorRecommend;
    @SerializedName("view_count")
    private int viewCount;
    @SerializedName("works_comment_access")
    private int worksCommentAccess;
    @SerializedName("visitor_like_status")
    private int visitorLikeStatus;
    @SerializedName("visitor_collect_status")
    private int visitorCollectStatus;
    private boolean textOpen;
    private boolean textOverLength;

    @SerializedName("works_photo_count")
    private int worksPhotoCount;
    /**
     * Unannotated like textOpen, so it is 0 after parsing and changes only through setPosition,
     * unless the JSON carries a key named position.
     */
    private int position;
    /**
     * The Java name differs from the key: a search for works_url lands here, and getLink and
     * setLink are its accessors.
     */
    @SerializedName("works_url")
    private String link;
    @SerializedName("visitor_album_status")
    private int visitorAlbumStatus;
    @SerializedName("is_medal")
    private int isMedal;
    @SerializedName("user_is_moderator")
    private int userIsModerator;
    @SerializedName("is_essence")
    private int isEssence;
    @SerializedName("user_is_pocosite_master")
    private int userIsPocositeMaster;
    /**
     * Null when works_medal_info is absent; each element is a WorksMedalInfo read from that array.
     * isMedal comes from its own key and is not derived from this list.
     */
    @SerializedName("works_medal_info")
    private ArrayList<WorksMedalInfo> worksMedalInfos;
    @SerializedName("create_time_str")
    private String createTimeStr;
    /**
     * isLikeLoading, isFirstEnterApp and richHtml below are unannotated too. By default Gson maps
     * them by field name, so the matching JSON keys would be these Java names, not snake_case.
     */
    private boolean isLikeLoading;
    @SerializedName("works_popularity")
    private String worksPopularity;
    @SerializedName("visitor_follow_status")
    private int visitorFollowStatus;
    private boolean isFirstEnterApp;
    private String richHtml;
    /**
     * Each RichList groups RichInfo entries under a type. richHtml is a separate string, and
     * nothing here builds it from this list.
     */
    @SerializedName("works_blog_data")
    private ArrayList<RichList> worksBlogData;
    @SerializedName("is_top")
    private int is_top;
    /*******************************身份认证*************************************/
    @SerializedName("user_identity_info")
    private IdentityInfo user_identity_info;
    /******************************相机信息字段*************************************/
    @SerializedName("camera_brand_name")
    private String cameraBrandName;
    /**
     * Both names arrive from their own keys alongside cameraBrandId and cameraModelId, so a
     * missing key leaves null even when the id is set.
     */
    @SerializedName("camera_model_name")
    private String cameraModelName;

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    /**
     * Null when user_identity_info is absent from the JSON.
     */
    public IdentityInfo getUser_identity_info() {
        return user_identity_info;
    }

    public void setUser_identity_info(IdentityInfo user_identity_info) {
        this.user_identity_info = user_identity_info;
    }

    /**
     * Uses boolean bean-style accessors, so the field isFirstEnterApp is written through
     * setFirstEnterApp; search for that name to find its writers.
     */
    public boolean isFirstEnterApp() {
        return isFirstEnterApp;
    }

    public void setFirstEnterApp(boolean firstEnterApp) {
        isFirstEnterApp = firstEnterApp;
    }

    /**
     * Held as a string, unlike the int counters, so it is stored as the JSON gives it and not
     * parsed here.
     */
    public String getWorksPopularity() {
        return worksPopularity;
    }

    public void setWorksPopularity(String worksPopularity) {
        this.worksPopularity = worksPopularity;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setDetailLocation(String detailLocation) {
        this.detailLocation = detailLocation;
    }

    public String getDetailLocation() {
        return detailLocation;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public int getCopyright() {
        return copyright;
    }

    public void setImageSort(String imageSort) {
        this.imageSort = imageSort;
    }

    public String getImageSort() {
        return imageSort;
    }

    public void setBgMusic(String bgMusic) {
        this.bgMusic = bgMusic;
    }

    public String getBgMusic() {
        return bgMusic;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCopyrightStr(String copyrightStr) {
        this.copyrightStr = copyrightStr;
    }

    public String getCopyrightStr() {
        return copyrightStr;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setIsRegionRecommend(int isRegionRecommend) {
        this.isRegionRecommend = isRegionRecommend;
    }

    public int getIsRegionRecommend() {
        return isRegionRecommend;
    }

    public void setCreateSource(int createSource) {
        this.createSource = createSource;
    }

    public int getCreateSource() {
        return createSource;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserFavouriteSign(int userFavouriteSign) {
        this.userFavouriteSign = userFavouriteSign;
    }

    public int getUserFavouriteSign() {
        return userFavouriteSign;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setCoverImage(int coverImage) {
        this.coverImage = coverImage;
    }

    public int getCoverImage() {
        return coverImage;
    }

    public void setShootLocation(String shootLocation) {
        this.shootLocation = shootLocation;
    }

    public String getShootLocation() {
        return shootLocation;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCameraModelId(int cameraModelId) {
        this.cameraModelId = cameraModelId;
    }

    public int getCameraModelId() {
        return cameraModelId;
    }

    public void setIsModeratorRecommend(int isModeratorRecommend) {
        this.isModeratorRecommend = isModeratorRecommend;
    }

    public int getIsModeratorRecommend() {
        return isModeratorRecommend;
    }

    public void setWorksType(int worksType) {
        this.worksType = worksType;
    }

    public int getWorksType() {
        return worksType;
    }

    public void setUserFamousSign(int userFamousSign) {
        this.userFamousSign = userFamousSign;
    }

    public int getUserFamousSign() {
        return userFamousSign;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it show up
     * in this work.
     */
    public void setWorksPhotoData(ArrayList<WorksPhotoDataItem> worksPhotoData) {
        this.worksPhotoData = worksPhotoData;
    }

    /**
     * Returns the internal list, so adding or removing items through it changes this work. It may
     * be null.
     */
    public ArrayList<WorksPhotoDataItem> getWorksPhotoData() {
        return worksPhotoData;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    /**
     * Replacing coverImageInfo does not touch coverImage, the separate numeric cover_image value.
     */
    public void setCoverImageInfo(CoverImageInfo coverImageInfo) {
        this.coverImageInfo = coverImageInfo;
    }

    public CoverImageInfo getCoverImageInfo() {
        return coverImageInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIsHomepageRecommend(int isHomepageRecommend) {
        this.isHomepageRecommend = isHomepageRecommend;
    }

    public int getIsHomepageRecommend() {
        return isHomepageRecommend;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setCameraBrandId(int cameraBrandId) {
        this.cameraBrandId = cameraBrandId;
    }

    public int getCameraBrandId() {
        return cameraBrandId;
    }

    public void setIsEditorRecommend(int isEditorRecommend) {
        this.isEditorRecommend = isEditorRecommend;
    }

    public int getIsEditorRecommend() {
        return isEditorRecommend;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Prints the fields from commentCount through viewCount in declaration order, each quoted; the
     * members declared after viewCount do not appear in this output. worksPhotoData prints through
     * ArrayList.toString, which calls each item's toString.
     */
    @Override
    public String toString() {
        return
                "WorksInfo{" +
                        "comment_count = '" + commentCount + '\'' +
                        ",detail_location = '" + detailLocation + '\'' +
                        ",copyright = '" + copyright + '\'' +
                        ",image_sort = '" + imageSort + '\'' +
                        ",bg_music = '" + bgMusic + '\'' +
                        ",category_name = '" + categoryName + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",click_count = '" + clickCount + '\'' +
                        ",description = '" + description + '\'' +
                        ",title = '" + title + '\'' +
                        ",copyright_str = '" + copyrightStr + '\'' +
                        ",recommend_count = '" + recommendCount + '\'' +
                        ",is_region_recommend = '" + isRegionRecommend + '\'' +
                        ",create_source = '" + createSource + '\'' +
                        ",user_nickname = '" + userNickname + '\'' +
                        ",user_favourite_sign = '" + userFavouriteSign + '\'' +
                        ",works_id = '" + worksId + '\'' +
                        ",cover_image = '" + coverImage + '\'' +
                        ",shoot_location = '" + shootLocation + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        ",user_avatar = '" + userAvatar + '\'' +
                        ",user_signature = '" + userSignature + '\'' +
                        ",like_count = '" + likeCount + '\'' +
                        ",create_time = '" + createTime + '\'' +
                        ",camera_model_id = '" + cameraModelId + '\'' +
                        ",is_moderator_recommend = '" + isModeratorRecommend + '\'' +
                        ",works_type = '" + worksType + '\'' +
                        ",user_famous_sign = '" + userFamousSign + '\'' +
                        ",tag_names = '" + tagNames + '\'' +
                        ",collect_count = '" + collectCount + '\'' +
                        ",works_photo_data = '" + worksPhotoData + '\'' +
                        ",share_count = '" + shareCount + '\'' +
                        ",cover_image_info = '" + coverImageInfo + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",is_homepage_recommend = '" + isHomepageRecommend + '\'' +
                        ",poi_type = '" + poiType + '\'' +
                        ",category = '" + category + '\'' +
                        ",camera_brand_id = '" + cameraBrandId + '\'' +
                        ",is_editor_recommend = '" + isEditorRecommend + '\'' +
                        ",view_count = '" + viewCount + '\'' +
                        "}";
    }

    /**
     * An int from works_comment_access; like the visitor_*_status values, it is not interpreted
     * anywhere in this class.
     */
    public int getWorksCommentAccess() {
        return worksCommentAccess;
    }

    public void setWorksCommentAccess(int worksCommentAccess) {
        this.worksCommentAccess = worksCommentAccess;
    }

    public int getVisitorLikeStatus() {
        return visitorLikeStatus;
    }

    public void setVisitorLikeStatus(int visitorLikeStatus) {
        this.visitorLikeStatus = visitorLikeStatus;
    }

    public int getVisitorCollectStatus() {
        return visitorCollectStatus;
    }

    public void setVisitorCollectStatus(int visitorCollectStatus) {
        this.visitorCollectStatus = visitorCollectStatus;
    }

    /**
     * textOpen and textOverLength are separate flags with no link between them in this class;
     * setting one leaves the other as it was.
     */
    public boolean isTextOpen() {
        return textOpen;
    }

    public void setTextOpen(boolean textOpen) {
        this.textOpen = textOpen;
    }

    public boolean isTextOverLength() {
        return textOverLength;
    }

    public void setTextOverLength(boolean textOverLength) {
        this.textOverLength = textOverLength;
    }

    /**
     * Read from works_photo_count. It can differ from getWorksPhotoData().size(), since each comes
     * from its own key.
     */
    public int getWorksPhotoCount() {
        return worksPhotoCount;
    }

    public void setWorksPhotoCount(int worksPhotoCount) {
        this.worksPhotoCount = worksPhotoCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the works_url value, or null when the JSON lacks that key.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getVisitorAlbumStatus() {
        return visitorAlbumStatus;
    }

    public void setVisitorAlbumStatus(int visitorAlbumStatus) {
        this.visitorAlbumStatus = visitorAlbumStatus;
    }

    public int getIsMedal() {
        return isMedal;
    }

    public void setIsMedal(int isMedal) {
        this.isMedal = isMedal;
    }

    public int getUserIsModerator() {
        return userIsModerator;
    }

    public void setUserIsModerator(int userIsModerator) {
        this.userIsModerator = userIsModerator;
    }

    public int getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(int isEssence) {
        this.isEssence = isEssence;
    }

    public int getUserIsPocositeMaster() {
        return userIsPocositeMaster;
    }

    public void setUserIsPocositeMaster(int userIsPocositeMaster) {
        this.userIsPocositeMaster = userIsPocositeMaster;
    }

    /**
     * Returns the stored list reference, so edits through it change this work. It is null when
     * works_medal_info was absent.
     */
    public ArrayList<WorksMedalInfo> getWorksMedalInfos() {
        return worksMedalInfos;
    }

    public void setWorksMedalInfos(ArrayList<WorksMedalInfo> worksMedalInfos) {
        this.worksMedalInfos = worksMedalInfos;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * False after parsing JSON that lacks an isLikeLoading key; otherwise only setLikeLoading
     * changes it.
     */
    public boolean isLikeLoading() {
        return isLikeLoading;
    }

    public void setLikeLoading(boolean likeLoading) {
        isLikeLoading = likeLoading;
    }

    public int getVisitorFollowStatus() {
        return visitorFollowStatus;
    }

    public void setVisitorFollowStatus(int visitorFollowStatus) {
        this.visitorFollowStatus = visitorFollowStatus;
    }

    /**
     * Returns whatever setRichHtml stored, or a value from a JSON key named richHtml. It is null
     * otherwise, since no snake_case key maps to it.
     */
    public String getRichHtml() {
        return richHtml;
    }

    public void setRichHtml(String richHtml) {
        this.richHtml = richHtml;
    }

    /**
     * Returns the stored list reference. It is null when works_blog_data was absent, so callers
     * must check before iterating.
     */
    public ArrayList<RichList> getWorksBlogData() {
        return worksBlogData;
    }

    public void setWorksBlogData(ArrayList<RichList> worksBlogData) {
        this.worksBlogData = worksBlogData;
    }

    public String getCameraBrandName() {
        return cameraBrandName;
    }

    public void setCameraBrandName(String cameraBrandName) {
        this.cameraBrandName = cameraBrandName;
    }

    public String getCameraModelName() {
        return cameraModelName;
    }

    public void setCameraModelName(String cameraModelName) {
        this.cameraModelName = cameraModelName;
    }
}
