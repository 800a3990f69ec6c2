/*
 * Hosts a single GalleryFragment inside a ViewPager. When the view is set up it checks four
 * storage and location permissions. Both a grant and a rejection then build the fragment, and a
 * rejection also passes a code saying whether the user chose never to ask again. Returning from
 * the settings page runs the same check again and rebuilds the page. Any key press first closes an
 * open big-photo view in the fragment.
 */
package cn.garmevio.pococard.ui.photo.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.NormalVpAdapter;
import cn.garmevio.pococard.base.activity.SimpleCheckPermissionsActivity;
import cn.garmevio.pococard.ui.photo.fragment.GalleryFragment;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册页面，承载 GalleryFragment
 */
public class GalleryActivity extends SimpleCheckPermissionsActivity {

    private GalleryFragment mGalleryFragment;
    /**
     * Set only when a request is rejected, and read by initFragment only when permission was not
     * granted.
     */
    private int mRejectCode;

    private String[] needPermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected int getResId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initBdTj(String pageName, boolean isOnResume) {

    }

    @Override
    protected void initView() {
        // No pager is built here; it is built by the grant or reject callback that follows this
        // check.
        checkPermissions(needPermissions);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings page re-runs the permission check, which rebuilds the
        // pager with the current grant state.
        if (requestCode == GalleryFragment.TO_SETTING_CODE) {
            checkPermissions(needPermissions);
        }

    }

    @Override
    protected void rejectPermissionRequest(boolean neverAskAgain, int requestCode) {
        // Turns the never-ask flag into one of the two PermissionsRequestView codes, which the
        // fragment receives under "need_request_permissions".
        mRejectCode = neverAskAgain ? PermissionsRequestView.PERMISSION_NEVER_ASK : PermissionsRequestView.PERMISSION_DENIED;
        initFragment(false);
    }

    @Override
    protected void receivePermissionRequest(int requestCode) {
        initFragment(true);
    }

    private void initFragment(boolean isReceivePermission) {
        // The pager finds its page by tag, so the fragment of an earlier call is dropped first;
        // otherwise it would come back in place of the new one.
        if (mGalleryFragment != null) {
            ((ViewPager) findViewById(R.id.vp_container)).setAdapter(null);
            getSupportFragmentManager().beginTransaction().remove(mGalleryFragment).commitNowAllowingStateLoss();
        }
        // The list is passed through unchanged from the intent to the fragment under the same key.
        List movieList = (List) getIntent().getSerializableExtra("movie_list");
        Bundle bundle = new Bundle();
        // Forwarded with a default of 0 when the caller did not set it.
        bundle.putInt("access_code", getIntent().getIntExtra("access_code", 0));
        // The key is added only on rejection, so a fragment built after a grant has no
        // "need_request_permissions" entry at all.
        if (!isReceivePermission) bundle.putInt("need_request_permissions", mRejectCode);
        bundle.putSerializable("movie_list", (ArrayList) movieList);
        mGalleryFragment = GalleryFragment.newInstance(bundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mGalleryFragment);
        ((ViewPager) findViewById(R.id.vp_container)).setAdapter(new NormalVpAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * 按键时：
     * 1、如果还有大图显示取消大图显示
     * 2、没有大图显示交给默认处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs for every key code, not just back; the key is consumed only while the big
        // photo is showing.
        if (mGalleryFragment != null && mGalleryFragment.isBigPhotoVisiable()) {
            mGalleryFragment.dismissBigPhotoCheck();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
