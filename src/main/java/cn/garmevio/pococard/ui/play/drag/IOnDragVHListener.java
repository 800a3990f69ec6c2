/*
 * Callbacks a view holder gets when a drag on it starts and when it ends.
 */
package cn.garmevio.pococard.ui.play.drag;

public interface IOnDragVHListener {
    void onItemSelected();

    void onItemFinish();
}
