/*
 * Serializable Gson model of a user's identity flags and descriptive texts across three roles
 * (moderator, favourite and pocosite master), plus an editor flag and a list of CertifyInfo
 * entries. Most fields map snake_case JSON keys to camelCase names via SerializedName. The fields
 * moderator_str, certify_list, pocosite_master_str and user_favourite_str instead keep the JSON
 * spelling as field names. Role membership is stored as int flags such as isModerator rather than
 * booleans, so values are kept exactly as the JSON sends them.
 */
package cn.garmevio.pococard.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IdentityInfo implements Serializable {
    @SerializedName("user_moderator_category_desc")
    private String userModeratorCategoryDesc;

    @SerializedName("user_favourite_desc")
    private String userFavouriteDesc;

    @SerializedName("user_pocosite_name")
    private String userPocositeName;

    /**
     * Background image fields hold the raw string from JSON; nothing here checks that it is a URL
     * or path.
     */
    @SerializedName("user_pocosite_bgimg")
    private String userPocositeBgimg;

    @SerializedName("user_favourite_bgimg")
    private String userFavouriteBgimg;

    /**
     * Role flags such as this one are ints taken directly from JSON. A missing key leaves 0,
     * because Gson does not set absent fields and ints default to 0.
     */
    @SerializedName("is_user_favourite")
    private int isUserFavourite;

    @SerializedName("user_moderator_category_bgimg")
    private String userModeratorCategoryBgimg;

    /**
     * Same int-flag convention as isUserFavourite.
     */
    @SerializedName("is_pocosite_master")
    private int isPocositeMaster;

    /**
     * Same int-flag convention as isUserFavourite.
     */
    @SerializedName("is_moderator")
    private int isModerator;

    /**
     * userModeratorCategory is a plain int. Its readable name arrives separately in
     * userModeratorCategoryName, and nothing here keeps the two consistent.
     */
    @SerializedName("user_moderator_category")
    private int userModeratorCategory;

    @SerializedName("user_favourite_remark")
    private String userFavouriteRemark;

    @SerializedName("user_moderator_category_name")
    private String userModeratorCategoryName;

    @SerializedName("user_pocosite_desc")
    private String userPocositeDesc;

    /**
     * Pocosite id is an int, so a JSON value outside int range makes Gson fail the whole parse.
     */
    @SerializedName("user_pocosite_id")
    private int userPocositeId;

    @SerializedName("user_favourite_category")
    private int userFavouriteCategory;

    /**
     * The field name keeps the JSON spelling, so the accessors are getModerator_str and
     * setModerator_str rather than camelCase forms.
     */
    @SerializedName("moderator_str")
    private String moderator_str;

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList of CertifyInfo. Because
     * CertifyInfo is Serializable, the list serializes with this object. A missing key leaves the
     * field null rather than empty.
     */
    @SerializedName("certify_list")
    private ArrayList<CertifyInfo> certify_list;

    @SerializedName("pocosite_master_str")
    private String pocosite_master_str;

    @SerializedName("user_favourite_str")
    private String user_favourite_str;

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public ArrayList<CertifyInfo> getCertify_list() {
        return certify_list;
    }

    /**
     * Stores the given list reference without copying; passing null clears it.
     */
    public void setCertify_list(ArrayList<CertifyInfo> certify_list) {
        this.certify_list = certify_list;
    }

    public void setUserModeratorCategoryDesc(String userModeratorCategoryDesc) {
        this.userModeratorCategoryDesc = userModeratorCategoryDesc;
    }

    public String getUserModeratorCategoryDesc() {
        return userModeratorCategoryDesc;
    }

    public void setUserFavouriteDesc(String userFavouriteDesc) {
        this.userFavouriteDesc = userFavouriteDesc;
    }

    public String getUserFavouriteDesc() {
        return userFavouriteDesc;
    }

    public void setUserPocositeName(String userPocositeName) {
        this.userPocositeName = userPocositeName;
    }

    public String getUserPocositeName() {
        return userPocositeName;
    }

    public void setUserPocositeBgimg(String userPocositeBgimg) {
        this.userPocositeBgimg = userPocositeBgimg;
    }

    public String getUserPocositeBgimg() {
        return userPocositeBgimg;
    }

    public void setUserFavouriteBgimg(String userFavouriteBgimg) {
        this.userFavouriteBgimg = userFavouriteBgimg;
    }

    public String getUserFavouriteBgimg() {
        return userFavouriteBgimg;
    }

    /**
     * Setters and getters for the is_ flags take and return int, so callers compare against
     * numbers rather than testing a boolean.
     */
    public void setIsUserFavourite(int isUserFavourite) {
        this.isUserFavourite = isUserFavourite;
    }

    public int getIsUserFavourite() {
        return isUserFavourite;
    }

    public void setUserModeratorCategoryBgimg(String userModeratorCategoryBgimg) {
        this.userModeratorCategoryBgimg = userModeratorCategoryBgimg;
    }

    public String getUserModeratorCategoryBgimg() {
        return userModeratorCategoryBgimg;
    }

    public void setIsPocositeMaster(int isPocositeMaster) {
        this.isPocositeMaster = isPocositeMaster;
    }

    public int getIsPocositeMaster() {
        return isPocositeMaster;
    }

    public void setIsModerator(int isModerator) {
        this.isModerator = isModerator;
    }

    public int getIsModerator() {
        return isModerator;
    }

    public void setUserModeratorCategory(int userModeratorCategory) {
        this.userModeratorCategory = userModeratorCategory;
    }

    public int getUserModeratorCategory() {
        return userModeratorCategory;
    }

    public void setUserFavouriteRemark(String userFavouriteRemark) {
        this.userFavouriteRemark = userFavouriteRemark;
    }

    public String getUserFavouriteRemark() {
        return userFavouriteRemark;
    }

    public void setUserModeratorCategoryName(String userModeratorCategoryName) {
        this.userModeratorCategoryName = userModeratorCategoryName;
    }

    public String getUserModeratorCategoryName() {
        return userModeratorCategoryName;
    }

    public void setUserPocositeDesc(String userPocositeDesc) {
        this.userPocositeDesc = userPocositeDesc;
    }

    public String getUserPocositeDesc() {
        return userPocositeDesc;
    }

    public void setUserPocositeId(int userPocositeId) {
        this.userPocositeId = userPocositeId;
    }

    public int getUserPocositeId() {
        return userPocositeId;
    }

    public void setUserFavouriteCategory(int userFavouriteCategory) {
        this.userFavouriteCategory = userFavouriteCategory;
    }

    public int getUserFavouriteCategory() {
        return userFavouriteCategory;
    }

    /**
     * Prints every field except certify_list and isEditor, using the JSON key names as labels and
     * single quotes around each value, including ints.
     */
    @Override
    public String toString() {
        return "IdentityInfo{" +
                "user_moderator_category_desc = '" + userModeratorCategoryDesc + '\'' +
                ",user_favourite_desc = '" + userFavouriteDesc + '\'' +
                ",user_pocosite_name = '" + userPocositeName + '\'' +
                ",user_pocosite_bgimg = '" + userPocositeBgimg + '\'' +
                ",user_favourite_bgimg = '" + userFavouriteBgimg + '\'' +
                ",is_user_favourite = '" + isUserFavourite + '\'' +
                ",user_moderator_category_bgimg = '" + userModeratorCategoryBgimg + '\'' +
                ",is_pocosite_master = '" + isPocositeMaster + '\'' +
                ",is_moderator = '" + isModerator + '\'' +
                ",user_moderator_category = '" + userModeratorCategory + '\'' +
                ",user_favourite_remark = '" + userFavouriteRemark + '\'' +
                ",user_moderator_category_name = '" + userModeratorCategoryName + '\'' +
                ",user_pocosite_desc = '" + userPocositeDesc + '\'' +
                ",user_pocosite_id = '" + userPocositeId + '\'' +
                ",user_favourite_category = '" + userFavouriteCategory + '\'' +
                ",moderator_str = '" + moderator_str + '\'' +
                ",pocosite_master_str = '" + pocosite_master_str + '\'' +
                ",user_favourite_str = '" + user_favourite_str + '\'' +
                "}";
    }

    /**
     * Accessors for the three _str fields keep the underscore names, matching the fields rather
     * than the camelCase style of the other accessors.
     */
    public void setModerator_str(String moderator_str) {
        this.moderator_str = moderator_str;
    }

    public String getModerator_str() {
        return moderator_str;
    }

    public String getPocosite_master_str() {
        return pocosite_master_str;
    }

    public void setPocosite_master_str(String pocosite_master_str) {
        this.pocosite_master_str = pocosite_master_str;
    }


    public String getUser_favourite_str() {
        return user_favourite_str;
    }

    public void setUser_favourite_str(String user_favourite_str) {
        this.user_favourite_str = user_favourite_str;
    }

    /**
     * Declared after toString and absent from its output, yet mapped from is_editor like the other
     * fields. Like the other role flags, it stays 0 when the key is missing.
     */
    @SerializedName("is_editor")
    private int isEditor;

    public int getIsEditor() {
        return isEditor;
    }

    public void setIsEditor(int isEditor) {
        this.isEditor = isEditor;
    }
}
