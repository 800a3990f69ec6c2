package cn.garmevio.pococard.bean.eventbus;

/**
 * The city the sort is working on.
 */
public class NotifySortCity {
    private String city;

    public NotifySortCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
