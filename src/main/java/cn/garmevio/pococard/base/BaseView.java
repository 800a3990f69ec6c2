/*
 * Interface implemented by the base activities and fragments to receive an error message.
 */
package cn.garmevio.pococard.base;

public interface BaseView {

    void showError(String msg);
}
