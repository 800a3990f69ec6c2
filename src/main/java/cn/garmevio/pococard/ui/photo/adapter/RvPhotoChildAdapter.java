/*
 * Shows one group of PhotoBeans as square tiles, each showing a cover and pick number while its
 * bean is selected. RvPhotoParentAdapter builds one instance per dated group and hands it the
 * group's list and scrolling flag before attaching it. Taps on unselected tiles go to
 * OnPhotoPickListener; selection is only read from the beans, never changed here.
 */
package cn.garmevio.pococard.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class RvPhotoChildAdapter extends RecyclerView.Adapter<RvPhotoChildAdapter.ViewHolder> {
    private List<PhotoBean> mDatas;
    private Context mContext;
    private int width;
    private OnPhotoPickListener mListener;
    /**
     * While this is true at bind time the Glide load is skipped, so the image view keeps whatever
     * it showed before. Setting the flag does not trigger a rebind.
     */
    private boolean isScrolling;

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public RvPhotoChildAdapter(Context mContext, OnPhotoPickListener mListener) {
        this.mContext = mContext;
        ScreenUtils screenUtils = new ScreenUtils(mContext);
        width = screenUtils.getWidth() / 3 - 5;
        this.mListener = mListener;
    }

    public List<PhotoBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<PhotoBean> mDatas) {
        // Stores the list without notifying, so it must be set before the adapter is attached, as
        // RvPhotoParentAdapter does.
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_photo_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //获取Bean
        final PhotoBean photoBean = mDatas.get(position);
        //设置图片
        if (!isScrolling) {
            Glide.with(mContext).load(mDatas.get(position).getPhoto_local_path()).into(holder.mIvImage);
        }
        //改变选中状态
        if (photoBean.isPhoto_item_isSel()) {
            holder.ivCover.setVisibility(View.VISIBLE);
            holder.mTvNum.setVisibility(View.VISIBLE);
            holder.mTvNum.setText(photoBean.getPickNum() + "");
        } else {
            holder.ivCover.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the cover and number in place within the tile's
            // layout.
            holder.mTvNum.setVisibility(View.INVISIBLE);
        }
        //监听图片选择
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (!photoBean.isPhoto_item_isSel()) {
                        // Only unselected photos are reported, so tapping a selected tile does
                        // nothing. The position is the one captured at bind time within this
                        // group.
                        mListener.onPhotoPick(photoBean, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvImage, ivCover;
        private TextView mTvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            View mRltContainer = itemView.findViewById(R.id.rlt_container);
            // Each tile is sized to width by width pixels, with width being a third of the screen
            // width minus 5, plus a 5-pixel bottom gap.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.bottomMargin = 5;
            mRltContainer.setLayoutParams(layoutParams);
            mIvImage = itemView.findViewById(R.id.iv_image);
            ivCover = itemView.findViewById(R.id.iv_select_cover);
            mTvNum = itemView.findViewById(R.id.tv_pick_num);
        }
    }

    public interface OnPhotoPickListener {
        void onPhotoPick(PhotoBean pickPhoto, int position);
    }
}
