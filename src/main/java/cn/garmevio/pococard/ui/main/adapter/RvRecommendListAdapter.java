/*
 * Shows a list of works as cards, each with the author's circular avatar, nickname, an optional
 * photo count, and a cover whose height follows the image's aspect ratio. Callers fill the list
 * with setDatas or addDatas, which notify the RecyclerView, and the adapter reads that list in
 * onBindViewHolder. Tapping a cover opens CheckBigPhotoActivity for that work, but only when the
 * network check passes. Both image requests and the click handler cast or use the context given at
 * construction, so that context must be an Activity.
 */
package cn.garmevio.pococard.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.api.net.NetWorkHelper;
import cn.garmevio.pococard.bean.main.WorksInfo;
import cn.garmevio.pococard.ui.photo.activity.CheckBigPhotoActivity;
import cn.garmevio.pococard.utils.GetImageUrlUtil;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.utils.StringEscapeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class RvRecommendListAdapter extends RecyclerView.Adapter<RvRecommendListAdapter.ViewHolder> {

    public static final int TYPE_NORMAL_LIST = 0;

    public static final int TYPE_ACTIVITY_DETAIL = 1;

    public static final int TYPE_USER_LIST = 2;

    /**
     * Shared by every instance; the cover shows a gray placeholder while loading and has no error
     * image, unlike the avatar options below.
     */
    private static RequestOptions picOptions = new RequestOptions()
            .placeholder(R.drawable.gray_999999)
            .priority(Priority.NORMAL);
    private static RequestOptions headerOptions = new RequestOptions()
            .placeholder(R.drawable.normal_head)
            .error(R.drawable.normal_head)
            .priority(Priority.NORMAL);

    private Context mContext;
    private List<WorksInfo> mData;

    /**
     * Width of one card in pixels: screen width minus 25dp, halved. For example, a 1080 px screen
     * where 25dp is 75 px gives (1080 - 75) / 2 = 502.
     */
    private int baseWidth = 0;

    public RvRecommendListAdapter(Context context) {
        this(context, TYPE_NORMAL_LIST);
    }

    public RvRecommendListAdapter(Context context, int type) {
        baseWidth = (ScreenUtils.getWidth(context)- ScreenUtils.dip2px(context,25))/2;
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * A null list is ignored. New items go after the existing ones, inserted from the old size.
     * For example, 20 existing items plus 10 new ones inserts positions 20 to 29.
     */
    public void addDatas(List<WorksInfo> datas) {
        if (datas == null) {
            return;
        }
        int size = mData.size();
        mData.addAll(datas);
        notifyItemRangeInserted(size, datas.size());
    }

    /**
     * The adapter keeps the caller's list itself rather than a copy, so later addDatas or clear
     * calls change that same list. A null list is ignored.
     */
    public void setDatas(List<WorksInfo> datas) {
        if (datas == null) {
            return;
        }
        mData = datas;
        notifyDataSetChanged();
    }

    public List<WorksInfo> getDatas() {
        return mData;
    }

    public WorksInfo getData(int position) {
        return mData.get(position);
    }

    /**
     * Sends no change notification, so the RecyclerView keeps showing old rows until a notify call
     * or setDatas runs.
     */
    public void clear() {
        mData.clear();
    }

    @Override
    public RvRecommendListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.module_item_sort, parent, false));
    }

    /**
     * Clears the old listener first because holders are reused, so a recycled cover never keeps a
     * click action from a previous row.
     */
    @Override
    public void onBindViewHolder(RvRecommendListAdapter.ViewHolder holder, final int position) {
        //重用问题
        holder.mIvCover.setOnClickListener(null);

        WorksInfo worksInfo = mData.get(position);
        holder.mTvNickName.setText(StringEscapeUtil.unescapeHtml(worksInfo.getUserNickname()));

        // Loads the avatar as a Bitmap so setResource can wrap it in a circular drawable before
        // showing it.
        Glide.with(mContext).asBitmap().load(GetImageUrlUtil.getLoadUrl("_S64",
                worksInfo.getUserAvatar()))
                .apply(headerOptions)
                .into(new BitmapImageViewTarget(holder.mIvHeader) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(),
                                        resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.mIvHeader.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Type 1 shows the count only when there is more than one photo, and otherwise uses
        // INVISIBLE so the space stays. Type 2 removes the label. Any other type leaves whatever
        // visibility the reused holder last had.
        if (worksInfo.getWorksType()== 1){
            holder.tvPicCount.setVisibility(View.VISIBLE);
            if (worksInfo.getWorksPhotoCount()>1){
                holder.tvPicCount.setVisibility(View.VISIBLE);
                holder.tvPicCount.setText(worksInfo.getWorksPhotoCount()+"");
            }else {
                holder.tvPicCount.setVisibility(View.INVISIBLE);
            }
        }else if (worksInfo.getWorksType() == 2){
            holder.tvPicCount.setVisibility(View.GONE);
        }

        holder.mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkHelper.checkNetState(mContext)) {
                    Intent intent = new Intent((Activity) mContext, CheckBigPhotoActivity.class);
                    // Reads the item at click time using the position captured at bind time, so
                    // the list must still hold that index when the user taps.
                    intent.putExtra("works_id", mData.get(position).getWorksId());
                    ((Activity) mContext).startActivity(intent);
                }
            }
        });

        // Invalid ratios become 1, and the rest are clamped to 0.5 to 3.5 before the cover height
        // is set as baseWidth / ratio. The <=0 check runs first so a negative ratio becomes 1
        // rather than 0.5. With baseWidth 502, a 1200x800 image gives 1.5 and a height of 334. A
        // 400x1000 image gives 0.4, raised to 0.5, for a height of 1004. A 4000x1000 image gives
        // 4, cut to 3.5, for a height of 143.
        double ratio = calculateRatio(worksInfo.getCoverImageInfo().getWidth(),
                worksInfo.getCoverImageInfo().getHeight());
        if (ratio<=0){
            ratio=1;
        }else if (ratio>3.5){
            ratio =3.5;
        }else if (ratio<0.5){
            ratio =0.5;
        }
        ViewGroup.LayoutParams layoutParams = holder.mIvCover.getLayoutParams();
        layoutParams.height = (int) (baseWidth/ratio);
        holder.mIvCover.setLayoutParams(layoutParams);
        Glide.with(mContext).load(GetImageUrlUtil.getLoadUrl("_W640", worksInfo.getCoverImageInfo().getFileUrl()))
                .apply(picOptions)
                .into(holder.mIvCover);
    }

    /**
     * Divides in double, so a zero height gives Infinity (or NaN for 0/0) instead of throwing. The
     * overload below then turns either one into 1.
     */
    private static double calculateRatio(double width, double height) {
        return calculateRatio(width / height);
    }

    private static double calculateRatio(double ratio) {
        if (Double.isNaN(ratio) || Double.isInfinite(ratio)) {
            ratio = 1d;
        }
        return ratio;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up its four views once from module_item_sort, so binding needs no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvCover;
        private final TextView mTvNickName;
        private final ImageView mIvHeader;
        private final TextView tvPicCount;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            tvPicCount = itemView.findViewById(R.id.tv_pic_count);
            mTvNickName = itemView.findViewById(R.id.tv_nick_name);
            mIvHeader = itemView.findViewById(R.id.riv_header);
        }
    }
}
