/*
 * Holds no state; only a no-argument constructor is defined.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifySearchBtnFold {

    public NotifySearchBtnFold() {
    }
}
