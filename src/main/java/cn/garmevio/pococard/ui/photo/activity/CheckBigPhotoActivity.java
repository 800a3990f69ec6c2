/*
 * Runs full screen and loads one works item by its id from the intent. It asks
 * WorksDetailPresenter for the details, and on success hands the item's photo list to the
 * binding's container view. Errors are shown as a short toast, while a plain failure leaves the
 * screen blank.
 */
package cn.garmevio.pococard.ui.photo.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.activity.BaseActivity;
import cn.garmevio.pococard.bean.main.BlogDetailData;
import cn.garmevio.pococard.databinding.ActivityCheckBigPhotoBinding;
import cn.garmevio.pococard.ui.photo.contract.WorksDetailContract;
import cn.garmevio.pococard.ui.photo.presenter.WorksDetailPresenter;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.utils.ToastUtil;

public class CheckBigPhotoActivity extends BaseActivity<ActivityCheckBigPhotoBinding> implements WorksDetailContract.View{

    /**
     * Read once in initEventAndData and then sent to the presenter.
     */
    public int worksId;
    public WorksDetailPresenter mPresenter;
    public static final String WORKS_ID = "works_id";

    @Override
    protected ActivityCheckBigPhotoBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_check_big_photo);
    }

    @Override
    protected void initStatusBar() {
        ScreenUtils.fullScreen(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEventAndData() {
        // If the intent has no WORKS_ID extra, the default of 0 is still passed to the presenter.
        worksId = getIntent().getIntExtra(WORKS_ID, 0);
        mPresenter = new WorksDetailPresenter(this);
        mPresenter.getWorksDetail(worksId);
    }

    @Override
    protected void initBdTj(String pageName, boolean isOnResume) {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.getInstance().showShort(errorMsg);
    }

    @Override
    public void getWorksDetailSuccess(BlogDetailData blogDetailData) {
        // The photo list is reached through the works info of the response and handed over
        // together with this activity.
        mBinding.cbpvContainer.setDatas(blogDetailData.getWorksInfo().getWorksPhotoData(), this);
    }

    @Override
    public void getWorksDetailFail() {

    }
}
