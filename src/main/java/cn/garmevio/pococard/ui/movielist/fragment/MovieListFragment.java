/*
 * Shows one city's movie albums as a horizontal row of year chips above a vertical album list, fed
 * by a sticky event that carries both lists. notifyMovieListFragmentData stores the lists in
 * mYearsBeans and mThisPageMovieList. initView, or the event handler, builds the two adapters from
 * those fields. Year chip toggles, album taps and album deletes all call back into this fragment.
 * mThisPageMovieList stays the page's full album list, while the list adapter may hold only a
 * filtered subset, and the year adapter's counts are adjusted here as albums are deleted.
 */
package cn.garmevio.pococard.ui.movielist.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.fragment.BaseRegistEventFragment;
import cn.garmevio.pococard.bean.eventbus.NotifyMovieListFragmentData;
import cn.garmevio.pococard.bean.movielist.YearsBean;
import cn.garmevio.pococard.databinding.ModuleFragmentMovieListBinding;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.ui.movielist.adapter.RvMovieListAdapter;
import cn.garmevio.pococard.ui.movielist.adapter.RvMovieTimeAdapter;
import cn.garmevio.pococard.ui.movielist.viewholder.MovieListTimeViewHolder;
import cn.garmevio.pococard.ui.movielist.viewholder.MovieListViewHolder;
import cn.garmevio.pococard.ui.play.activity.AutoPlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens to both view holders: year toggles arrive through onYearSelect, album taps and deletes
 * through movieListClick and onMovieListDelete.
 */
public class MovieListFragment extends BaseRegistEventFragment<ModuleFragmentMovieListBinding> implements MovieListTimeViewHolder.OnYearSelectListener, MovieListViewHolder.OnPhotoGroupClickListener {
    private RvMovieTimeAdapter mTimeAdapter;
    public static final String CITY = "city";
    private String mCity;
    private List<YearsBean> mYearsBeans;
    /**
     * Full, unfiltered album list for this page; deletions remove beans from it, and filtering and
     * resets rebuild the list adapter from it.
     */
    private List<MovieListBean> mThisPageMovieList;
    private RvMovieListAdapter mMovieListAdapter;

