/*
 * Full-screen, read-only pager over work photos loaded from remote URLs, with an "n/total" counter
 * in a toolbar. Its private adapter builds one zoomable PhotoView per page, and a tap on any photo
 * shows or hides the toolbar through a flag shared by all pages. The back button finishes the
 * hosting Activity. setDatas must be called before any page change, because onPageSelected reads
 * the list size.
 */
package cn.garmevio.pococard.wedget.photo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.bean.main.WorksPhotoDataItem;
import cn.garmevio.pococard.utils.GetImageUrlUtil;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CheckBigPhotoView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * The same list instance the adapter holds; this class uses it only for its size in the
     * counter.
     */
    private List<WorksPhotoDataItem> photoBeans;
    private PhotoViewPager mVpContainer;
    private TextView mTvTitle;
    private RelativeLayout mRltToolBar;
    private ImageView mIvBack;

    /**
     * Shared by every page, so a tap on any photo flips the toolbar's visibility.
     */
    private boolean isShowTop = true;


    public CheckBigPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CheckBigPhotoView(Context context) {
        this(context, null);
    }

    public CheckBigPhotoView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(final Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_module_big_photo, this);
        mRltToolBar = findViewById(R.id.rlt_toolbar);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mVpContainer = findViewById(R.id.vp_container);
        mVpContainer.addOnPageChangeListener(this);

        // The context is cast to Activity on tap, so this view must be built with an Activity
        // context or the tap throws ClassCastException.
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }

    public void setDatas(List<WorksPhotoDataItem> photoBeans, Context context) {
        this.photoBeans = photoBeans;
        mVpContainer.setAdapter(new PhotoAdapter(photoBeans, context));
        // Starts at 1 because a newly set adapter shows its first page; an empty list shows 1/0.
        mTvTitle.setText("1/" + photoBeans.size());
    }


    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so the third page of 10 photos shows 3/10.
        mTvTitle.setText((position + 1) + "/" + photoBeans.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private class PhotoAdapter extends PagerAdapter {
        private List<WorksPhotoDataItem> photoBeans;
        private Context mContext;

        private  final  static String TAG = "PhotoAdapter";

        public PhotoAdapter(List<WorksPhotoDataItem> photoBeans, Context context) {
            this.photoBeans = photoBeans;
            this.mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i(TAG, "instantiateItem: ");
            String url = photoBeans.get(position).getMediaInfo().getFileUrl();
            final PhotoView photoView = new PhotoView(mContext);

            // The file URL is rewritten by GetImageUrlUtil with the _W640 key before loading.
            url = GetImageUrlUtil.getLoadUrl("_W640",url);

            // Glide loads asynchronously; the PhotoView is added and returned at once and filled
            // in when the image arrives.
            Glide.with(mContext).load(url).into(photoView);
            container.addView(photoView);

            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    isShowTop = !isShowTop;
                    if (isShowTop) {
                        mRltToolBar.setVisibility(VISIBLE);
                    } else {
                        mRltToolBar.setVisibility(GONE);
                    }
                }
            });

            return photoView;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return photoBeans != null ? photoBeans.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own PhotoView, which instantiateItem returns as the page
            // object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of
            // keeping any.
            return POSITION_NONE;
        }
    }

}
