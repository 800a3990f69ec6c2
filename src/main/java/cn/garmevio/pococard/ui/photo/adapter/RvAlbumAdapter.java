/*
 * Shows photos in dated sections. Each AlbumBean becomes a header row with its date and weekday,
 * followed by one square tile per PhotoBean in that group. Section and tile counts come from the
 * overridden getHeadersCount and getContentCountForHeader. Taps are reported through
 * OnPhotoPickListener rather than handled here. Selection state lives in the PhotoBeans and is
 * only read at bind time, so the caller must update the beans and refresh, for example with
 * setData, before changes appear.
 */
package cn.garmevio.pococard.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.bean.AlbumBean;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.utils.TimeUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class RvAlbumAdapter extends BaseGroupAdapter<RvAlbumAdapter.HeaderHolder, RvAlbumAdapter.ContentHolder> {
    private Context mContext;
    private List<AlbumBean> mDatas;
    /**
     * Tile side in pixels is a third of the screen width less 5. For example, a 1080-pixel screen
     * gives 360 - 5 = 355.
     */
    private int width;
    private OnPhotoPickListener mListener;
    private boolean isShowPickButton;

    /**
     * Rebinds every row because the flag is only read inside onBindContentViewHolder, so visible
     * tiles would otherwise keep the old badge visibility.
     */
    public void setIsShowPickButton(boolean isShowPickButton) {
        this.isShowPickButton = isShowPickButton;
        notifyDataSetChanged();
    }

    public RvAlbumAdapter(Context mContext, List<AlbumBean> mDatas, OnPhotoPickListener mListener) {
        this.mContext = mContext;
        ScreenUtils screenUtils = new ScreenUtils(mContext);
        width = screenUtils.getWidth() / 3 - 5;
        this.mListener = mListener;
        this.mDatas = mDatas;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list appear at
     * the next bind.
     */
    public void setData(List<AlbumBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getHeadersCount() {
        // A null list yields no sections. getContentCountForHeader has no such guard and needs a
        // non-null photo list in each AlbumBean.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getContentCountForHeader(int headerPosition) {
        return mDatas.get(headerPosition).getPhotoBeans().size();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_ablum_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public ContentHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_photo_child, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int headerPosition) {
        long time = mDatas.get(headerPosition).getTime();
        holder.mTvDate.setText(TimeUtils.getYMDInCN(time));
        holder.mTvWeek.setText(TimeUtils.getWeek(time));
    }

    @Override
    public void onBindContentViewHolder(ContentHolder holder, final int headerPosition, final int contentPositionForHeader) {
        //置空点击事件
        holder.mIvImage.setOnClickListener(null);
        holder.mPickContainer.setOnClickListener(null);
        //获取Bean
        final PhotoBean photoBean = mDatas.get(headerPosition).getPhotoBeans().get(contentPositionForHeader);
        //设置图片
        Glide.with(mContext).load(photoBean.getPhoto_local_path()).into(holder.mIvImage);
        //是否显示挑选按钮
        if (isShowPickButton) {
            holder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNum.setVisibility(View.GONE);
        }
        //改变选中状态
        if (photoBean.isPhoto_item_isSel()) {
            // Concatenating with an empty string selects the CharSequence overload of setText; a
            // bare int would be taken as a string resource id.
            holder.mTvNum.setText(photoBean.getPickNum() + "");
            holder.mTvNum.setBackgroundResource(R.drawable.shape_module_pick_num);
            holder.ivCover.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNum.setText("");
            // The number is cleared so a recycled holder does not show another photo's count.
            // INVISIBLE keeps the cover's space, unlike GONE.
            holder.mTvNum.setBackgroundResource(R.drawable.shape_module_no_pick);
            holder.ivCover.setVisibility(View.INVISIBLE);
        }
        //监听选择
        holder.mPickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the opposite of the current selection as isAdd, so tapping a picked
                    // photo asks for its removal. The bean is not changed here; the listener must
                    // update it and refresh.
                    mListener.onPhotoPick(photoBean, !photoBean.isPhoto_item_isSel());
                }
            }
        });
        //监听图片大图查看
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the section-relative index into a flat index over all photos by summing
                // the sizes of earlier groups. For example, groups of 4 and 3 photos and a tap on
                // the second photo of the third group give 4 + 3 + 1 = 8.
                int position = 0;
                for (int i = 0; i < headerPosition; i++) {
                    position += getContentCountForHeader(i);
                }
                position += contentPositionForHeader;
                if (mListener != null) {
                    mListener.onCheckBigPhoto(isShowPickButton, position);
                }
            }
        });
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView mTvDate, mTvWeek;

        public HeaderHolder(View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvWeek = itemView.findViewById(R.id.tv_week);
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        private ImageView mIvImage, ivCover;
        private TextView mTvNum;
        private FrameLayout mPickContainer;

        public ContentHolder(View itemView) {
            super(itemView);
            View mRltContainer = itemView.findViewById(R.id.rlt_container);
            // Forces each tile container to a width-by-width square with a 5-pixel bottom gap,
            // overriding the size from the layout file. This inner class reads width from the
            // enclosing adapter.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            layoutParams.bottomMargin = 5;
            mRltContainer.setLayoutParams(layoutParams);

            mIvImage = itemView.findViewById(R.id.iv_image);
            ivCover = itemView.findViewById(R.id.iv_select_cover);
            mTvNum = itemView.findViewById(R.id.tv_pick_num);
            mPickContainer = itemView.findViewById(R.id.fl_pick_container);
        }
    }

    public interface OnPhotoPickListener {
        void onPhotoPick(PhotoBean pickPhoto, boolean isAdd);
        void onCheckBigPhoto(boolean isShowPickButton, int position);
    }
}
