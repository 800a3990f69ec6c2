/*
 * Lets the user pick between 4 and 12 photos. Loading starts only once permissions are granted.
 * ImageSourceLoader delivers the photos to onImagesLoaded, which reverses them and marks the paths
 * passed in "movie_list" as picked. It then groups the photos into AlbumBeans by calendar day and
 * builds the three-column grid, whose fast-scroll thumb shows the date of the current group.
 * onPhotoPick and onPickDelete keep the pick numbers in hasPickPhotoBeans in step with the
 * horizontal strip of selected photos and update the next button. Next opens PlayerActivity with
 * the selected paths, and exiting may ask for confirmation and then return to MainActivity.
 */
package cn.garmevio.pococard.ui.photo.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.AppManager;
import cn.garmevio.pococard.base.activity.CheckPermissionsActivity;
import cn.garmevio.pococard.databinding.ModuleActivityPhotoBinding;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.main.activity.MainActivity;
import cn.garmevio.pococard.ui.photo.adapter.RvAlbumAdapter;
import cn.garmevio.pococard.ui.photo.adapter.RvPhotoSelectedAdapter;
import cn.garmevio.pococard.ui.photo.bean.AlbumBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.ui.photo.pick.ImageSourceLoader;
import cn.garmevio.pococard.ui.play.activity.PlayerActivity;
import cn.garmevio.pococard.utils.DialogUtils;
import cn.garmevio.pococard.utils.TimeUtils;
import cn.garmevio.pococard.utils.ToastUtil;
import cn.garmevio.pococard.wedget.fastscroll.FastScrollDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 添加照片
 */
public class PhotoActivity extends CheckPermissionsActivity<ModuleActivityPhotoBinding> implements View.OnClickListener, RvAlbumAdapter.OnPhotoPickListener, RvPhotoSelectedAdapter.OnPickPhotoDeleteListener, ImageSourceLoader.OnImagesListener {

    private RvAlbumAdapter mParentAdapter;
    private RvPhotoSelectedAdapter mHasSelectAdapter;
    //已选择的照片
    private List<String> hasSelectPhoto;
    //由 intent_action 传入，决定退出时是否提示
    private boolean isFromModel;
    /**
     * The intent key for a boolean stored in isFromModel; it defaults to false when absent.
     */
    public static final String INTENT_ACTION = "intent_action";
    //按日期分组的相册数据
    private List<AlbumBean> mAlbumBeans;
    //被选择的照片数据
    private List<PhotoBean> hasPickPhotoBeans;
    //是否显示退出dialog
    private boolean isShowExitDialog;

