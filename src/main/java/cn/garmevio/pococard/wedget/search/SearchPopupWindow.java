/*
 * A right-hand sliding filter panel for photos, where the user picks cities, festivals, years and
 * months in four SearchItemView rows. Each row reports taps through onSearchItemSelect, which
 * keeps one working list per category. Confirm copies the working lists into the "last" lists,
 * then sorts them, joins their titles into a label and filters the photos through QueryPhotoUtil.
 * The result goes to OnSearchPopupListener. Dismissing clears the working lists and the row pick
 * state, and showing again rebuilds both from the "last" lists, so setData must run before the
 * popup is first shown.
 */
package cn.garmevio.pococard.wedget.search;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.ui.photo.utils.QueryPhotoUtil;
import cn.garmevio.pococard.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchPopupWindow extends BasePopupWindow implements View.OnClickListener, RvSearchListAdapter.OnSearchItemListener {
    private SearchItemView mSIVCity;
    private SearchItemView mSIVFestival;
    private SearchItemView mSIVYear;
    /**
     * Set true by queryResult when at least one category has a pick, and set false there or by the
     * reset button when none does; passed to the listener on confirm.
     */
    private boolean hasConditions;
    private SearchItemView mSIVMonth;
    private OnSearchPopupListener mListener;
    /**
     * The unfiltered photo list from setData; returned as-is when nothing is selected.
     */
    private List<PhotoBean> mAllPhotos;
    /**
     * Working selections edited live by onSearchItemSelect; an empty list means "all" for that
     * category.
     */
    private List<SearchItemBean> cityConditions = new ArrayList<>();
    private List<SearchItemBean> festivalConditions = new ArrayList<>();
    private List<SearchItemBean> yearConditions = new ArrayList<>();
    private List<SearchItemBean> monthConditions = new ArrayList<>();

    /**
     * Snapshots of the selections at the last confirm. They are separate list objects, so clearing
     * the working lists on dismiss leaves them intact for initPickState.
     */
    private List<SearchItemBean> lastCityConditions = new ArrayList<>();
    private List<SearchItemBean> lastFestivalConditions = new ArrayList<>();
    private List<SearchItemBean> lastYearConditions = new ArrayList<>();
    private List<SearchItemBean> lastMonthConditions = new ArrayList<>();

    private QuerySqlBean mConditionResult;
    private NestedScrollView mSvContainer;
    /**
     * Label for the listener: selected titles joined with a full-width comma, or "" when there are
     * no conditions.
     */
    private String mQueryConditions;
    private View mPbLoading;

    public SearchPopupWindow(Context context, OnSearchPopupListener listener, View pbLoading) {
        // Width is the screen width minus the pixel value ScreenUtils.dip2px returns for 43dp, and
        // height fills the parent, so a strip on the left stays uncovered.
        super(context, ScreenUtils.getWidth(context) - ScreenUtils.dip2px(context, 43.0F), ViewGroup.LayoutParams.MATCH_PARENT);
        mListener = listener;
        mPbLoading = pbLoading;
        setContentView(onCreateContentView());
        setBackground(R.drawable.B2000000);
        setPopupGravity(Gravity.RIGHT);
        // On API 21 and 22 (LOLLIPOP and LOLLIPOP_MR1) the popup is kept from overlaying the
        // status bar; every other level overlays it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            setOverlayStatusbar(false);
        } else {
            setOverlayStatusbar(true);
        }
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_right_in));
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_right_out));
    }

    /**
     * Inflates the layout, binds the four rows to this class as their selection listener and wires
     * the reset and confirm buttons to onClick.
     */
    public View onCreateContentView() {
        View view = createPopupById(R.layout.module_dialog_search);
        mSvContainer = view.findViewById(R.id.sv_container);
        mSIVCity = view.findViewById(R.id.siv_city);
        mSIVFestival = view.findViewById(R.id.siv_festival);
        mSIVYear = view.findViewById(R.id.siv_year);
        mSIVMonth = view.findViewById(R.id.siv_month);

        mSIVCity.setOnSearchItemListener(this);
        mSIVFestival.setOnSearchItemListener(this);
        mSIVYear.setOnSearchItemListener(this);
        mSIVMonth.setOnSearchItemListener(this);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return view;
    }

    /**
     * Feeds city, festival and year options from the given QuerySqlBean into their rows and builds
     * the month options locally.
     */
    public void setData(List<PhotoBean> photos, QuerySqlBean result) {
        mAllPhotos = photos;
        mSIVCity.setData(result.getCitys());
        mSIVFestival.setData(result.getFestival());
        mSIVYear.setData(result.getYears());

        List<SearchItemBean> listMonth = new ArrayList<>();
        // The "全部" (all) entry is created already selected, with Long.MAX_VALUE as its date.
        SearchItemBean searchItemBean = new SearchItemBean("全部", Long.MAX_VALUE, SearchItemBean.SearchItemType.MONTH, true);
        listMonth.add(searchItemBean);
        for (int i = 0; i < 12; i++) {
            SearchItemBean item = new SearchItemBean();
            // Evaluated left to right, i + 1 is added as an int before string concatenation, so i
            // = 0 gives "1月" and i = 11 gives "12月".
            item.setTitle(i + 1 + "月");
            // Month dates are zero-based, 0 to 11, and the month comparator in sortConditions
            // orders by this value.
            item.setDate(i);
            item.setType(SearchItemBean.SearchItemType.MONTH);
            item.setSelect(false);
            listMonth.add(item);
        }
        mSIVMonth.setData(listMonth);
    }

    @Override
    public void onClick(View v) {
        // Reset clears only the working picks with reset(false), so the last confirmed snapshot
        // survives. Confirm hides the panel, shows the caller's loading view, snapshots the picks,
        // queries and then notifies the listener.
        switch (v.getId()) {
            case R.id.tv_reset:
                hasConditions = false;
                reset(false);
                break;
            case R.id.tv_confirm:
                dismiss();
                mPbLoading.setVisibility(View.VISIBLE);
                // The snapshot is taken before queryResult sorts the working lists, so the last
                // lists keep the order in which items were picked.
                setLastConditions();
                List<PhotoBean> photos = queryResult();
                if (mListener != null) {
                    mListener.onPhotoQuery(photos, mQueryConditions, hasConditions);
                }
                break;
        }
    }

    /**
     * 根据选择的条件筛选照片
     */
    private List<PhotoBean> queryResult() {
        // The label is recomputed from scratch on every query.
        mQueryConditions = "";
        if (isHasConditions()) {
            sortConditions();
            hasConditions = true;
            // Titles are appended category by category (cities, festivals, years, months). A comma
            // is added only when the label already has text, so cities [A, B] with year [2020] and
            // nothing else give "A，B，2020".
            for (int i = 0; i < cityConditions.size(); i++) {
                SearchItemBean bean = cityConditions.get(i);
                String title = bean.getTitle();
                if (i == 0) {
                    mQueryConditions = title;
                } else {
                    mQueryConditions += "，" + title;
                }
            }
            for (int i = 0; i < festivalConditions.size(); i++) {
                SearchItemBean bean = festivalConditions.get(i);
                String title = bean.getTitle();
                if (i == 0) {
                    if (TextUtils.isEmpty(mQueryConditions)) {
                        mQueryConditions = title;
                    } else {
                        mQueryConditions += "，" + title;
                    }
                } else {
                    mQueryConditions += "，" + title;
                }
            }
            for (int i = 0; i < yearConditions.size(); i++) {
                SearchItemBean bean = yearConditions.get(i);
                String title = bean.getTitle();
                if (i == 0) {
                    if (TextUtils.isEmpty(mQueryConditions)) {
                        mQueryConditions = title;
                    } else {
                        mQueryConditions += "，" + title;
                    }
                } else {
                    mQueryConditions += "，" + title;
                }
            }
            for (int i = 0; i < monthConditions.size(); i++) {
                SearchItemBean bean = monthConditions.get(i);
                String title = bean.getTitle();
                if (i == 0) {
                    if (TextUtils.isEmpty(mQueryConditions)) {
                        mQueryConditions = title;
                    } else {
                        mQueryConditions += "，" + title;
                    }
                } else {
                    mQueryConditions += "，" + title;
                }
            }
            // A fresh QuerySqlBean is built per query, and an empty category is passed as null
            // rather than an empty list.
            mConditionResult = new QuerySqlBean();
            if (cityConditions.size() == 0) {
                mConditionResult.setCitys(null);
            } else {
                mConditionResult.setCitys(cityConditions);
            }
            if (festivalConditions.size() == 0) {
                mConditionResult.setFestival(null);
            } else {
                mConditionResult.setFestival(festivalConditions);
            }
            if (yearConditions.size() == 0) {
                mConditionResult.setYears(null);
            } else {
                mConditionResult.setYears(yearConditions);
            }
            if (monthConditions.size() == 0) {
                mConditionResult.setMonth(null);
            } else {
                mConditionResult.setMonth(monthConditions);
            }
            return QueryPhotoUtil.queryByCondition(mAllPhotos, mConditionResult);
        } else {
            // With no picks the full list is returned unfiltered, and mQueryConditions stays "".
            hasConditions = false;
            return mAllPhotos;
        }

    }

    /**
     * True as soon as any one of the four working lists holds an item.
     */
    private boolean isHasConditions() {
        if (cityConditions.size() == 0 && festivalConditions.size() == 0 && yearConditions.size() == 0 && monthConditions.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Sorts each working list in place before the label is built, so the sort decides the label's
     * order.
     */
    private void sortConditions() {
        Log.i("列表", "sortConditions: " + cityConditions.toString());
        Collections.sort(cityConditions, new Comparator<SearchItemBean>() {
            @Override
            public int compare(SearchItemBean o1, SearchItemBean o2) {
                // Cities are ordered by photo count descending, and ties fall back to date
                // descending.
                if (o1.getPhotoCount() > o2.getPhotoCount()) {
                    return -1;
                } else if (o1.getPhotoCount() == o2.getPhotoCount()) {
                    if (o1.getDate() > o2.getDate()) {
                        return -1;
                    } else if (o1.getDate() == o2.getDate()) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });
        Collections.sort(festivalConditions, new Comparator<SearchItemBean>() {
            @Override
            public int compare(SearchItemBean o1, SearchItemBean o2) {
                // Festivals are ordered by date ascending.
                if (o1.getDate() < o2.getDate()) {
                    return -1;
                } else if (o1.getDate() == o2.getDate()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        Collections.sort(yearConditions, new Comparator<SearchItemBean>() {
            @Override
            public int compare(SearchItemBean o1, SearchItemBean o2) {
                // Years are ordered by date descending, newest first.
                if (o1.getDate() > o2.getDate()) {
                    return -1;
                } else if (o1.getDate() == o2.getDate()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        Collections.sort(monthConditions, new Comparator<SearchItemBean>() {
            @Override
            public int compare(SearchItemBean o1, SearchItemBean o2) {
                // Months are ordered by their zero-based date ascending. Picking 12月 (date 11) and
                // then 3月 (date 2) gives the label "3月，12月".
                if (o1.getDate() < o2.getDate()) {
                    return -1;
                } else if (o1.getDate() == o2.getDate()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * 初始化已经选中的条件
     */
    private void initPickState() {
        // Refills the working lists from the last confirmed snapshot and marks those items in each
        // row. It adds rather than replaces, so it relies on onDismiss having cleared the working
        // lists beforehand.
        if (lastCityConditions.size() > 0) {
            cityConditions.addAll(lastCityConditions);
            mSIVCity.setPickState(lastCityConditions);
        }
        if (lastFestivalConditions.size() > 0) {
            festivalConditions.addAll(lastFestivalConditions);
            mSIVFestival.setPickState(lastFestivalConditions);

        }
        if (lastYearConditions.size() > 0) {
            yearConditions.addAll(lastYearConditions);
            mSIVYear.setPickState(lastYearConditions);

        }
        if (lastMonthConditions.size() > 0) {
            monthConditions.addAll(lastMonthConditions);
            mSIVMonth.setPickState(lastMonthConditions);

        }
    }

    /**
     * 重置条件状态
     */
    public void reset(boolean resetShowList) {
        // With true, the confirmed snapshot is also dropped and each row's data is reinitialised
        // through initdata(true), so the next show restores nothing.
        if (resetShowList) {
            clearLastConditions();
            mSIVCity.initdata(true);
            mSIVFestival.initdata(true);
            mSIVYear.initdata(true);
            mSIVMonth.initdata(true);
        }

        // Working picks are cleared in all cases, and each row's visible pick state is reset to
        // match.
        cityConditions.clear();
        festivalConditions.clear();
        yearConditions.clear();
        monthConditions.clear();
        //设置城市条
        mSIVCity.resetPickState();
        //设置节日条
        mSIVFestival.resetPickState();
        //设置年份条
        mSIVYear.resetPickState();
        //设置月份条
        mSIVMonth.resetPickState();
    }

    private void setLastConditions() {
        // The snapshot is replaced, not merged, so deselected items from an earlier confirm do not
        // linger.
        clearLastConditions();
        if (cityConditions.size() != 0) {
            lastCityConditions.addAll(cityConditions);
        }
        if (festivalConditions.size() != 0) {
            lastFestivalConditions.addAll(festivalConditions);
        }
        if (yearConditions.size() != 0) {
            lastYearConditions.addAll(yearConditions);
        }
        if (monthConditions.size() != 0) {
            lastMonthConditions.addAll(monthConditions);
        }
    }

    private void clearLastConditions() {
        lastCityConditions.clear();
        lastFestivalConditions.clear();
        lastYearConditions.clear();
        lastMonthConditions.clear();
    }


    @Override
    public void onSearchItemSelect(SearchItemBean item, boolean selectAll, boolean isSelect) {
        // Each category follows the same rule. "Select all" empties its list, meaning no filter;
        // selecting adds the item; deselecting removes it. An item whose type matches none of the
        // four categories is ignored.
        if (item.getType() == SearchItemBean.SearchItemType.CITY) {
            if (selectAll) {
                cityConditions.clear();
            } else {
                if (isSelect) {
                    cityConditions.add(item);
                } else {
                    // Deselecting the last picked item switches the row back to its "all" state
                    // through seleteAll, so the row never shows nothing selected.
                    cityConditions.remove(item);
                    if (cityConditions.size() == 0) {
                        mSIVCity.seleteAll();
                    }
                }
            }
        } else if (item.getType() == SearchItemBean.SearchItemType.FESTIVAL) {
            if (selectAll) {
                festivalConditions.clear();
            } else {
                if (isSelect) {
                    festivalConditions.add(item);
                } else {
                    festivalConditions.remove(item);
                    if (festivalConditions.size() == 0) {
                        mSIVFestival.seleteAll();
                    }
                }
            }
        } else if (item.getType() == SearchItemBean.SearchItemType.YEAR) {
            if (selectAll) {
                yearConditions.clear();
            } else {
                if (isSelect) {
                    yearConditions.add(item);
                } else {
                    yearConditions.remove(item);
                    if (yearConditions.size() == 0) {
                        mSIVYear.seleteAll();
                    }
                }
            }
        } else if (item.getType() == SearchItemBean.SearchItemType.MONTH) {
            if (selectAll) {
                monthConditions.clear();
            } else {
                if (isSelect) {
                    monthConditions.add(item);
                } else {
                    monthConditions.remove(item);
                    if (monthConditions.size() == 0) {
                        mSIVMonth.seleteAll();
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Every hide clears the working picks and the row pick state, so picks that were never
        // confirmed are discarded.
        reset(false);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Runs after the superclass show so the rows exist and can be marked with the restored
        // picks.
        initPickState();
    }

    public interface OnSearchPopupListener {
        /**
         * 进行查询，并显示的回调
         *
         * @param photos
         */
        void onPhotoQuery(List<PhotoBean> photos, String resultTitle, boolean hasConditions);
    }
}
