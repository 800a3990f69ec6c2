/*
 * Holds the ordered list of chosen photo paths, shown as thumbnails with an optional delete button
 * and reorderable through onItemMove. After each change through setDatas, addData, delete or
 * removeAll, the view is notified and OnMakeupBtnCanClickListener learns whether at least 4 paths
 * are held. Delete taps are not applied here; they go to OnPickPhotoDeleteListener, which must
 * call delete or removeAll itself. getDatas returns the held list itself, so edits made through it
 * skip both the refresh and the button check.
 */
package cn.garmevio.pococard.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.ui.play.drag.IOnDragVHListener;
import cn.garmevio.pococard.ui.play.drag.IOnItemMoveListener;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RvPhotoSelectedAdapter extends RecyclerView.Adapter<RvPhotoSelectedAdapter.ViewHolder> implements IOnItemMoveListener {
    private Context mContext;
    private OnPickPhotoDeleteListener mListener;
    private List<String> mDatas;
    private OnMakeupBtnCanClickListener mBtnListener;
    /**
     * True unless the second constructor turns it off. That constructor also leaves mListener
     * null, so delete taps on its rows report nothing.
     */
    private boolean isShowDelete = true;

    public RvPhotoSelectedAdapter(Context mContext, OnPickPhotoDeleteListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        mDatas = new ArrayList<>();
    }

    public RvPhotoSelectedAdapter(Context mContext, boolean isShowDelete) {
        this.mContext = mContext;
        this.mDatas = new ArrayList<>();
        this.isShowDelete = isShowDelete;
    }

    public void setMakeupBtnListener(OnMakeupBtnCanClickListener mBtnListener) {
        this.mBtnListener = mBtnListener;
    }

    public void setDatas(List<String> datas) {
        // Appends to the existing paths rather than replacing them. A null list is ignored and the
        // button state goes unreported.
        if (datas == null) {
        } else {
            mDatas.addAll(datas);
            notifyDataSetChanged();
            if (mBtnListener != null) {
                // The threshold is checked against the whole list, the appended paths included.
                if (mDatas.size() >= 4) {
                    mBtnListener.onMakeupBtnState(true);
                } else {
                    mBtnListener.onMakeupBtnState(false);
                }
            }
        }
    }

    public void addData(String path) {
        mDatas.add(path);
        notifyDataSetChanged();
        if (mBtnListener != null) {
            if (mDatas.size() >= 4) {
                mBtnListener.onMakeupBtnState(true);
            } else {
                mBtnListener.onMakeupBtnState(false);
            }
        }
    }

    public void delete(int position) {
        // Removes by index, so an out-of-range position makes the list throw before any
        // notification.
        mDatas.remove(position);
        notifyDataSetChanged();
        if (mBtnListener != null) {
            if (mDatas.size() >= 4) {
                mBtnListener.onMakeupBtnState(true);
            } else {
                mBtnListener.onMakeupBtnState(false);
            }
        }

    }

    public void delete(String path) {
        // Removes only the first entry equal to path. An unknown path leaves the list unchanged
        // but still notifies and re-reports the button state.
        mDatas.remove(path);
        notifyDataSetChanged();
        if (mBtnListener != null) {
            if (mDatas.size() >= 4) {
                mBtnListener.onMakeupBtnState(true);
            } else {
                mBtnListener.onMakeupBtnState(false);
            }
        }

    }

    public void removeAll(List<String> datas) {
        // Removes every occurrence of each given path, unlike delete(String), which removes only
        // one.
        mDatas.removeAll(datas);
        notifyDataSetChanged();
        if (mBtnListener != null) {
            // Clickable while 4 or more paths remain.
            mBtnListener.onMakeupBtnState(mDatas.size() >= 4);
        }
    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
        }
        if (mBtnListener != null) {
            // An empty list is below 4, so false is reported without checking the size.
            mBtnListener.onMakeupBtnState(false);
        }
    }

    public List<String> getDatas() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mudule_item_has_selected_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String photoPath = mDatas.get(position);
        if (isShowDelete) {
            holder.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the delete icon's space, so rows lay out the same whether or not it
            // is shown.
            holder.mIvDelete.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext).load(photoPath).into(holder.mRivSelectedPhoto);
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the row's current position, which a drag may have moved since bind time.
                    mListener.onPickDelete(photoPath, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves one item by swapping neighbours step by step, which shifts the items in between by
        // one and keeps their order. For example, moving index 0 to 3 in [A, B, C, D] swaps 0-1,
        // 1-2 and 2-3 and gives [B, C, D, A]; notifyItemMoved then reports the single move.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
            notifyItemMoved(fromPosition, toPosition);
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements IOnDragVHListener {
        private RoundedImageView mRivSelectedPhoto;
        private ImageView mIvDelete;
        private View mVBg;

        public ViewHolder(View itemView) {
            super(itemView);
            mRivSelectedPhoto = itemView.findViewById(R.id.riv_selected_photo);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mVBg = itemView.findViewById(R.id.v_bg);
        }

        @Override
        public void onItemSelected() {
            mVBg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemFinish() {
            mVBg.setVisibility(View.GONE);
        }
    }

    public interface OnPickPhotoDeleteListener {
        void onPickDelete(String path, int position);
    }

    public interface OnMakeupBtnCanClickListener {
        void onMakeupBtnState(boolean isCanClick);
    }
}
