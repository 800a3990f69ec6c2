package cn.garmevio.pococard.bean.movielist;

/**
 * One year of the year filter: how many movies it holds and whether it is picked.
 */
public class YearsBean {
    private int year;
    private int count;
    private boolean isSelect;

    public YearsBean(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
