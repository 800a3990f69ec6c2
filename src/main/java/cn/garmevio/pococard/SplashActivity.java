/*
 * Runs the first-launch flow and then opens the main screen. initEventAndData either closes this
 * activity, when it is not the root of its task, or calls toActivity. toActivity picks the next
 * step from two stored flags: the guide screen first, then the privacy agreement dialog, then the
 * permission check. The guide comes back through onActivityResult, which calls toActivity again.
 * The agreement dialog comes back through onClick. The base class reports the permission result
 * through receivePermissionRequest or rejectPermissionRequest, and both call enterMain, which
 * opens MainActivity after a one-second delay and tells it how the permission request ended.
 */
package cn.garmevio.pococard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.api.net.ApiConfigManager;
import cn.garmevio.pococard.base.AppManager;
import cn.garmevio.pococard.base.activity.CheckPermissionsActivity;
import cn.garmevio.pococard.ui.main.activity.MainActivity;
import cn.garmevio.pococard.ui.web.CommentWebActivity;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.utils.ScreenUtils;
import cn.garmevio.pococard.wedget.dialog.AgreementDialog;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;

public class SplashActivity extends CheckPermissionsActivity implements View.OnClickListener {

    /**
     * Request code for the guide screen; onActivityResult continues the flow only when this code
     * comes back with RESULT_OK.
     */
    private final int TO_GUIDE = 10;

    //权限申请
    private String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //请求位置权限，是请求必须开启定位的权限组
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    //隐私同意
    private AgreementDialog mAgreementDialog;

    /**
     * Sets the splash layout as the content view and gives its binding to the base activity.
     */
    @Override
    protected ViewDataBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_splash);
    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    protected void initStatusBar() {
        // Hides the system bars so the splash layout fills the screen.
        ScreenUtils.fullScreen(this);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initView() {
        // Asks ApiConfigManager to refresh the API address at the start, before any navigation
        // step runs.
        ApiConfigManager.getInstance().updateApiUrl();

    }

    @Override
    protected void initEventAndData() {
        // isTaskRoot is false when this activity was started on top of a task that already exists.
        // It then just closes, so the guide, agreement and permission steps don't run a second
        // time.
        if (!isTaskRoot()) {
            finish();
        } else {
            toActivity();
        }
    }

    //拒绝权限申请
    @Override
    protected void rejectPermissionRequest(boolean isNeverAsk, int requestCode) {
        // A denial is still passed on to MainActivity, not treated as a dead end. The isNeverAsk
        // flag chooses between the never-ask code and the plain denied code.
        enterMain(isNeverAsk ? PermissionsRequestView.PERMISSION_NEVER_ASK : PermissionsRequestView.PERMISSION_DENIED);
    }

    //权限申请成功,进入主界面
    @Override
    protected void receivePermissionRequest(int requestCode) {
        enterMain(PermissionsRequestView.PERMISSION_GRANTED);
    }

    /**
     * Shared exit point for both permission outcomes. It repeats the task-root check because the
     * permission callbacks can arrive after initEventAndData has run.
     */
    private void enterMain(final int permissionState) {
        if (!isTaskRoot()) {
            finish();
        } else {
            // The no-argument Handler posts to the looper of the calling thread, here the main
            // thread. MainActivity therefore starts 1000 ms after the permission result.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // Carries one of three PermissionsRequestView states: granted, denied, or
                    // never ask.
                    intent.putExtra("need_request_permissions", permissionState);
                    startActivity(intent);
                    // Finishing the splash means pressing Back in MainActivity does not return
                    // here.
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from the agreement dialog, which gets this activity as its listener when
        // it is built in toActivity. mAgreementDialog is only set there, so the two button cases
        // rely on the dialog having been shown first.
        switch (v.getId()) {
            case R.id.tv_no:
                //点击不同意退出应用
                mAgreementDialog.dismiss();
                // Declining leaves "agreement_show" unchanged, so the dialog appears again on the
                // next launch.
                AppManager.getAppManager().AppExit(this, false);
                break;
            case R.id.tv_yes:
                //同意后将标记更改
                mAgreementDialog.dismiss();
                // Accepting starts the permission check and clears "agreement_show", so later
                // launches go straight to checkPermissions in toActivity.
                checkPermissions(needPermissions);
                SPUtils.put(this, "agreement_show", false);
                break;
            //用户协议，用户注册协议
            case R.id.tv_agreement_user:
                // The two agreement links open web pages on top of the splash and leave the dialog
                // open, so the user comes back to it and can still accept or decline.
                toWeb("https://www.app-privacy.example/event/privacy.html?type=kadian-agreement");
                break;
            case R.id.tv_agreement_private:
                toWeb("https://www.app-privacy.example/event/privacy.html?type=kadian");
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the guide, for example backing out, leaves the splash where it is
        // without going on.
        if (requestCode == TO_GUIDE && resultCode == RESULT_OK) {
            // Hides the splash container and sets a white window background before the next step
            // shows the dialog or the permission prompt.
            findViewById(R.id.rlt_container).setVisibility(View.GONE);
            // 设置启动背景
            getWindow().getDecorView().setBackgroundResource(R.color.white_ffffff);
            toActivity();
        }
    }

    private void toActivity() {
        // SPUtils.get falls back to true, so on a fresh install both flags are true and the guide
        // comes first. The result is cast to Boolean, so each key must hold a boolean value.
        if ((Boolean) SPUtils.get(this, "show_guide", true)) {
            startActivityForResult(new Intent(this, GuideActivity.class), TO_GUIDE);
        } else if ((Boolean) SPUtils.get(this, "agreement_show", true)) {
            mAgreementDialog = new AgreementDialog(this, this);
            mAgreementDialog.show();
        } else {
            // Both flags are false, so the flow goes straight to the permission check, and its
            // result reaches enterMain through the two permission callbacks.
            checkPermissions(needPermissions);
        }
    }

    //H5页面跳转
    private void toWeb(String url) {
        // Opens a web page in CommentWebActivity, passing the address under the "url" extra.
        Intent intent = new Intent(this, CommentWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
