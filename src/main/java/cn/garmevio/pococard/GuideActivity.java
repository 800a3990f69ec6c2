/*
 * Shows a three-page swipeable introduction and closes once the user taps the button on the last
 * page. The inner adapter inflates and fills one view per position, and a page listener checks the
 * indicator button for the selected page. The back key goes through DoubleClickExit, whose exit
 * callback can end the whole process.
 */
package cn.garmevio.pococard;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.base.AppManager;
import cn.garmevio.pococard.base.activity.BaseActivity;
import cn.garmevio.pococard.databinding.ActivityGuideBinding;
import cn.garmevio.pococard.utils.DoubleClickExit;
import cn.garmevio.pococard.utils.SPUtils;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> implements DoubleClickExit.ExiteAppListener {

    /**
     * Built with this activity; initEventAndData also registers the activity as its exit listener.
     */
    private DoubleClickExit doubleClickExit = new DoubleClickExit(this);

    @Override
    protected ActivityGuideBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_guide);
    }

    @Override
    protected void initView() {
        mBinding.vpContainer.setAdapter(new GuideAdapter());
        mBinding.vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 match the adapter's count of 3, so each page checks exactly one
                // indicator button.
                if (position == 0) {
                    mBinding.rb1.setChecked(true);
                } else if (position == 1) {
                    mBinding.rb2.setChecked(true);
                } else if (position == 2) {
                    mBinding.rb3.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages and a limit of 3, every page stays attached once built, so during
        // normal swiping instantiateItem runs once per position.
        mBinding.vpContainer.setOffscreenPageLimit(3);
    }

    @Override
    protected void initEventAndData() {
        doubleClickExit.setExiteListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed when onKeyClick returns true, after getting the exit tip string and
        // a 2000 ms window; otherwise the default key handling runs.
        if (doubleClickExit.onKeyClick(keyCode, R.string.exit_tips, 2000)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String msg) {}

    @Override
    protected void initBdTj(String page, boolean isStart) {

    }

    /**
     * Called back by DoubleClickExit; on true it finishes SplashActivity through AppManager and
     * then this activity, and kills the process.
     */
    @Override
    public void setEixteApp(boolean isExit) {
        if (isExit) {
            AppManager.getAppManager().finishActivity(SplashActivity.class);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());// 杀死整个进程
        }
    }

    /**
     * Uses each page's root view as its own key object, which isViewFromObject compares by
     * identity and destroyItem casts back to remove.
     */
    private class GuideAdapter extends PagerAdapter {

        private static final String TAG = "GuideAdapter";
        @Override
        public int getCount() {
            Log.i(TAG, "getCount: ");
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Log.i(TAG, "isViewFromObject: ");
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i(TAG, "destroyItem: ");
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as gone on a data set change, so all
            // three pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i(TAG, "instantiateItem: ");
            View view = View.inflate(GuideActivity.this, R.layout.view_module_guide, null);
            ImageView ivPic = view.findViewById(R.id.iv_pic);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvDescription = view.findViewById(R.id.tv_description);
            TextView tvExperience = view.findViewById(R.id.tv_experience);
            // Pages differ only in image, title and description; the experience button is visible
            // only on position 2, the last page.
            if (position == 0) {
                ivPic.setImageResource(R.drawable.pic_guide_1);
                tvTitle.setText("制作影集");
                tvDescription.setText("手动亦或自动，一键制作影集");
                tvExperience.setVisibility(View.GONE);
            } else if (position == 1) {
                ivPic.setImageResource(R.drawable.pic_guide_2);
                tvTitle.setText("找照片");
                tvDescription.setText("按时间、地点、节假日，快速筛选照片");
                tvExperience.setVisibility(View.GONE);
            } else if (position == 2) {
                ivPic.setImageResource(R.drawable.pic_guide_3);
                tvTitle.setText("佳作欣赏");
                tvDescription.setText("海量摄影大作，每天更新展示");
                tvExperience.setVisibility(View.VISIBLE);
            }
            // Set on every page but reachable only where the button is visible; it stores
            // show_guide as false, returns RESULT_OK to the caller and closes the guide.
            tvExperience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.put(GuideActivity.this, "show_guide", false);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
            // PagerAdapter requires instantiateItem to add the view to the container itself before
            // returning it.
            container.addView(view);
            return view;
        }
    }
}