    private String[] needPermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected ModuleActivityPhotoBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_photo);
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        // onImagesLoaded clears and fills this strip adapter, so it must exist before the photos
        // arrive.
        initSelectedRv();
    }

    private void initSelectedRv() {
        LinearLayoutManager hasSelectLayoutManager = new LinearLayoutManager(this);
        hasSelectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvHasSelectContainer.setLayoutManager(hasSelectLayoutManager);
        mHasSelectAdapter = new RvPhotoSelectedAdapter(this, this);
        mBinding.rvHasSelectContainer.setAdapter(mHasSelectAdapter);
    }

    /**
     * Reads mAlbumBeans, so it is called only from onImagesLoaded, after the groups have been
     * built.
     */
    private void initParentRv() {
        mBinding.rvContainer.setLayoutManager(new GridLayoutManager(this, 3));
        mParentAdapter = new RvAlbumAdapter(this, mAlbumBeans, PhotoActivity.this);
        mBinding.rvContainer.setAdapter(mParentAdapter);
        FastScrollDelegate scrollDelegate = new FastScrollDelegate.Builder(mBinding.rvContainer)
                .width(30).height(94)
                .thumbNormalColor(Color.TRANSPARENT)
                .thumbPressedColor(Color.TRANSPARENT)
                .thumbDrawable(getDrawable(R.drawable.time_float_icon))
                .dynamicHeight(false).build();
        scrollDelegate.initIndicatorPopup(new FastScrollDelegate.IndicatorPopup.Builder(scrollDelegate).indicatorTextSize(12).build());
        mBinding.rvContainer.setNewFastScrollDelegate(scrollDelegate);
        mBinding.rvContainer.getFastScrollDelegate().setOnFastScrollListener(new FastScrollDelegate.OnFastScrollListener() {
            @Override
            public void onFastScrolled(View thumbView, FastScrollDelegate delegate, int totalScroll, int maxScroll, float scrollProgress) {
                // Uses the adapter position of the first child on screen, which the adapter maps
                // to a group index in mAlbumBeans.
                View firstView = mBinding.rvContainer.getChildAt(0);
                int firstPosition = mBinding.rvContainer.getChildAdapterPosition(firstView);
                Log.i("groupOfItem", "mParentAdapter: " + mParentAdapter.getGroupOfItem(firstPosition));
                // At full progress the last group's date is shown directly, since the first row on
                // screen at the bottom may belong to an earlier group.
                if (scrollProgress == 1.0f) {
                    delegate.setIndicatorText(TimeUtils.getYMDInCN(mAlbumBeans.get(mAlbumBeans.size() - 1).getTime()));

                } else {
                    delegate.setIndicatorText(TimeUtils.getYMDInCN(mAlbumBeans.get(mParentAdapter.getGroupOfItem(firstPosition)).getTime()));

                }
            }

            @Override
            public void onFastScrollStart(View thumbView, FastScrollDelegate delegate) {

            }

            @Override
            public void onFastScrollEnd(View thumbView, FastScrollDelegate delegate) {

            }
        });
    }
    @Override
    protected void initBdTj(String pageName, boolean isOnResume) {

    }

    @Override
    protected void initEventAndData() {
        // May be null when the caller passes no list; the matching in onImagesLoaded checks for
        // that.
        hasSelectPhoto = (List<String>) getIntent().getSerializableExtra("movie_list");

        isFromModel = getIntent().getBooleanExtra(INTENT_ACTION, false);
        // Photos load only through the grant callback; a rejection does nothing, so the grid stays
        // empty.
        checkPermissions(needPermissions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                exitActivity();
                break;
            case R.id.tv_next:
                // With fewer than 4 photos selected the tap is ignored.
                if (mHasSelectAdapter.getItemCount() < 4) {
                    return;
                }
                // From now on, leaving the page asks for confirmation, whatever isFromModel says.
                isShowExitDialog = true;
                Intent intent = new Intent(PhotoActivity.this, PlayerActivity.class);
                intent.putExtra("photo_data", (ArrayList<String>)mHasSelectAdapter.getDatas());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPhotoPick(PhotoBean photoBean, boolean isSelect) {
        // isSelect false removes the photo. The cap of 12 is checked before adding.
        if (!isSelect) {
            // The position is the path's index in the strip's data, matching the order in which
            // photos were added.
            onPickDelete(photoBean.getPhoto_local_path(), mHasSelectAdapter.getDatas().indexOf(photoBean.getPhoto_local_path()));
            return;
        }
        // The cap is checked only when adding, so deselecting always works even at 12.
        if (mHasSelectAdapter.getItemCount() == 12) {
            ToastUtil.getInstance().showShort("最多选12张照片");
            return;
        }
        // Picks are numbered from 1 in the order they are added, so with 3 already picked this
        // photo gets 4.
        photoBean.setPickNum(hasPickPhotoBeans.size() + 1);
        photoBean.setPhoto_item_isSel(true);
        hasPickPhotoBeans.add(photoBean);
        mHasSelectAdapter.addData(photoBean.getPhoto_local_path());
        // The whole grid is redrawn so the pick numbers on the photos match the updated beans.
        mParentAdapter.notifyDataSetChanged();
        // The next button looks enabled from 4 selections; with 3 or fewer it uses the disabled
        // background.
        if (mHasSelectAdapter.getItemCount() >=4 ){
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_next_bg);
        } else {
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_cant_next_bg);
        }
        mBinding.tvNext.setText("一键合成（" + mHasSelectAdapter.getItemCount() + "/12）");
    }

    @Override
    public void onCheckBigPhoto(boolean isShowPickButton, int position) {

    }

    @Override
    public void onPickDelete(String path, int position) {
        PhotoBean deletePick = null;
        // Clears the removed bean and renumbers every bean after it to its own index, which equals
        // its 1-based number once the removed one is gone. With A1, B2, C3, D4, removing B gives C
        // at index 2 the number 2 and D at index 3 the number 3.
        for(int i = 0; i < hasPickPhotoBeans.size(); i ++) {
            PhotoBean temp = hasPickPhotoBeans.get(i);
            if (temp.getPhoto_local_path().equals(path)) {
                temp.setPhoto_item_isSel(false);
                temp.setPickNum(0);
                deletePick = temp;
            } else if(deletePick != null){
                temp.setPickNum(i);
            }
        }
        // If no bean has this path, deletePick stays null and nothing is removed from the list.
        hasPickPhotoBeans.remove(deletePick);
        mHasSelectAdapter.delete(position);
        mParentAdapter.notifyDataSetChanged();
        if (mHasSelectAdapter.getItemCount() >=4 ){
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_next_bg);
        } else {
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_cant_next_bg);
        }
        mBinding.tvNext.setText("一键合成（" + mHasSelectAdapter.getItemCount() + "/12）");
    }

    @Override
    protected void receivePermissionRequest(int requestCode) {
        // This activity, an OnImagesListener, is passed to the loader, and the loader object
        // itself is not kept.
        new ImageSourceLoader(this, this);
    }

    @Override
    protected void rejectPermissionRequest(boolean neverAskAgain, int requestCode) {

    }

    @Override
    public void onImagesLoaded(List<PhotoBean> photoBeans, QuerySqlBean querySqlBean) {
        // Reverses the loader's list in place before grouping.
        Collections.reverse(photoBeans);
        // Both lists are rebuilt on every load, so earlier picks and groups are dropped.
        hasPickPhotoBeans = new ArrayList<>();
        mAlbumBeans = new ArrayList<>();
        PhotoBean tempPhotoBean;
        mHasSelectAdapter.clear();
        for (int i = 0; i < photoBeans.size(); i++) {
            tempPhotoBean = photoBeans.get(i);
            // Each loaded photo is matched against the passed paths, and its pick number is its
            // 1-based position in that list.
            if (hasSelectPhoto != null) {
                for (int j = 0; j < hasSelectPhoto.size(); j++) {
                    if (hasSelectPhoto.get(j).equals(tempPhotoBean.getPhoto_local_path())) {
                        tempPhotoBean.setPickNum(j + 1);
                        tempPhotoBean.setPhoto_item_isSel(true);
                        hasPickPhotoBeans.add(tempPhotoBean);
                        break;
                    }
                }
            }
            // Only consecutive photos share a group. A photo joins the last group when its day
            // string equals that of the group's last photo, and otherwise starts a new group. With
            // days D1, D1, D2, D1 this makes three groups.
            long time = tempPhotoBean.getPhoto_date();
            if (mAlbumBeans.size() == 0) {
                List<PhotoBean> tempDatas = new ArrayList<>();
                tempDatas.add(tempPhotoBean);
                mAlbumBeans.add(new AlbumBean(time, tempDatas));
            } else {
                List<PhotoBean> children = mAlbumBeans.get(mAlbumBeans.size() - 1).getPhotoBeans();
                if (TimeUtils.getYMDInCN(children.get(children.size() - 1).getPhoto_date()).equals(TimeUtils.getYMDInCN(time))) {
                    children.add(tempPhotoBean);
                } else {
                    List<PhotoBean> tempDatas = new ArrayList<>();
                    tempDatas.add(tempPhotoBean);
                    mAlbumBeans.add(new AlbumBean(time, tempDatas));
                }
            }
        }

        if (hasPickPhotoBeans.size() > 0) {
            // Sorts by pick number, ascending, so that hasPickPhotoBeans follows the order of the
            // passed list.
            Collections.sort(hasPickPhotoBeans,new Comparator<PhotoBean>() {
                @Override
                public int compare(PhotoBean first, PhotoBean second) {
                    if (first.getPickNum() > second.getPickNum()) {
                        return 1;
                    } else if (first.getPickNum() == second.getPickNum()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        // A passed path that was not loaded leaves no gap: the picks are numbered 1..n.
        for (int i = 0; i < hasPickPhotoBeans.size(); i++) {
            hasPickPhotoBeans.get(i).setPickNum(i + 1);
        }

        // The strip takes the passed path list as it is, not the matched beans.
        mHasSelectAdapter.setDatas(hasSelectPhoto);
        initParentRv();
        if (mHasSelectAdapter.getItemCount() >=4 ){
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_next_bg);
        } else {
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_cant_next_bg);
        }
        // The label shows the current selection count out of 12, for example "3/12".
        mBinding.tvNext.setText("一键合成（" + mHasSelectAdapter.getItemCount() + "/12）");
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through exitActivity and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitActivity(){
        // && binds tighter than ||. The dialog shows when the page came with the intent_action
        // flag and something is selected, or whenever the player has been opened once; otherwise
        // the page just finishes.
        if (isFromModel && mHasSelectAdapter.getItemCount() > 0 || isShowExitDialog){
            DialogUtils.confirmDialog(this, getResources().getString(R.string.exit_edit), new DialogUtils.ConfirmDialog() {
                @Override
                public void onDialogDissmiss() {

                }

                @Override
                public void onOKClick(Dialog dlg) {
                    // OK asks AppManager to return to MainActivity; dismiss and cancel do nothing,
                    // so the user stays on this page.
                    AppManager.getAppManager().returnToActivity(MainActivity.class);
                }

                @Override
                public void onCancleClick(Dialog dlg) {

                }
            }).show();
        } else {
            finish();
        }
    }
}
