/*
 * Turns a subclass's groups into flat positions, where group i's header comes first and its
 * contents follow. Every lookup walks the groups from the start, adding each group's count plus
 * one, so each call takes time linear in the number of groups.
 */
package cn.garmevio.pococard.ui.photo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表：每组一个头部，后接该组的内容项，展开成一个列表；在网格中头部占满一行
 */
public abstract class BaseGroupAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;

    public abstract int getHeadersCount();

    public abstract int getContentCountForHeader(int headerPosition);

    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract C onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(H holder, int headerPosition);

    public abstract void onBindContentViewHolder(C holder, int headerPosition, int contentPositionForHeader);

    /**
     * 列表位置所在的组
     */
    public int getGroupOfItem(int position) {
        // With groups of 2 and 3 items, start becomes 3 and then 7, so position 4 falls in group
        // 1; a position past the total gives -1.
        int start = 0;
        for (int i = 0; i < getHeadersCount(); i++) {
            start += getContentCountForHeader(i) + 1;
            if (position < start) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 列表位置在组内的序号，头部为 -1
     */
    private int getIndexInGroup(int position) {
        int start = 0;
        for (int i = 0; i < getHeadersCount(); i++) {
            int end = start + getContentCountForHeader(i) + 1;
            if (position < end) {
                // A header gives -1 and content gives 0 and up: in the same example, position 3
                // yields 3 - 3 - 1 = -1 and position 4 yields 0.
                return position - start - 1;
            }
            start = end;
        }
        // A position past the end also yields -1, which getItemViewType treats as a header.
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getHeadersCount(); i++) {
            // The +1 counts the header, which is shown even for a group with no contents.
            count += getContentCountForHeader(i) + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getIndexInGroup(position) < 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, viewType) : onCreateContentViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int group = getGroupOfItem(position);
        int index = getIndexInGroup(position);
        if (index < 0) {
            // Unchecked casts: the holder must be the type that the matching onCreate method made
            // for this view type.
            onBindHeaderViewHolder((H) holder, group);
        } else {
            onBindContentViewHolder((C) holder, group, index);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The manager is read at attach time, so a GridLayoutManager set after the adapter gets no
        // span lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take the whole row; each content item takes one span.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
