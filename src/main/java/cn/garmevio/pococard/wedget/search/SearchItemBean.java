/*
 * Holds one filter choice: a title, an optional date and photo count, the category it belongs to
 * and whether it is picked. The adapter reads the title and selection flag to draw a chip and
 * flips the flag on taps, and the view matches picked items by title. Equality and hash code use
 * only the title, so two beans with the same title but a different date, count, type or selection
 * are equal and collapse to one entry in a hash set or as a map key.
 */
package cn.garmevio.pococard.wedget.search;

public class SearchItemBean {
    /**
     * 名称
     */
    private String title;
    /**
     * 日期
     */
    private long date;
    /**
     * 照片数量
     */
    private int photoCount;
    /**
     * 当前筛选给容器 类型
     */
    private SearchItemType type;
    /**
     * 选中状态
     */
    private boolean isSelect;

    public SearchItemBean() {
    }

    /**
     * Date and photo count stay at 0.
     */
    public SearchItemBean(String title, SearchItemType type, boolean isSelect) {
        this.title = title;
        this.type = type;
        this.isSelect = isSelect;
    }

    public SearchItemBean(String title, int photoCount, SearchItemType type, boolean isSelect) {
        this.title = title;
        this.date = date;
        this.photoCount = photoCount;
        this.type = type;
        this.isSelect = isSelect;
    }

    /**
     * Photo count stays at 0.
     */
    public SearchItemBean(String title, long date, SearchItemType type, boolean isSelect) {
        this.title = title;
        this.date = date;
        this.type = type;
        this.isSelect = isSelect;
    }

    public SearchItemBean(String title, long date, int photoCount, SearchItemType type, boolean isSelect) {
        this.title = title;
        this.date = date;
        this.photoCount = photoCount;
        this.type = type;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public SearchItemType getType() {
        return type;
    }

    public void setType(SearchItemType type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchItemBean)) {
            return false;
        }

        SearchItemBean itemBean = (SearchItemBean) obj;
        // Must agree with hashCode below, which also looks at the title alone.
        return title.equals(itemBean.title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return "SearchItemBean{" +
                "title='" + title + '\'' +
                ", date=" + date +
                ", photoCount=" + photoCount +
                ", type=" + type +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * The kind of filter group a bean belongs to.
     */
    public enum SearchItemType {
        CITY,
        FESTIVAL,
        YEAR,
        MONTH
    }
}
