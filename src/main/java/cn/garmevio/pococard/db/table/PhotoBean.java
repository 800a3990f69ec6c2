/*
 * Plain mutable holder with one getter and one setter per field and no validation; the defaults
 * are 0, false and null until set.
 */
package cn.garmevio.pococard.db.table;

/**
 * A photo from MediaStore: its id, path, date in seconds, place and pick state.
 */
public class PhotoBean {

    private int photo_local_id;
    private String photo_local_path;
    private long photo_date;
    /**
     * The pick state; it starts false, and nothing in this class ties it to pickNum.
     */
    private boolean photo_item_isSel;
    private double longitude;
    private double latitude;
    private int pickNum;
    /**
     * QueryPhotoUtil matches this by exact equality against the festival condition.
     */
    private String festival;
    /**
     * QueryPhotoUtil compares this with the year suffix added, so 2019 matches a condition titled
     * 2019年.
     */
    private String year;
    /**
     * Must be empty, null or an integer string: QueryPhotoUtil parses it, turning 03 into 3月, and
     * any other value throws NumberFormatException.
     */
    private String month;
    /**
     * Matched by exact equality with the condition titles in QueryPhotoUtil.
     */
    private String city;

    public int getPhoto_local_id() {
        return photo_local_id;
    }

    public void setPhoto_local_id(int photo_local_id) {
        this.photo_local_id = photo_local_id;
    }

    public String getPhoto_local_path() {
        return photo_local_path;
    }

    public void setPhoto_local_path(String photo_local_path) {
        this.photo_local_path = photo_local_path;
    }

    public long getPhoto_date() {
        return photo_date;
    }

    public void setPhoto_date(long photo_date) {
        this.photo_date = photo_date;
    }

    public boolean isPhoto_item_isSel() {
        return photo_item_isSel;
    }

    public void setPhoto_item_isSel(boolean photo_item_isSel) {
        this.photo_item_isSel = photo_item_isSel;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getPickNum() {
        return pickNum;
    }

    public void setPickNum(int pickNum) {
        this.pickNum = pickNum;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
