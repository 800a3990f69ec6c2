/*
 * Shows the device's photos as a three-column grid grouped by day, lets the user pick up to 12 of
 * them into a draggable horizontal strip, and sends the picked paths (at least 4) to
 * PlayerActivity. Photos arrive through onImagesLoaded, either from a local ImageSourceLoader or
 * from an EventBus event; initPage then builds the day groups, restores picks passed in the
 * arguments, and sets up the search popup, the grid and the big-photo viewer. The PhotoBean
 * objects in hasPickPhotoBeans, the strip adapter's path list and the grid adapter all share pick
 * state, so each pick change updates all three. The access code decides whether the page opens in
 * pick mode or in browse-and-search mode.
 */
package cn.garmevio.pococard.ui.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.fragment.InitViewFirstAndEventFragment;
import cn.garmevio.pococard.bean.eventbus.NotifyImageSourceLoadFinish;
import cn.garmevio.pococard.bean.eventbus.NotifyMovieSaveFinish;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionRequest;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionsResult;
import cn.garmevio.pococard.databinding.ModuleFragmentGalleryBinding;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.adapter.RvAlbumAdapter;
import cn.garmevio.pococard.ui.photo.adapter.RvPhotoSelectedAdapter;
import cn.garmevio.pococard.ui.photo.bean.AlbumBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.ui.photo.pick.ImageSourceLoader;
import cn.garmevio.pococard.ui.play.activity.PlayerActivity;
import cn.garmevio.pococard.ui.play.drag.DragItemHelperCallBack;
import cn.garmevio.pococard.utils.TimeUtils;
import cn.garmevio.pococard.utils.ToastUtil;
import cn.garmevio.pococard.wedget.main.EmptyView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;
import cn.garmevio.pococard.wedget.photo.BigPhotoPickView;
import cn.garmevio.pococard.wedget.search.SearchPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GalleryFragment extends InitViewFirstAndEventFragment<ModuleFragmentGalleryBinding> implements ImageSourceLoader.OnImagesListener, RvAlbumAdapter.OnPhotoPickListener, RvPhotoSelectedAdapter.OnPickPhotoDeleteListener, View.OnClickListener, DragItemHelperCallBack.OnItemMoveListener, PermissionsRequestView.PermissionDealListener, SearchPopupWindow.OnSearchPopupListener, EmptyView.OnRetryClickListener, EmptyView.OnEmptyViewDissmissListener, BigPhotoPickView.OnBigPhotoListener, RvPhotoSelectedAdapter.OnMakeupBtnCanClickListener {
    /**
     * Argument key for the access code; the three values below choose the page mode:
     * ACCESS_ACTIVITY and ACCESS_MAKE_MOVIE open in pick mode, ACCESS_FIND_PHOTO opens in browse
     * mode with the search popup shown.
     */
    public static final String ACCESS_CODE = "access_code";
    public static final int ACCESS_ACTIVITY = 1;
    public static final int ACCESS_FIND_PHOTO = 2;
    public static final int ACCESS_MAKE_MOVIE = 3;
    private RvAlbumAdapter mParentAdapter;
    /**
     * Paths passed in under "movie_list"; their index order sets the initial pick numbers. May be
     * null, in which case nothing is preselected.
     */
    private List<String> hasSelectPhoto;
    private List<AlbumBean> mAlbumBeans;
    /**
     * Picked photo objects, kept sorted by pick number, numbered 1..n, so that list index i holds
     * pick number i+1; onPickDelete relies on this.
     */
    private List<PhotoBean> hasPickPhotoBeans;
    private RvPhotoSelectedAdapter mHasSelectAdapter;
    private int mAccessCode;
    private static final int TO_PLAY_CODE = 256;
    public static final int TO_SETTING_CODE = 12;
    private SearchPopupWindow mSearchPopupWindow;
    /**
     * True only after tv_pick switches a find-photo page into pick mode; iv_close sets it back to
     * false.
     */
    private boolean isPicking = false;
    /**
     * Static, so these flags outlive this fragment and are shared by every instance in the
     * process; searchBtnStateSwitch sets the fold flag but never clears it.
     */
    public static boolean ACTIVITY_SEARCH_FLOAT_BTN_FOLD = false;
    public static boolean ACTIVITY_FIRST_SEARCH_RESULT = true;
    public static boolean isClickRetry = false;

    public static GalleryFragment newInstance(Bundle bundle) {
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initView() {
        getParams();
        mBinding.bppBigPhotoCheck.setOnBigPhotoListener(this);
        mBinding.evQueryEmptyView.setRetryClickListener(this);
        mBinding.evQueryEmptyView.setPageClickDissmiss(true);
        mBinding.evQueryEmptyView.setOnEmptyViewDissmissListener(this);
        mBinding.evAllEmptyView.setRetryClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvPick.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        mBinding.ivSearchFold.setOnClickListener(this);
        mBinding.tvSearchUnfold.setOnClickListener(this);
        initHasSelectRv();
        hasPickPhotoBeans = new ArrayList<>();
        // Defaults to -1 when the caller passed no permission state, which takes the load path
        // below.
        int needCode = getArguments().getInt("need_request_permissions", -1);
        if (needCode == PermissionsRequestView.PERMISSION_DENIED || needCode == PermissionsRequestView.PERMISSION_NEVER_ASK) {
            mBinding.prvView.setVisibility(View.VISIBLE);
            // Photos are not loaded here; loading waits for a permission result, which
            // requestReuslt handles.
            mBinding.prvView.initPage(this, needCode);
        } else {
            mBinding.ivClose.setImageResource(R.drawable.ic_commmon_button_back_black);
            mBinding.ivClose.setVisibility(View.VISIBLE);
            // The fragment is passed as the loader's OnImagesListener and the instance is not
            // kept; results come back through onImagesLoaded.
            new ImageSourceLoader(getActivity(), this);
            mBinding.llProgress.setVisibility(View.VISIBLE);
        }

    }

    private void getParams() {
        Bundle bundle = getArguments();
        mAccessCode = bundle.getInt(ACCESS_CODE);
        // Unchecked cast: the caller must store a List of path strings under "movie_list".
        hasSelectPhoto = (List<String>) bundle.getSerializable("movie_list");
    }

    private void initHasSelectRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvHasSelectContainer.setLayoutManager(layoutManager);
        mHasSelectAdapter = new RvPhotoSelectedAdapter(getContext(), this);
        mBinding.rvHasSelectContainer.setAdapter(mHasSelectAdapter);
        mHasSelectAdapter.setMakeupBtnListener(this);
        // Dragging strip items reports back through onItemMove, onItemSelected and onItemFinish on
        // this fragment.
        new ItemTouchHelper(new DragItemHelperCallBack(this)).attachToRecyclerView(mBinding.rvHasSelectContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fragment_gallery;
    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    public void onImagesLoaded(List<PhotoBean> allPhotos, QuerySqlBean querySqlBean) {
        // Returns when the fragment has no context, so views are not touched after it is detached.
        if (getContext() == null) return;
        initPage(allPhotos, querySqlBean);
    }

    private void initPage(List<PhotoBean> allPhotos, QuerySqlBean querySqlBean) {
        mBinding.llProgress.setVisibility(View.GONE);
        // Clearing this lets a later tap on the all-empty view's retry start a new load.
        isClickRetry = false;
        if (allPhotos == null || allPhotos.size() == 0) {
            mBinding.evAllEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.evAllEmptyView.setVisibility(View.GONE);
        isClickRetry = false;
        mBinding.tvTitle.setText(allPhotos.size() > 0 ? "共" + allPhotos.size() + "张照片" : "");
        // Picks and groups are rebuilt from scratch on each load, so a second load event does not
        // add to an earlier one.
        hasPickPhotoBeans = new ArrayList<>();
        mAlbumBeans = new ArrayList<>();
        mHasSelectAdapter.clear(); //清除之前选中的
        for (int i = 0; i < allPhotos.size(); i++) {
            PhotoBean photoBean = allPhotos.get(i);
            if (hasSelectPhoto != null) {
                for (int j = 0; j < hasSelectPhoto.size(); j++) {
                    // The pick number comes from the path's index in the passed list; with passed
                    // paths [b, a], photo a gets 2 and b gets 1.
                    if (hasSelectPhoto.get(j).equals(photoBean.getPhoto_local_path())) {
                        photoBean.setPickNum(j + 1);
                        photoBean.setPhoto_item_isSel(true);
                        hasPickPhotoBeans.add(photoBean);
                        break;
                    }
                }
            }
            long photoDate = photoBean.getPhoto_date();
            // Grouping only compares with the last photo of the last group, so same-day photos
            // form one group only when they arrive next to each other. Days load as D1, D1, D2
            // gives groups [D1 (2 photos), D2 (1 photo)].
            if (mAlbumBeans.size() == 0) {
                List<PhotoBean> photoBeans = new ArrayList<>();
                photoBeans.add(photoBean);
                mAlbumBeans.add(new AlbumBean(photoDate, photoBeans));
            } else {
                AlbumBean lastAlbumBean = mAlbumBeans.get(mAlbumBeans.size() - 1);
                List<PhotoBean> lastDayPhotos = lastAlbumBean.getPhotoBeans();
                String time = TimeUtils.getYMDInCN(lastDayPhotos.get(lastDayPhotos.size() - 1).getPhoto_date());
                if (time.equals(TimeUtils.getYMDInCN(photoDate))) {
                    lastDayPhotos.add(photoBean);
                } else {
                    List<PhotoBean> photoBeans = new ArrayList<>();
                    photoBeans.add(photoBean);
                    mAlbumBeans.add(new AlbumBean(photoDate, photoBeans));
                }
            }
        }
        if (hasPickPhotoBeans.size() > 0) {
            //选中的对象排序
            Collections.sort(hasPickPhotoBeans, new Comparator<PhotoBean>() {
                @Override
                public int compare(PhotoBean o1, PhotoBean o2) {
                    if (o1.getPickNum() > o2.getPickNum()) {
                        return 1;
                    } else if (o1.getPickNum() == o2.getPickNum()) {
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
        // Reversing keeps each day's inner order, so in the example above the flat list becomes
        // p3, p1, p2.
        Collections.reverse(mAlbumBeans);
        List<PhotoBean> photoBeans = new ArrayList<>();
        for (int k = 0; k < mAlbumBeans.size(); k++) {
            photoBeans.addAll(mAlbumBeans.get(k).getPhotoBeans());
        }
        // The strip is fed the passed path list as it stands, in its passed order.
        mHasSelectAdapter.setDatas(hasSelectPhoto);
        // The popup must exist before initParentRv, since reLayout(false) there calls
        // reInitPageData, which resets the popup.
        initSearchPopup(photoBeans, querySqlBean);
        initParentRv();
        // The big-photo viewer gets the flat list in the same order the grid shows it, so a grid
        // position maps to a viewer position.
        mBinding.bppBigPhotoCheck.setDatas(photoBeans, getContext());
    }

    private void initSearchPopup(List<PhotoBean> photoBeans, QuerySqlBean querySqlBean) {
        // Uses the last fold state stored in the static flag, so a reopened page keeps the
        // previous button form.
        searchBtnStateSwitch(ACTIVITY_SEARCH_FLOAT_BTN_FOLD);
        mSearchPopupWindow = new SearchPopupWindow(getContext(), this, mBinding.llProgress);
        mSearchPopupWindow.setData(photoBeans, querySqlBean);
        if (mAccessCode == ACCESS_FIND_PHOTO) {
            mSearchPopupWindow.showPopupWindow();
        }

    }

    private void initParentRv() {
        mBinding.rvContainer.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mParentAdapter = new RvAlbumAdapter(getContext(), mAlbumBeans, this);
        mBinding.rvContainer.setAdapter(mParentAdapter);
        if (mAccessCode == ACCESS_MAKE_MOVIE || mAccessCode == ACCESS_ACTIVITY) {
            reLayout(true);
        } else if (mAccessCode == ACCESS_FIND_PHOTO) {
            // Browse mode also clears all picks, including any restored from the passed list.
            reLayout(false);
        }
        mBinding.rvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag of the grid folds the search button into its icon form.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    searchBtnStateSwitch(true);
                }
            }
        });
    }

    @Override
    public void onPhotoPick(PhotoBean photoBean, boolean isSelect) {
        if (isSelect) {
            // The limit is checked on the strip's count, so the pick is refused and nothing
            // changes once 12 paths are there.
            if (mHasSelectAdapter.getItemCount() == 12) {
                ToastUtil.getInstance().showShort("最多选12张照片");
                return;
            }
            // New picks go to the end: with 3 picks the new one gets number 4.
            photoBean.setPickNum(hasPickPhotoBeans.size() + 1);
            photoBean.setPhoto_item_isSel(true);
            hasPickPhotoBeans.add(photoBean);
            mHasSelectAdapter.addData(photoBean.getPhoto_local_path());
            mParentAdapter.notifyDataSetChanged();
        } else {
            // Unselecting in the grid goes through the same path as deleting from the strip.
            onPickDelete(photoBean.getPhoto_local_path(), -1);
        }
    }

    @Override
    public void onPickDelete(String photoPath, int position) {
        PhotoBean target = null; //当前要删除的对象
        // Every pick after the removed one moves down by one. With A=1, B=2, C=3 and B removed, C
        // sits at index 2 and gets number 2. If no pick matches, no numbers change and nothing is
        // removed from the list.
        for (int i = 0; i < hasPickPhotoBeans.size(); i++) {
            PhotoBean temp = hasPickPhotoBeans.get(i);
            if (temp.getPhoto_local_path().equals(photoPath)) {
                temp.setPhoto_item_isSel(false); //1.默认为未选中
                temp.setPickNum(0);  //2.默认序号改未0
                target = temp;
            } else {  //当前对象之后的选中对象位置往前变进
                if (target != null) {
                    temp.setPickNum(i);
                }
            }
        }
        hasPickPhotoBeans.remove(target);
        mHasSelectAdapter.delete(photoPath);
        mParentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onCheckBigPhoto(boolean isShowPickButton, int position) {
        mBinding.bppBigPhotoCheck.setVisibility(View.VISIBLE);
        // The viewer is also given the current pick count, 0 when no list exists.
        mBinding.bppBigPhotoCheck.setCurrentPosition(position, hasPickPhotoBeans != null ? hasPickPhotoBeans.size() : 0);
        mBinding.bppBigPhotoCheck.setBrowseState(isShowPickButton);
    }

    @Override
    public void onBigPhotoSelect(PhotoBean photoBean) {
        // Toggles the shown photo: a picked one is removed, otherwise it is added under the same
        // 12-photo limit as a grid pick.
        if (photoBean.isPhoto_item_isSel()) {
            onPickDelete(photoBean.getPhoto_local_path(), -1);
        } else {
            onPhotoPick(photoBean, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // On a find-photo page in pick mode, close leaves pick mode and returns to
                // browsing the full list instead of finishing the activity.
                if (mAccessCode == ACCESS_FIND_PHOTO) {
                    if (!isPicking) {
                        getActivity().finish();
                    } else {
                        reInitSearchState();
                        reLayout(false);
                    }
                } else {
                    getActivity().finish();
                }
                isPicking = false;
                break;
            case R.id.tv_pick:
                isPicking = true;
                reLayout(true);
                break;
            case R.id.tv_next: //跳转制作界面
                // Fewer than 4 strip photos does nothing; the button's background is switched by
                // onMakeupBtnState.
                if (mHasSelectAdapter.getItemCount() < 4) return;
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                // The cast needs the strip adapter's path list to be an ArrayList; PlayerActivity
                // returns its edited list under the same key.
                intent.putExtra("photo_data", (ArrayList<String>) mHasSelectAdapter.getDatas());
                startActivityForResult(intent, TO_PLAY_CODE);
                break;
            case R.id.iv_search_fold: //出现查找对话框
            case R.id.tv_search_unfold: //出现查找对话框
                mSearchPopupWindow.showPopupWindow();
                searchBtnStateSwitch(true);
                break;
        }
    }

    /**
     * true shows the small fold icon and hides the text button; false shows the text button.
     */
    public void searchBtnStateSwitch(boolean isFold) {
        if (isFold) {
            ACTIVITY_SEARCH_FLOAT_BTN_FOLD = true;
            mBinding.tvSearchUnfold.setVisibility(View.GONE);
            mBinding.ivSearchFold.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSearchUnfold.setVisibility(View.VISIBLE);
            mBinding.ivSearchFold.setVisibility(View.GONE);
        }
    }


    /**
     * true enters pick mode by showing the bottom strip and close button; false returns to browse
     * mode, dropping any search result and every pick.
     */
    private void reLayout(boolean canClickSelect) {
        if (canClickSelect) {
            mBinding.ivClose.setVisibility(View.VISIBLE);
            mBinding.tvPick.setVisibility(View.GONE);
            mBinding.rlBottomContainer.setVisibility(View.VISIBLE);
            // On a find-photo page the close icon becomes a close mark while picking and a back
            // arrow while browsing.
            if (mAccessCode == ACCESS_FIND_PHOTO) {
                mBinding.ivClose.setImageResource(R.drawable.ic_close);
            }
        } else {
            reInitPageData();
            mBinding.rlBottomContainer.setVisibility(View.GONE);
            if (mAccessCode == ACCESS_FIND_PHOTO) {
                mBinding.tvPick.setVisibility(View.VISIBLE);
                mBinding.ivClose.setImageResource(R.drawable.ic_commmon_button_back_black);
            } else mBinding.ivClose.setVisibility(View.GONE);
            if (hasPickPhotoBeans != null && hasPickPhotoBeans.size() > 0) {
                for (int i = 0; i < hasPickPhotoBeans.size(); i++) {
                    PhotoBean temp = hasPickPhotoBeans.get(i);
                    temp.setPhoto_item_isSel(false); //1.默认为未选中
                    temp.setPickNum(0);  //2.默认序号改为未0
                }
            }
            // Each dropped pick is reset first so the grid no longer shows it as selected or
            // numbered.
            hasPickPhotoBeans.clear();
            mHasSelectAdapter.clear();
        }
        // Tells the grid whether items show their pick control.
        mParentAdapter.setIsShowPickButton(canClickSelect);
    }

    private void reInitPageData() {
        mBinding.evQueryEmptyView.setVisibility(View.GONE);
        mSearchPopupWindow.reset(true);
        // Puts the full day groups back in place of any query result.
        mParentAdapter.setData(mAlbumBeans);
    }

    private void reInitSearchState() {
        reInitSearchState(false, 0, null);
    }

    /**
     * isSearch replaces the total title with the query count and condition text; false restores
     * the total title.
     */
    private void reInitSearchState(boolean isSearch, int count, String condition) {
        if (isSearch) {
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.llQueryTitleContainer.setVisibility(View.VISIBLE);
            mBinding.tvQueryTitle.setText("共" + count + "张照片");
            mBinding.tvQueryCondition.setText(condition);
        } else {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.llQueryTitleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from PlayerActivity is handled; the returned list is the edited
        // selection in its new order.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_PLAY_CODE) {
            if (data == null) return;
            List<String> photoData = (List<String>) data.getSerializableExtra("photo_data");
            if (photoData != null) {
                mHasSelectAdapter.clear();
                for (Iterator<PhotoBean> iterator = hasPickPhotoBeans.iterator(); iterator.hasNext(); ) {
                    PhotoBean temp = iterator.next();
                    String path = temp.getPhoto_local_path();
                    // Kept picks take their number from their index in the returned list; picks
                    // whose path is missing are reset and dropped.
                    if (photoData.contains(path)) {
                        temp.setPhoto_item_isSel(true);
                        for (int i = 0; i < photoData.size(); i++) {
                            if (photoData.get(i).equals(path)) {
                                temp.setPickNum(i + 1);
                                break;
                            }
                        }
                    } else {
                        temp.setPickNum(0);  //2.1.默认序号改未0
                        temp.setPhoto_item_isSel(false); //1.默认为未选中
                        iterator.remove();
                    }
                }
                //选中的对象排序
                Collections.sort(hasPickPhotoBeans, new Comparator<PhotoBean>() {
                    @Override
                    public int compare(PhotoBean o1, PhotoBean o2) {
                        if (o1.getPickNum() > o2.getPickNum()) {
                            return 1;
                        } else if (o1.getPickNum() == o2.getPickNum()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                // The strip takes the returned list directly, so its order matches the new pick
                // numbers.
                mHasSelectAdapter.setDatas(photoData);
                mParentAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    /**
     * After a drag in the strip, every pick is renumbered from its new strip position, starting at
     * 1, and the picks are sorted again by number.
     */
    @Override
    public void onItemFinish() {
        List<String> datas = mHasSelectAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            String path = datas.get(i);
            for (int j = 0; j < hasPickPhotoBeans.size(); j++) {
                PhotoBean photoBean = hasPickPhotoBeans.get(j);
                // Strip paths with no matching pick are skipped and leave numbers unchanged.
                if ((photoBean.getPhoto_local_path().equals(path))) {
                    photoBean.setPickNum(i + 1);
                    break;
                }
            }
        }
        Collections.sort(hasPickPhotoBeans, new Comparator<PhotoBean>() {
            @Override
            public int compare(PhotoBean o1, PhotoBean o2) {
                return Integer.compare(o1.getPickNum(), o2.getPickNum());
            }
        });
        mParentAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemSelected() {

    }

    /**
     * Success only swaps the permission page for the progress bar; no loader is started here: the
     * photos come with MainActivity's load (imageSourceLoadFinish).
     */
    @Subscribe
    public void requestReuslt(NotifyPermissionsResult notifyPermissionsResult) {
        if (notifyPermissionsResult.isSuccess()) {
            mBinding.llProgress.setVisibility(View.VISIBLE);
            mBinding.prvView.setVisibility(View.GONE);
        } else {
            // Failure redraws the permission page with the new result state.
            mBinding.prvView.initPage(this, notifyPermissionsResult.getResult());
        }

    }

    @Subscribe
    public void imageSourceLoadFinish(NotifyImageSourceLoadFinish notifyImageSourceLoadFinish) {
        // Routed through onImagesLoaded so the detached check also applies to photos loaded
        // elsewhere.
        onImagesLoaded(notifyImageSourceLoadFinish.getAllPhotoBean(), notifyImageSourceLoadFinish.getQuerySqlBean());
    }

    @Subscribe
    public void notifyMovieSaveFinish(NotifyMovieSaveFinish notifyMovieSaveFinish) {
        // After a movie is saved the page returns to browsing the full list with no picks.
        reInitSearchState();
        reLayout(false);
    }

    @Override
    public void requestPermission(int permissionState) {
        // When the user chose never to be asked, the app's system settings page is opened; the
        // request goes through the activity, so TO_SETTING_CODE results reach the activity rather
        // than this fragment.
        if (permissionState == PermissionsRequestView.PERMISSION_NEVER_ASK) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            getActivity().startActivityForResult(intent, TO_SETTING_CODE);
        } else {
            // Otherwise a request is posted on the default EventBus for another subscriber to ask
            // for the permission.
            EventBus.getDefault().post(new NotifyPermissionRequest(true));
        }
    }

    public void setLoadingState(boolean isShow) {
        mBinding.llProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPhotoQuery(List<PhotoBean> result, String condition, boolean isQuery) {
        mBinding.llProgress.setVisibility(View.GONE);
        // The count passed is 0 when result is null.
        reInitSearchState(isQuery, result == null ? 0 : result.size(), condition);
        // An empty query shows the query empty view and hides the pick button; the grid keeps
        // whatever it showed before.
        if (result == null || result.size() == 0) {
            mBinding.evQueryEmptyView.setVisibility(View.VISIBLE);
            mBinding.tvPick.setVisibility(View.GONE);
            return;
        }
        mBinding.tvSearchUnfold.setText("修改已选条件");
        // The first non-empty result leaves the button unfolded; every later result folds it.
        searchBtnStateSwitch(!ACTIVITY_FIRST_SEARCH_RESULT);
        ACTIVITY_FIRST_SEARCH_RESULT = false;
        mBinding.evQueryEmptyView.dismissEmptyView();
        // The viewer switches to the query result, so its positions follow the query grid.
        mBinding.bppBigPhotoCheck.setDatas(result, getContext());
        if (!isPicking && mAccessCode == ACCESS_FIND_PHOTO) {
            mBinding.tvPick.setVisibility(View.VISIBLE);
        }
        mBinding.evQueryEmptyView.setVisibility(View.GONE);
        List<AlbumBean> queryAlbums = new ArrayList<>();
        // Same consecutive-day grouping as initPage, but the groups are not reversed here.
        for (int j = 0; j < result.size(); j++) {
            PhotoBean photoBean = result.get(j);
            long photoDate = photoBean.getPhoto_date();
            if (queryAlbums.size() == 0) {
                List<PhotoBean> photoBeans = new ArrayList<>();
                photoBeans.add(photoBean);
                queryAlbums.add(new AlbumBean(photoDate, photoBeans));
            } else {
                List<PhotoBean> photoBeans = queryAlbums.get(queryAlbums.size() - 1).getPhotoBeans();
                String time = TimeUtils.getYMDInCN(photoBeans.get(photoBeans.size() - 1).getPhoto_date());
                if (time.equals(TimeUtils.getYMDInCN(photoDate))) {
                    photoBeans.add(photoBean);
                } else {
                    List<PhotoBean> newDayPhotos = new ArrayList<>();
                    newDayPhotos.add(photoBean);
                    queryAlbums.add(new AlbumBean(photoDate, newDayPhotos));
                }
            }
        }
        mParentAdapter.setData(queryAlbums);
        // Scrolls back to the top so the new result is seen from its first group.
        mBinding.rvContainer.smoothScrollToPosition(0);
    }

    @Override
    public void onRetryClick(int id) {
        switch (id) {
            case R.id.ev_query_emptyView:
                mSearchPopupWindow.showPopupWindow();
                break;
            case R.id.ev_all_emptyView:
                // Blocks repeated taps while a reload is running; initPage clears the flag when
                // the photos arrive.
                if (isClickRetry) {
                    return;
                }
                isClickRetry = true;
                new ImageSourceLoader(getActivity(), this);
                mBinding.llProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onEmptyViewDissmiss() {
        reInitSearchState();
        // The pick button returns only on a find-photo page that is not already picking.
        if (!isPicking && mAccessCode == ACCESS_FIND_PHOTO) {
            mBinding.tvPick.setVisibility(View.VISIBLE);
        }
    }

    public void dismissBigPhotoCheck() {
        // Returns early when no binding is set, so this can be called before the view exists
        // without failing.
        if (mBinding == null) {
            return;
        }
        mBinding.bppBigPhotoCheck.setVisibility(View.GONE);
        exitBigPhoto();
    }

    @Override
    public void exitBigPhoto() {
    }

    public boolean isBigPhotoVisiable() {
        if (mBinding == null) {
            return false;
        }
        return mBinding.bppBigPhotoCheck.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onMakeupBtnState(boolean isCanClick) {
        if (isCanClick) {
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_next_bg);
        } else {
            mBinding.tvNext.setBackgroundResource(R.drawable.shape_module_cant_next_bg);
        }
        // The label shows the current strip count out of the 12-photo limit.
        mBinding.tvNext.setText("一键合成(" + mHasSelectAdapter.getItemCount() + "/" + "12)");
    }
}
