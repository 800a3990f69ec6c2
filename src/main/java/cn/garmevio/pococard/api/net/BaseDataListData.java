package cn.garmevio.pococard.api.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list: its items, the time point to send with the next page, and whether more
 * pages follow.
 */
public class BaseDataListData<T> {
    @SerializedName("list")
    private List<T> list;
    @SerializedName("time_point")
    private String timePoint;
    @SerializedName("has_more")
    private boolean hasMore;

    public List<T> getList() {
        return list;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
