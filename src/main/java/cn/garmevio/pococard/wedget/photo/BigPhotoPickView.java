/*
 * Full-screen pager over a list of local photos in which the current photo can be picked, with the
 * pick state and its number read from each PhotoBean. The button is redrawn from the bean on every
 * page change and after every pick tap. setDatas must run before setCurrentPosition or any page
 * event, since both read mPhotoBeans by index. Taps on a photo come back from PhotoAdapter and
 * toggle the top bar; the back button hides this view and then notifies the listener.
 */
package cn.garmevio.pococard.wedget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.db.table.PhotoBean;

import java.util.List;

/**
 * （查看大图界面，图片可选）
 */

public class BigPhotoPickView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener, PhotoAdapter.OnBigPhotoClickListener {

    private List<PhotoBean> mPhotoBeans;
    private PhotoViewPager mVpContainer;
    private TextView mTvPickNum;
    private RelativeLayout mRlTopContainer;
    /**
     * Flipped by every photo tap; the top bar is made visible when true and gone when false.
     */
    private boolean isShowTop = true;
    /**
     * Index into mPhotoBeans of the page on screen, kept in step by onPageSelected and read by the
     * pick tap.
     */
    private int currentPosition;

    private int hasPickCount = 0;

    private OnBigPhotoListener mListener;


    public BigPhotoPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BigPhotoPickView(Context context) {
        this(context, null);
    }

    public BigPhotoPickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {

        inflate(context, R.layout.view_module_check_big_photo, this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvPickNum = findViewById(R.id.tv_pick);
        mTvPickNum.setOnClickListener(this);
        mVpContainer = findViewById(R.id.vp_container);
        mRlTopContainer = findViewById(R.id.rl_top_container);
        mVpContainer.addOnPageChangeListener(this);
    }

    /**
     * Installs a new adapter, so the pager rebuilds its pages; the same list is kept to look up
     * pick state by position.
     */
    public void setDatas(List<PhotoBean> photoBeans,Context context) {
        this.mPhotoBeans = photoBeans;
        mVpContainer.setAdapter(new PhotoAdapter(photoBeans,context,this));
    }

    /**
     * The jump is not animated. ViewPager calls onPageSelected only when this changes the page, so
     * the pick button is refreshed here for a page that is already shown.
     */
    public void setCurrentPosition(int position,int hasPickCount){
        currentPosition = position;
        mVpContainer.setCurrentItem(currentPosition,false);
        onPageSelected(currentPosition);

        this.hasPickCount = hasPickCount;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Needs setDatas to have run; a position past the end of the list makes get throw.
        PhotoBean photoBean = mPhotoBeans.get(position);
        // A picked photo shows its pick number on the selected background; an unpicked one shows
        // an empty label on the other background.
        if (photoBean.isPhoto_item_isSel()) {
            mTvPickNum.setText(photoBean.getPickNum() + "");
            mTvPickNum.setBackgroundResource(R.drawable.ic_big_photo_select_btn);
        } else {
            mTvPickNum.setText("");
            mTvPickNum.setBackgroundResource(R.drawable.ic_big_photo_no_select_btn);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Only the pick button's visibility changes; the back button and top bar are left as they are.
     */
    public void setBrowseState(boolean isShowPickButton){
        if (isShowPickButton){
            mTvPickNum.setVisibility(View.VISIBLE);
        }else {
            mTvPickNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The view hides itself before notifying, so the listener already sees it gone.
                this.setVisibility(GONE);
                if (mListener != null) {
                    mListener.exitBigPhoto();
                }
                break;
            case R.id.tv_pick:
                // The bean is read again after the listener runs, so the button shows whatever
                // selection and number the listener left in it; with no listener it is redrawn
                // unchanged.
                PhotoBean photoBean = mPhotoBeans.get(currentPosition);
                if (mListener != null) {
                    mListener.onBigPhotoSelect(photoBean);
                }
                if (photoBean.isPhoto_item_isSel()) {
                    mTvPickNum.setText(photoBean.getPickNum() + "");
                    mTvPickNum.setBackgroundResource(R.drawable.ic_big_photo_select_btn);
                } else {
                    mTvPickNum.setText("");
                    mTvPickNum.setBackgroundResource(R.drawable.ic_big_photo_no_select_btn);
                }
                break;

        }
    }

    @Override
    public void onBigPhotoClick() {
        isShowTop = !isShowTop;
        if (isShowTop) {
            mRlTopContainer.setVisibility(VISIBLE);
        } else {
            mRlTopContainer.setVisibility(GONE);
        }
    }

    public void setOnBigPhotoListener(OnBigPhotoListener listener) {
        mListener = listener;
    }

    /**
     * exitBigPhoto fires after the back tap has hidden the view; onBigPhotoSelect receives the
     * current page's bean before the pick button is redrawn.
     */
    public interface OnBigPhotoListener {
        void exitBigPhoto();

        void onBigPhotoSelect(PhotoBean photoBean);
    }


}
