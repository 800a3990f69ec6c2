/*
 * Has no fields; an instance carries meaning only through its type.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifyReloadPhoto {

    public NotifyReloadPhoto() {

    }
}
