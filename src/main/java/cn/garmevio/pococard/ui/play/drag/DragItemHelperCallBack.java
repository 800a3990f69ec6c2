/*
 * Lets a RecyclerView reorder its items by dragging, with swiping turned off. Each drag step goes
 * to the adapter and to an optional listener, and the start and end of a drag go to the view
 * holder and the same listener.
 */
package cn.garmevio.pococard.ui.play.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemHelperCallBack extends ItemTouchHelper.Callback {

    /**
     * Optional and may be null; every callback checks it before use.
     */
    private DragItemHelperCallBack.OnItemMoveListener mListener;

    public DragItemHelperCallBack(OnItemMoveListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlag;
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first, or grids
        // would get only one axis.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // A swipe flag of 0 turns swiping off, which is why onSwiped does nothing.
        return makeMovementFlags(dragFlag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The adapter is told first, so the listener sees the list already reordered, e.g. a move
        // from 2 to 3.
        if (recyclerView.getAdapter() instanceof IOnItemMoveListener) {
            ((IOnItemMoveListener) recyclerView.getAdapter()).onItemMove(fromPosition, toPosition);
        }
        if (mListener != null) {
            mListener.onItemMove(fromPosition, toPosition);
        }
        // Returning true tells ItemTouchHelper the move took effect, so the held item keeps moving
        // with each position it crosses.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a non-idle state, the start of a drag, reaches the callbacks here; the end of a
        // drag is reported from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof IOnDragVHListener)
                ((IOnDragVHListener) viewHolder).onItemSelected();
            if (mListener != null)
                mListener.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof IOnDragVHListener)
            ((IOnDragVHListener) viewHolder).onItemFinish();
        if (mListener != null)
            mListener.onItemFinish();
        // super runs after the callbacks so the default view reset still happens.
        super.clearView(recyclerView, viewHolder);
    }

    public interface OnItemMoveListener {
        void onItemMove(int fromPos, int toPos);

        void onItemSelected();

        void onItemFinish();
    }
}
