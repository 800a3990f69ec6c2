/*
 * The preparation screen asks for storage and location permissions. Once they are granted and the
 * stored first-open flag is true, it loads the device's photos and gives them to the shared
 * presenter for sorting. The result is broadcast on the EventBus, not returned here. The screen
 * also shows an underlined text that records a click.
 */
package cn.garmevio.pococard.ui.prepare;

import android.Manifest;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.activity.CheckPermissionsActivity;
import cn.garmevio.pococard.databinding.ModuleActivityPrepareDateBinding;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.ui.photo.pick.ImageSourceLoader;
import cn.garmevio.pococard.utils.FixVersionStatusBarUtils;
import cn.garmevio.pococard.utils.SPUtils;

import java.util.List;

public class PrepareDataActivity extends CheckPermissionsActivity<ModuleActivityPrepareDateBinding>
        implements ImageSourceLoader.OnImagesListener, View.OnClickListener {

    /**
     * Passed to checkPermissions in initView; the reply comes back through
     * receivePermissionRequest or rejectPermissionRequest.
     */
    private String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    private PhotoPreparePresenter mPresenter;
    /**
     * Read from stored preferences, defaulting to true when nothing has been saved.
     */
    private boolean isFirstOpen;
    private boolean isClickEnter;

    @Override
    protected ModuleActivityPrepareDateBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_prepare_date);
    }

    @Override
    protected void initBdTj(String page, boolean isResume) {
    }

    @Override
    protected void initStatusBar() {
        FixVersionStatusBarUtils.setLightMode(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initView() {
        checkPermissions(needPermissions);
        mPresenter = PhotoPreparePresenter.getInstance();
        // The text is ten characters long, so the span from 0 to 10 underlines all of it.
        SpannableString spannableString = new SpannableString("等不及了？先进去逛逛");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, 10, 0);
        mBinding.tvEnter.setText(spannableString);
        mBinding.tvEnter.setOnClickListener(this);
    }

    @Override
    protected void receivePermissionRequest(int requestCode) {
        // Photos are loaded only on a first open; otherwise this returns before any loading.
        isFirstOpen = (boolean) SPUtils.get(this, "first_open", true);
        if (!isFirstOpen) {
            return;
        }
        // The loader reports back through onImagesLoaded
        new ImageSourceLoader(this, this);

    }


    @Override
    protected void rejectPermissionRequest(boolean neverAsk, int requestCode) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onImagesLoaded(List<PhotoBean> images, QuerySqlBean querySqlBean) {
        // The activity is passed as the context, so the presenter posts its result event.
        mPresenter.sortPhoto(PrepareDataActivity.this, images);
    }

    @Override
    public void onClick(View view) {
        // Only the enter text sets the flag, and nothing here reads it.
        if (view.getId() == R.id.tv_enter) {
            isClickEnter = true;
        }
    }
}