    @Override
    protected void initBdTj(String page, boolean isResume) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Whenever the page becomes visible while the inherited mNeedLoad flag is false, the year
        // selection and deleted albums are reconciled.
        if (!mNeedLoad && isVisibleToUser) {
            reinitData();
        }
    }

    /**
     * 重置时间选择状态，并移除已删除的影集
     */
    private void reinitData() {
        List<YearsBean> years = mTimeAdapter.getData();
        // 重置时间Adapter数据
        for (int i = 0; i < years.size(); i++) {
            years.get(i).setSelect(false);
        }
        // An Iterator is used so deleted beans can be removed while walking the list without a
        // ConcurrentModificationException.
        Iterator<MovieListBean> iterator = mThisPageMovieList.iterator();
        /**
         * 重置Movie数据
         */
        while (iterator.hasNext()) {
            MovieListBean listBean = iterator.next();
            // 当此影集已被删除时，重置时间总数，如果为0，则删除该时间
            if (listBean.getIsDelete()) {
                for (int t = 0; t < years.size(); t++) {
                    YearsBean year = years.get(t);
                    if (year.getYear() == listBean.getYear()) {
                        int count = year.getCount() - 1;
                        if (count == 0) {
                            // Removing inside the index loop works only because the break right
                            // after it ends the loop.
                            years.remove(year);
                        } else {
                            year.setCount(count);
                        }
                        break;
                    }
                }
                iterator.remove();
            }
        }

        mTimeAdapter.notifyDataSetChanged();
        // 重置影集Adapter数据
        mMovieListAdapter.clear();
        mMovieListAdapter.addAll(mThisPageMovieList);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initView() {
        // Relies on mYearsBeans and mThisPageMovieList having been set by
        // notifyMovieListFragmentData before the view is built.
        initTimeList(mYearsBeans);
        initMovieList(mThisPageMovieList);
    }

    private void initMovieList(List<MovieListBean> thisPageMovieList) {
        mBinding.rvMovieContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        mMovieListAdapter = new RvMovieListAdapter(getActivity(), this);
        mMovieListAdapter.addAll(thisPageMovieList);
        mBinding.rvMovieContainer.setAdapter(mMovieListAdapter);
    }


    private void initTimeList(List<YearsBean> years) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvTimeContainer.setLayoutManager(manager);
        mTimeAdapter = new RvMovieTimeAdapter(getActivity(), this);
        mTimeAdapter.addAll(years);
        mBinding.rvTimeContainer.setAdapter(mTimeAdapter);
    }

    /**
     * 点击时间过滤
     */
    @Override
    public void onYearSelect() {
        mMovieListAdapter.clear();
        List<MovieListBean> movieListBeans = new ArrayList<>();
        List<YearsBean> years = mTimeAdapter.getData();
        boolean isTimeSelect = false;
        // Albums are gathered per selected year, in chip order. With 2021 and 2019 selected, every
        // 2021 album is added before any 2019 album, and sortLocalData then reorders them.
        for (int i = 0; i < years.size(); i++) {
            YearsBean year = years.get(i);
            if (year.isSelect()) {
                isTimeSelect = true;
                for (int n = 0; n < mThisPageMovieList.size(); n++) {
                    MovieListBean movieListBean = mThisPageMovieList.get(n);
                    if (movieListBean.getYear() == year.getYear()) {
                        movieListBeans.add(movieListBean);
                    }
                }
            }
        }
        if (isTimeSelect) {
            sortLocalData(movieListBeans);
            mMovieListAdapter.setData(movieListBeans);
        } else {
            // With no year selected, the full list is shown in its stored order, unsorted.
            mMovieListAdapter.addAll(mThisPageMovieList);
        }
        // Rebinding the chips redraws their selected or unselected backgrounds after the toggle
        // made in the view holder.
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * 对本地影集进行排序
     */
    private void sortLocalData(List<MovieListBean> groups) {
        // Collections.sort is stable, so the second pass by click time keeps the first pass's
        // order among ties. The result is ascending getClickedDate, with ties in descending
        // getOrderTime: two albums with equal click time and order times 5 and 9 end as 9, then 5.
        if (groups == null) {
            return;
        }
        // 根据排序时间降序排序
        Collections.sort(groups, new Comparator<MovieListBean>() {
            @Override
            public int compare(MovieListBean lhs, MovieListBean rhs) {
                if (lhs.getOrderTime() > rhs.getOrderTime()) {
                    return -1;
                } else if (lhs.getOrderTime() < rhs.getOrderTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // 根据点击时间排序
        Collections.sort(groups, new Comparator<MovieListBean>() {
            @Override
            public int compare(MovieListBean lhs, MovieListBean rhs) {
                if (lhs.getClickedDate() < rhs.getClickedDate()) {
                    return -1;
                } else if (lhs.getClickedDate() > rhs.getClickedDate()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }


    /**
     * 播放影集
     */
    @Override
    public void movieListClick(String title, MovieListBean bean) {
        // The click time is recorded in the database under the group title before the playback
        // activity is launched.
        MovieListDBManager.getInstance().updateClickTime(bean.getGroupTilte());
        Intent intent = new Intent(getActivity(), AutoPlayActivity.class);
        // The bean and the displayed title are passed as extras under "movie_list" and "title".
        intent.putExtra("movie_list", bean);
        intent.putExtra("title", title);
        getActivity().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fragment_movie_list;
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 删除影集
     */
    @Override
    public void onMovieListDelete(int position, MovieListBean bean) {
        // Deletion updates the page list, the bean's isDelete flag and the database state keyed by
        // group title, then decrements the year count the same way reinitData does.
        mThisPageMovieList.remove(bean);
        bean.setIsDelete(true);
        MovieListDBManager.getInstance().updateDeleteState(bean.getGroupTilte());
        List<YearsBean> years = mTimeAdapter.getData();
        // 当此影集被删除时，重置时间总数，如果为0，则删除该时间
        for (int t = 0; t < years.size(); t++) {
            YearsBean year = years.get(t);
            if (year.getYear() == bean.getYear()) {
                int count = year.getCount() - 1;
                if (count == 0) {
                    years.remove(year);
                } else {
                    year.setCount(count);
                }
                break;
            }
        }
        mMovieListAdapter.remove(position);
        // If the filter left the list empty, for example after deleting the last album of the only
        // selected year, while the page still has albums, the full list is shown instead.
        if (mMovieListAdapter.getData().size() == 0 && mThisPageMovieList.size() > 0) {
            mMovieListAdapter.addAll(mThisPageMovieList);
        }
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * 接受新数据
     */
    @Subscribe(sticky = true)
    public void notifyMovieListFragmentData(NotifyMovieListFragmentData event) {
        mCity = getArguments().getString(CITY);
        // Events for other cities are ignored and left to their own page. This page's city comes
        // from the fragment arguments under CITY.
        if (event.getCity().equals(mCity)) {
            // Removing the sticky event stops it from being delivered again when a subscriber
            // registers later.
            EventBus.getDefault().removeStickyEvent(event);
            mYearsBeans = event.getYearsBeans();
            mThisPageMovieList = event.getMovieListBeans();
            // Only the "所有" page rebuilds its lists here, and only while visible with a view.
            // Other pages keep the data in the fields read by initView.
            if ("所有".equals(mCity) && getUserVisibleHint() && mBinding != null) {
                initTimeList(mYearsBeans);
                initMovieList(mThisPageMovieList);
                reinitData();
            }
        }
    }
}
