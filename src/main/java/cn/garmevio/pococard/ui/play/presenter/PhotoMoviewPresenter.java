/*
 * A presenter class with no members.
 */
package cn.garmevio.pococard.ui.play.presenter;

public class PhotoMoviewPresenter {
}
