/*
 * Shows the movie collections as one tab per location, with a "所有" tab for all of them. initPage
 * orders the movies, builds location entries with their years and counts, and sorts them by count.
 * initFragment then creates a MovieListFragment for each location, hands each one its movies and
 * per-year counts, and wires up the pager, tab strip and city popup. EventBus events from the
 * sorting run drive the progress bars. The finish event stores the result and writes it to the
 * database, and the refresh link then rebuilds the tabs from the non-deleted movies.
 */
package cn.garmevio.pococard.ui.movielist.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.CityTabAdapter;
import cn.garmevio.pococard.base.fragment.BaseRegistEventFragment;
import cn.garmevio.pococard.bean.eventbus.NotifyClickRefhresh;
import cn.garmevio.pococard.bean.eventbus.NotifyMovieDelete;
import cn.garmevio.pococard.bean.eventbus.NotifyMovieListFragmentData;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionRequest;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionsResult;
import cn.garmevio.pococard.bean.eventbus.NotifyReloadPhoto;
import cn.garmevio.pococard.bean.eventbus.NotifySortFinish;
import cn.garmevio.pococard.bean.eventbus.NotifySortProgress;
import cn.garmevio.pococard.bean.movielist.LocationAndYearBean;
import cn.garmevio.pococard.bean.movielist.YearsBean;
import cn.garmevio.pococard.databinding.ModuleFragmentMovieBinding;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.utils.PhotoClassifyUtil;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.wedget.dialog.CityPopupWindow;
import cn.garmevio.pococard.wedget.flowlayout.FlowLayout;
import cn.garmevio.pococard.wedget.main.EmptyView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class MovieFragment extends BaseRegistEventFragment<ModuleFragmentMovieBinding> implements View.OnClickListener, CityPopupWindow.OnTagClickListener, PermissionsRequestView.PermissionDealListener, EmptyView.OnRetryClickListener {
    public static final String IS_SORTING = "is_sorting";
    public static final String NEED_REQUEST_PERMISSIONS = "need_request_permissions";
    /**
     * Static, so every instance shares it: the first retry click sets it, and only
     * notifySortFinish clears it, so one NotifyReloadPhoto is posted until the next finish event.
     */
    public static boolean isClickRetry = false;
    /**
     * Set to true when the refresh link is clicked; nothing here resets it.
     */
    public static boolean isHandlerRefresh;
    public static final String MOVIE_LIST = "movie_list";
    /**
     * Holds the last finished sort result; mAllMovieList holds its values and is the list that the
     * refresh click filters.
     */
    private Map<String, MovieListBean> mPhotoSortReuslt;
    private List<MovieListBean> mAllMovieList;
    /**
     * Created anew each time initFragment gets at least one location entry.
     */
    private CityPopupWindow cityPopupWindow;
    /**
     * Holds the list last passed to initFragment. The "所有" tab gets this same object, so a removal
     * in notifyMovieDelete also shows in that tab's data.
     */
    public List<MovieListBean> shouldShowMovieList;
    /**
     * Request code for the app settings screen; MovieActivity checks for it in onActivityResult.
     */
    public static final int TO_SETTING_CODE = 10;

    public MovieFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fragment_movie;
    }

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    protected void initView() {
        mBinding.evEmptyView.setRetryClickListener(this);
        mBinding.cbFold.setOnClickListener(this);
        mBinding.ivModelFold.setOnClickListener(this);
        mBinding.tvModelUnfold.setOnClickListener(this);
        mBinding.tvRefresh.setOnClickListener(this);
    }

    @Override
    protected void initEventAndData() {
        // MovieActivity sets these arguments and defaults the flag to true.
        boolean isSorting = getArguments().getBoolean(IS_SORTING);
        mBinding.pbSmallProgress.setVisibility(isSorting ? View.VISIBLE : View.GONE);
        // The tabs are first built from the rows already stored, before any sort result arrives.
        List<MovieListBean> movieList = MovieListDBManager.getInstance().queryAll();
        initPage(movieList);

    }

    /**
     * Called on start and again on refresh. It sorts movieList in place, gets each location's
     * years from PhotoClassifyUtil, gives each location a movie count and orders the locations by
     * that count before calling initFragment.
     */
    public void initPage(List<MovieListBean> movieList) {
        if (movieList == null) {//没有影集数据时隐藏进度条
            mBinding.pbSmallProgress.setVisibility(View.GONE);
        }
        // The sort works in place, so the order of the caller's list changes.
        sortLocalData(movieList);
        //初始化地理位置排序对象
        Map<String, List<Integer>> locationSortBean = PhotoClassifyUtil.initLocationSortBean(movieList);
        Iterator<String> locationIterator = locationSortBean.keySet().iterator();
        List<LocationAndYearBean> locationAndYearBeanList = new ArrayList<>();

        while (locationIterator.hasNext()) {
            String location = locationIterator.next();
            List<Integer> years = locationSortBean.get(location);
            // "所有" is inserted first and counts the full size of movieList; every other location
            // is counted by a database query, not from this list.
            if (location.equals("所有")) {
                locationAndYearBeanList.add(0, new LocationAndYearBean(location, years, movieList.size()));
            } else {
                int locationResultCount = MovieListDBManager.getInstance().queryLocationResultCount(location);
                locationAndYearBeanList.add(new LocationAndYearBean(location, years, locationResultCount));
            }

        }
        // Sorts by count, highest first. Collections.sort is stable, so equal counts keep their
        // insertion order. Example: "所有" 10, Beijing 10, Shanghai 12 ends as Shanghai, "所有",
        // Beijing.
        Collections.sort(locationAndYearBeanList, new Comparator<LocationAndYearBean>() {
            @Override
            public int compare(LocationAndYearBean o1, LocationAndYearBean o2) {
                if (o1.getMovieCount() > o2.getMovieCount()) {
                    return -1;
                } else if (o1.getMovieCount() == o2.getMovieCount()) {
                    return 0;
                }
                return 1;
            }
        });
        initFragment(locationAndYearBeanList, movieList);
    }

    private void initFragment(List<LocationAndYearBean> list, List<MovieListBean> movieList) {
        // With no location entries, only the empty view is shown, and the existing pages and popup
        // stay as they were.
        if (list.size() == 0) {
            mBinding.evEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.shouldShowMovieList = movieList;
            mBinding.evEmptyView.setVisibility(View.GONE);
            // The expand toggle shows only from 16 locations up; with 15 it is hidden.
            if (list != null && list.size() < 16) {
                mBinding.cbFold.setVisibility(View.GONE);
            } else {
                mBinding.cbFold.setVisibility(View.VISIBLE);
            }
            cityPopupWindow = new CityPopupWindow(getContext(), this);
            // However the popup closes, including through onTagClick, the toggle goes back to
            // unchecked and the dim background and location label are hidden.
            cityPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.cbFold.setText("展开");
                    mBinding.cbFold.setChecked(false);
                    mBinding.vPopupBg.setVisibility(View.GONE);
                    mBinding.tvMyLocation.setVisibility(View.GONE);
                }
            });
            // The popup gets the same ordered list as the pager, so a tag's position matches a
            // page index in onTagClick.
            cityPopupWindow.setData(list);
            List<Fragment> fragments = new ArrayList<>();
            // The fragments are created before the data loop so that the loop can hand each one
            // its event by index.
            for (int i = 0; i < list.size(); i++) {
                String cityName = list.get(i).getCity();
                MovieListFragment movieListFragment = new MovieListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("city", cityName);
                movieListFragment.setArguments(bundle);
                fragments.add(movieListFragment);
            }
            for (int i = 0; i < list.size(); i++) {
                String cityName = list.get(i).getCity();
                List<Integer> years = list.get(i).getYears();
                List<MovieListBean> movieListBeanList = new ArrayList<>();
                List<YearsBean> yearsBeanList = new ArrayList<>();
                for (int j = 0; j < years.size(); j++) {
                    yearsBeanList.add(new YearsBean(years.get(j)));
                }
                // The whole list is scanned for each location, and deleted movies are skipped.
                // "所有" only tallies years, because its movie list is the full list. Other
                // locations collect the movies whose location matches exactly and tally their
                // years. Example: a Beijing movie from 2019, a deleted Beijing movie from 2019 and
                // a Shanghai movie from 2020 give Beijing one movie, and only its 2019 count goes
                // up by one.
                for (int j = 0; j < shouldShowMovieList.size(); j++) {
                    MovieListBean movieListBean = shouldShowMovieList.get(j);
                    if (cityName.equals("所有")) {
                        if (!movieListBean.getIsDelete()) {//过滤被删除的movie
                            for (int k = 0; k < yearsBeanList.size(); k++) {
                                YearsBean yearsBean = yearsBeanList.get(k);
                                if (yearsBean.getYear() == movieListBean.getYear()) {
                                    yearsBean.setCount(yearsBean.getCount() + 1);
                                }
                            }
                        }
                    } else {
                        if (!movieListBean.getIsDelete() && cityName.equals(movieListBean.getLocation())) {
                            movieListBeanList.add(movieListBean);
                            for (int k = 0; k < yearsBeanList.size(); k++) {
                                YearsBean yearsBean = yearsBeanList.get(k);
                                if (yearsBean.getYear() == movieListBean.getYear()) {
                                    yearsBean.setCount(yearsBean.getCount() + 1);
                                }
                            }
                        }
                    }

                }
                // The post reaches the tabs already registered. EventBus keeps only the last sticky
                // event of a type, so each new tab is also handed its own city's event. "所有"
                // receives the list object itself, not a filtered copy.
                NotifyMovieListFragmentData data = new NotifyMovieListFragmentData(cityName, cityName.equals("所有") ? shouldShowMovieList : movieListBeanList, yearsBeanList);
                EventBus.getDefault().postSticky(data);
                ((MovieListFragment) fragments.get(i)).notifyMovieListFragmentData(data);
            }
            // Every page has its data before the adapter is set: a pager already laid out (on
            // refresh) creates the pages' views at once.
            CityTabAdapter cityTabAdapter = new CityTabAdapter(getChildFragmentManager(), list, fragments);
            // On refresh the pager may still hold page views from the previous adapter; they are
            // cleared before the new adapter is set.
            mBinding.vpContainer.removeAllViews();
            mBinding.vpContainer.removeAllViewsInLayout();
            mBinding.vpContainer.setAdapter(cityTabAdapter);
            // Every tab stays loaded, so each fragment receives its data.
            mBinding.vpContainer.setOffscreenPageLimit(list.size());
            mBinding.pstsContainer.setViewPager(mBinding.vpContainer);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_fold:
                // The checked state flips on each click. When checked, the popup opens anchored to
                // the toggle and the dim background shows; when unchecked, the popup is dismissed
                // and its dismiss listener resets the rest.
                if (mBinding.cbFold.isChecked()) {
                    mBinding.cbFold.setText("收起");
                    cityPopupWindow.linkTo(mBinding.cbFold);
                    cityPopupWindow.showPopupWindow(mBinding.cbFold);
                    mBinding.vPopupBg.setVisibility(View.VISIBLE);
                    mBinding.tvMyLocation.setVisibility(View.VISIBLE);
                } else {
                    mBinding.cbFold.setText("展开");
                    cityPopupWindow.dismiss();
                }

                break;
            case R.id.ev_emptyView:
                break;
            case R.id.tv_refresh:
                // Only notifySortFinish shows this link, and it fills mAllMovieList first. The
                // click rebuilds every tab from the non-deleted part of the sort result.
                mBinding.rlBigProgressContainer.setVisibility(View.GONE);
                List<MovieListBean> noDeleteMovies = pickNoDeleteMovie();
                initPage(noDeleteMovies);
                isHandlerRefresh = true;
                // Other subscribers receive the number of movies now shown.
                EventBus.getDefault().post(new NotifyClickRefhresh(noDeleteMovies.size()));
                break;
        }
    }

    /**
     * Keeps the order of mAllMovieList; initPage sorts the returned list afterwards.
     */
    private List<MovieListBean> pickNoDeleteMovie() {
        List<MovieListBean> result = new ArrayList<>();
        for (int i = 0; i < mAllMovieList.size(); i++) {
            MovieListBean bean = mAllMovieList.get(i);
            if (!bean.getIsDelete()) {
                result.add(bean);
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySortProgress(NotifySortProgress sortProgress) {
        // Each progress event shows the small bar and hides the big panel; a fraction of 0.42
        // becomes 42 on both bars.
        mBinding.pbSmallProgress.setVisibility(View.VISIBLE);
        mBinding.rlBigProgressContainer.setVisibility(View.GONE);
        float progress = sortProgress.getProgress();
        mBinding.pbSmallProgress.setProgress((int) (progress * 100));
        mBinding.pbLoading.setProgress((int) (progress * 100));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifySortFinish(NotifySortFinish notifySortFinish) {
        // The big panel with the refresh link shows when this is the first sort or new movies were
        // made, and only if the result is not empty; the first_open flag is cleared only in that
        // case. Example: a later run with 0 new movies hides the panel.
        boolean isFirstOpen = (boolean) SPUtils.get(getContext(), "first_open", true);
        if ((isFirstOpen || notifySortFinish.getNewMovieCount() != 0) && notifySortFinish.getMovieListMap().size() != 0) {
            SPUtils.put(getContext(), "first_open", false);
            mBinding.rlBigProgressContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlBigProgressContainer.setVisibility(View.GONE);
        }
        mBinding.pbSmallProgress.setVisibility(View.GONE);
        // The tabs are not rebuilt here; they change only when the refresh link is clicked.
        mPhotoSortReuslt = notifySortFinish.getMovieListMap();
        mAllMovieList = new ArrayList<>(mPhotoSortReuslt.values());
        mBinding.pbLoading.setProgress(mBinding.pbLoading.getMax());
        mBinding.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.tvRefresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvRefresh.setText("点此刷新");
        mBinding.tvTips.setText("系统为你生成了" + notifySortFinish.getNewMovieCount() + "个新影集，");
        // Lets the next retry click post a reload again.
        isClickRetry = false;
        PhotoClassifyUtil.writeDB(getContext(), mAllMovieList);
        MovieListDBManager.getInstance().updateAllNewMovieState();//所有的标注为NEW的影集都不是new了
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Sorts in place twice, and both sorts are stable. The first orders by orderTime, newest
     * first; the second orders by clickedDate ascending, so orderTime only breaks ties. Example:
     * A(click 0, order 5), B(click 0, order 9), C(click 3, order 1) ends as B, A, C.
     */
    private void sortLocalData(List<MovieListBean> movieListBeanList) {
        if (movieListBeanList == null) {
            return;
        }
        Collections.sort(movieListBeanList, new Comparator<MovieListBean>() {
            @Override
            public int compare(MovieListBean o1, MovieListBean o2) {
                if (o1.getOrderTime() > o2.getOrderTime()) {
                    return -1;
                } else if (o1.getOrderTime() < o2.getOrderTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        Collections.sort(movieListBeanList, new Comparator<MovieListBean>() {
            @Override
            public int compare(MovieListBean o1, MovieListBean o2) {
                if (o1.getClickedDate() < o2.getClickedDate()) {
                    return -1;
                } else if (o1.getClickedDate() > o2.getClickedDate()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    @Subscribe
    public void requestReuslt(NotifyPermissionsResult event) {
        // On success the permission view is hidden; otherwise it is set up with the result, with
        // this fragment as its PermissionDealListener.
        if (event.isSuccess()) {
            mBinding.prvView.setVisibility(View.GONE);
        } else {
            mBinding.prvView.initPage(this, event.getResult());
        }

    }

    @Subscribe
    public void notifyMovieDelete(NotifyMovieDelete notifyMovieDelete) {
        MovieListBean bean = notifyMovieDelete.getMovieListBean();
        // Removes the movie by equals from the shared list, so the "所有" tab's data loses it too;
        // the other tabs hold their own filtered lists.
        shouldShowMovieList.remove(bean);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The tag position is used as the page index, which works because the popup and the pager
        // got the same list.
        mBinding.vpContainer.setCurrentItem(position);
        cityPopupWindow.dismiss();
        return false;
    }

    @Override
    public void requestPermission(int flag) {
        // When the user has chosen never to be asked again, the system app details screen is
        // opened. It is started from the activity so that MovieActivity's onActivityResult sees
        // TO_SETTING_CODE and posts the request again. Any other flag posts the request at once.
        if (flag == PermissionsRequestView.PERMISSION_NEVER_ASK) {
            //跳转到系统的应用详情设置页
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            getActivity().startActivityForResult(intent, TO_SETTING_CODE);
        } else {
            EventBus.getDefault().post(new NotifyPermissionRequest(false));
        }
    }

    @Override
    public void onRetryClick(int flag) {
        // Ignores repeated clicks until notifySortFinish clears the flag.
        if (!isClickRetry) {
            isClickRetry = true;
            EventBus.getDefault().post(new NotifyReloadPhoto());
        }
    }
}
