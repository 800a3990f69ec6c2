/*
 * Home screen that drives two independent flows. In the photo flow, the permission result passed
 * in the intent decides whether device images are loaded through ImageSourceLoader, which answers
 * in onImagesLoaded. Lists of at least 4 photos go to MoiveListPrepareService, whose EventBus
 * events (progress, city, finish) update the photo-movie view and the "first_open" preference. In
 * the recommendation flow, a presenter fetches pages of 20 works, and mStart and timePoint advance
 * on each success so load-more and reload continue from there. A toolbar click and a scroll
 * listener together scroll the list to the top and re-expand the app bar.
 */
package cn.garmevio.pococard.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.api.net.BaseDataListData;
import cn.garmevio.pococard.base.activity.BaseEventWithCheckPermissionActivity;
import cn.garmevio.pococard.bean.eventbus.NotifyClickRefhresh;
import cn.garmevio.pococard.bean.eventbus.NotifyImageSourceLoadFinish;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionsResult;
import cn.garmevio.pococard.bean.eventbus.NotifyReloadPhoto;
import cn.garmevio.pococard.bean.eventbus.NotifySortCity;
import cn.garmevio.pococard.bean.eventbus.NotifySortFinish;
import cn.garmevio.pococard.bean.eventbus.NotifySortProgress;
import cn.garmevio.pococard.bean.main.FirstRecommendList;
import cn.garmevio.pococard.bean.main.WorksInfo;
import cn.garmevio.pococard.databinding.ModuleActivityMainBinding;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.service.MoiveListPrepareService;
import cn.garmevio.pococard.ui.main.adapter.RvRecommendListAdapter;
import cn.garmevio.pococard.ui.main.contract.GetRecommentWorksListContract;
import cn.garmevio.pococard.ui.main.presenter.GetRecommentWorksListPresenter;
import cn.garmevio.pococard.ui.main.view.MainToolBar;
import cn.garmevio.pococard.ui.main.view.MyPhotoMovieView;
import cn.garmevio.pococard.ui.movielist.fragment.MovieFragment;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.ui.photo.pick.ImageSourceLoader;
import cn.garmevio.pococard.utils.AppUiRouter;
import cn.garmevio.pococard.utils.DoubleClickExit;
import cn.garmevio.pococard.utils.PhotoClassifyUtil;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.utils.ToastUtil;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;
import cn.garmevio.pococard.wedget.recyclerview.SmartRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseEventWithCheckPermissionActivity<ModuleActivityMainBinding> implements
        DoubleClickExit.ExiteAppListener, ImageSourceLoader.OnImagesListener, OnLoadMoreListener,
        PermissionsRequestView.PermissionDealListener, GetRecommentWorksListContract.View, SmartRecyclerView.OnClickReloadListener {


    private String TAG = MainActivity.class.getSimpleName();
    private DoubleClickExit doubleClickExit = new DoubleClickExit(this);
    /**
     * Set by a reload event so the next image load puts the view back into first-load mode;
     * cleared once onImagesOperate uses it.
     */
    private boolean isReloadPhoto;
    /**
     * Requested again from requestPermission and after returning from the settings page.
     */
    private String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_COARSE_LOCATION};
    private GetRecommentWorksListPresenter mPresenter;
    /**
     * Offset of the next page; it grows by LENGTH after each successful fetch, e.g. 0, 20, 40.
     */
    private int mStart = 0;
    private final int LENGTH = 20;
    /**
     * Server-supplied cursor from the last page, sent with every later request; empty for the
     * first request.
     */
    private String timePoint = "";
    private RvRecommendListAdapter mRecommendListAdapter;
    /**
     * Set by scrollToTop and consumed by the scroll listener once the first item is visible, so
     * the app bar expands only after a requested scroll, not when the user scrolls to the top by
     * hand.
     */
    private boolean isScrollToTop;

    @Override
    protected ModuleActivityMainBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.module_activity_main);
    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    protected void initView() {
        doubleClickExit.setExiteListener(this);
        initMainToolBar();
        initAppBarLayout();
        initRefresh();
        mBinding.rltFindPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUiRouter.toFindPhoto(MainActivity.this);
            }
        });
        mBinding.rltMakeMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUiRouter.toMakeMovie(MainActivity.this);
            }
        });
    }

    private void initMainToolBar() {
        //点击 toolbar 滑动到顶部
        mBinding.mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });
    }

    private void initAppBarLayout() {
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and goes negative as the bar collapses;
                // e.g. height 300 with offset -300 sums to 0, meaning fully collapsed, so the
                // toolbar switches to pick mode.
                if (verticalOffset + appBarLayout.getHeight() <= 0) {
                    //AppBarLayout完全折叠
                    mBinding.mToolbar.setMode(MainToolBar.PICK_MODE);
                } else {
                    //AppBarLayout展开
                    mBinding.mToolbar.setMode(MainToolBar.SELF_MODE);
                }
            }
        });
    }

    private void initRefresh() {
        // Pull-to-refresh is off; only load-more paging is used, and the footer stays after the
        // last page.
        mBinding.srlFresh.setEnableRefresh(false);
        mBinding.srlFresh.setOnLoadMoreListener(this);
        mBinding.srlFresh.setEnableFooterFollowWhenNoMoreData(true);
        mRecommendListAdapter = new RvRecommendListAdapter(this);
        mBinding.rvContainer.setAdapter(mRecommendListAdapter);
        mBinding.rvContainer.setOnClickReloadListener(this);
        mBinding.rvContainer.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // The staggered grid fills one first-visible position per span; the array is sized
                // for two spans and only the first span is checked.
                int[] currentPositions = layoutManager.findFirstVisibleItemPositions(new int[2]);
                if (currentPositions[0] == 0) {
                    if (isScrollToTop){
                        isScrollToTop = false;
                        // Resetting the AppBarLayout behavior's offset to 0 puts the header back
                        // to fully expanded, since scrolling the inner list alone leaves it
                        // collapsed.
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
                        //找到behavior
                        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                        // 找到AppBarLayout的Behavior
                        if (behavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                            // 直接将 AppBarLayout 展开回顶部
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }

                    }

                }
            }
        });
    }

    @Override
    protected void initEventAndData() {
        // The view starts in the sorting state; notifySortFinish or the under-4-photos branch of
        // onImagesOperate clears it.
        mBinding.mvvPhotoMovie.setSorting(true);
        // The launching screen passes the permission result; -1 when absent, which takes the
        // no-permission branch and shows the request page.
        int result = getIntent().getIntExtra("need_request_permissions", -1);
        if (result == PermissionsRequestView.PERMISSION_GRANTED) {
            reDisPlayPremissionView(true);
            // first_open defaults to true and stays true until a sort produces movie lists.
            boolean firstOpen = (boolean) SPUtils.get(this, "first_open", true);
            if (firstOpen) {
                //首次执行
                mBinding.mvvPhotoMovie.setDisplayMode(MyPhotoMovieView.FIRST_LOAD_MODE);
            }
            loadPhoto();
        } else {
            reDisPlayPremissionView(false);
            // Without permission, first_open is reset to true, so the next successful sort is
            // treated as a first run.
            updateSPState(true);
            mBinding.prvView.initPage(this, result);
        }
        // The recommendation list loads whatever the photo permission outcome was.
        mPresenter = new GetRecommentWorksListPresenter(this);
        mPresenter.getRecommentWorksList(mStart, LENGTH, timePoint);
    }

    @Override
    public void showError(String str) {
        ToastUtil.getInstance().showShort(str);
    }

    @Override
    public void setEixteApp(boolean exite) {
        if (exite) {
            finish();
            // Ends the whole app process, not only this activity.
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to DoubleClickExit, which reports an exit decision through setEixteApp;
        // the result of onKeyClick is not used and false is returned for all keys.
        if (doubleClickExit.onKeyClick(keyCode, R.string.exit_tips, 2000)) {

        }
        return false;
    }

    @Override
    protected void rejectPermissionRequest(boolean forever, int requestCode) {
        mBinding.mToolbar.setHasPermission(false);
        // A permanent denial maps to PERMISSION_NEVER_ASK so the request page leads to app
        // settings instead of asking again (see requestPermission).
        mBinding.prvView.initPage(this, forever ? PermissionsRequestView.PERMISSION_NEVER_ASK : PermissionsRequestView.PERMISSION_DENIED);
        // Other subscribers learn the same outcome through NotifyPermissionsResult.
        EventBus.getDefault().post(new NotifyPermissionsResult(false, forever ? PermissionsRequestView.PERMISSION_NEVER_ASK : PermissionsRequestView.PERMISSION_DENIED));
    }

    @Override
    protected void receivePermissionRequest(int requestCode) {
        reDisPlayPremissionView(true);
        EventBus.getDefault().post(new NotifyPermissionsResult(true));
        // Granting starts the photo flow the same way a granted launch does.
        loadPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mvvPhotoMovie.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySortProgress(NotifySortProgress progress) {
        mBinding.mvvPhotoMovie.setProgress(progress.getProgress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySortCity(NotifySortCity city) {
        // City updates are shown only during a first run.
        if ((boolean) SPUtils.get(this, "first_open", true)) {
            mBinding.mvvPhotoMovie.setCity(city.getCity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySortFinish(NotifySortFinish sortFinish) {
        mBinding.mvvPhotoMovie.setSorting(false);
        Map<String, MovieListBean> movieLists = sortFinish.getMovieListMap();
        // The map's values become the list that is written to the database and shown; the keys are
        // dropped.
        List<MovieListBean> movies = new ArrayList<>(movieLists.values());
        int newMovieCount = sortFinish.getNewMovieCount();
        mBinding.mvvPhotoMovie.setMovieCount(sortFinish.getRealCount(), newMovieCount);
        // With no movie lists at all, first_open stays true so the next run still shows first-load
        // visuals, and nothing is written to the database.
        if (movies.size() == 0) {
            updateSPState(true);
            mBinding.mvvPhotoMovie.setDisplayMode(MyPhotoMovieView.EMPTY_MODE);
        } else {
            updateSPState(false);
            PhotoClassifyUtil.writeDB(this, movies);
            // Lists can exist while the real count is zero; e.g. 3 lists with realCount 0 still
            // show empty mode.
            int mode = sortFinish.getRealCount() == 0 ? MyPhotoMovieView.EMPTY_MODE : MyPhotoMovieView.HAS_MOVIE_MODE;
            mBinding.mvvPhotoMovie.setDisplayMode(mode);
            mBinding.mvvPhotoMovie.setFirstMovie(movies);
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread, and the image loader is started
     * from there.
     */
    @Subscribe
    public void notifyReloadPhoto(NotifyReloadPhoto notifyReloadPhoto) {
        // Tells onImagesOperate to switch back to first-load mode once the new images arrive.
        isReloadPhoto = true;
        updateSPState(true);
        loadPhoto();
    }

    @Subscribe
    public void notifyClickRefresh(NotifyClickRefhresh refhresh) {
        // Only the count is updated; the new-movie count is reset to 0.
        mBinding.mvvPhotoMovie.setMovieCount(refhresh.getMovieListCount(), 0);
    }

    @Override
    public void onImagesLoaded(List<PhotoBean> photos, QuerySqlBean qsBean) {
        // The images are also broadcast to other screens, with this activity as context, before
        // they are sorted.
        EventBus.getDefault().post(new NotifyImageSourceLoadFinish(photos, qsBean, this));
        onImagesOperate(photos);
    }

    private void onImagesOperate(List<PhotoBean> photos) {
        // Fewer than 4 photos (e.g. 3) skips sorting: saved movies are deleted, the view goes
        // empty and the fragment's retry flag is cleared.
        if (photos.size() < 4) {
            MovieListDBManager.getInstance().deleteAllMovies();
            mBinding.mvvPhotoMovie.setSorting(false);
            mBinding.mvvPhotoMovie.setDisplayMode(MyPhotoMovieView.EMPTY_MODE);
            MovieFragment.isClickRetry = false;
            return;
        }
        if (isReloadPhoto) {
            mBinding.mvvPhotoMovie.setDisplayMode(MyPhotoMovieView.FIRST_LOAD_MODE);
            isReloadPhoto = false;
        }
        // The service ignores this call while a sort is already running.
        MoiveListPrepareService.sortPhoto(this, photos);
    }

    private void updateSPState(boolean isFirstOpen) {
        SPUtils.put(this, "first_open", isFirstOpen);
    }

    private void loadPhoto() {
        // The loader is not kept; it reports back through onImagesLoaded because this activity is
        // passed to it.
        new ImageSourceLoader(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TO_SETTING_CODE is the request code used when the settings page is opened in requestPermission.
        // Permissions are checked again on return.
        if (requestCode == MovieFragment.TO_SETTING_CODE) {
            checkPermissions(needPermissions);
        }
    }

    private void reDisPlayPremissionView(boolean hasPermission) {
        mBinding.mToolbar.setHasPermission(hasPermission);
        if (hasPermission) {
            mBinding.lltCardContainer.setVisibility(View.VISIBLE);
            mBinding.mvvPhotoMovie.setVisibility(View.VISIBLE);
            mBinding.prvView.setVisibility(View.GONE);
        } else {
            mBinding.lltCardContainer.setVisibility(View.GONE);
            mBinding.mvvPhotoMovie.setVisibility(View.GONE);
            mBinding.prvView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the offset and cursor left by the last success, so a page that failed is requested
        // again with the same values.
        mPresenter.getRecommentWorksList(mStart, LENGTH, timePoint);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mvvPhotoMovie.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mvvPhotoMovie.onDestroy();
    }

    @Override
    public void requestPermission(int type) {
        if (type == PermissionsRequestView.PERMISSION_NEVER_ASK) {
            Intent intent = new Intent();
            // The permission can no longer be requested by dialog, so the app details settings
            // page is opened instead.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, MovieFragment.TO_SETTING_CODE);
        } else {
            checkPermissions(needPermissions);
        }
    }


    public void scrollToTop() {
        // Lets the scroll listener expand the app bar once the first item comes into view.
        isScrollToTop = true;
        //滑倒顶部
        mBinding.rvContainer.smoothScrollToTop();
    }

    @Override
    public void getRecommentWorksListSuccess(BaseDataListData<FirstRecommendList> data) {
        timePoint = data.getTimePoint();
        // Offset and cursor advance before the items are processed, so the next load-more asks for
        // the following page.
        mStart += LENGTH;
        List<WorksInfo> datas = null;
        if (data != null) {
            List<FirstRecommendList> recommendLists = data.getList();
            datas = new ArrayList<>();
            for (int i = 0; i < recommendLists.size(); i++) {
                FirstRecommendList firstRecommendList = recommendLists.get(i);
                FirstRecommendList.OtherBean otherBean = firstRecommendList.getOther();
                // Entries without works details are skipped, so a page can add fewer than 20
                // items.
                if (otherBean != null && otherBean.getWorks() != null) {
                    WorksInfo worksInfo = otherBean.getWorks();
                    //修正firstTitle
                    if (!TextUtils.isEmpty(firstRecommendList.getTitle())) {
                        worksInfo.setTitle(firstRecommendList.getTitle());
                    }
                    //修正封面
                    if (!TextUtils.isEmpty(firstRecommendList.getImg())) {
                        worksInfo.getCoverImageInfo().setFileUrl(firstRecommendList.getImg());
                    }
                    if (firstRecommendList.getImg_info() != null) {
                        worksInfo.getCoverImageInfo().setWidth(firstRecommendList.getImg_info().getWidth());
                        worksInfo.getCoverImageInfo().setHeight(firstRecommendList.getImg_info().getHeight());
                    }
                    datas.add(worksInfo);
                }
            }
        }
        // hasMore decides whether the footer stays usable or shows no-more-data.
        if (data.isHasMore()) {
            mBinding.srlFresh.finishLoadMore();
        } else {
            mBinding.srlFresh.finishLoadMoreWithNoMoreData();
        }
        //把数据添加到列表中去
        mRecommendListAdapter.addDatas(datas);
        // When the list ends up empty, the empty view is shown and load-more is disabled until
        // onReload turns it back on.
        if (mBinding.rvContainer.setEmptyViewOrNot()) {
            mBinding.srlFresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void getRecommentWorksListFail() {
        // Ends the loading footer without advancing mStart or timePoint, so a retry asks for the
        // same page.
        mBinding.srlFresh.finishLoadMore();
        ToastUtil.getInstance().showShort("网络错误");
        if (mBinding.rvContainer.setEmptyViewOrNot()) {
            mBinding.srlFresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void onReload() {
        // Turns load-more back on after an empty result had turned it off.
        mPresenter.getRecommentWorksList(mStart, LENGTH, timePoint);
        mBinding.srlFresh.setEnableLoadMore(true);
    }


}
