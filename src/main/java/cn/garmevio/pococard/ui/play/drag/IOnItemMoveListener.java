/*
 * Lets an adapter reorder its data as an item is dragged.
 */
package cn.garmevio.pococard.ui.play.drag;

public interface IOnItemMoveListener {
    void onItemMove(int fromPos, int toPos);
}
