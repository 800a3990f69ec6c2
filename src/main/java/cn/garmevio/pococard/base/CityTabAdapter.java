package cn.garmevio.pococard.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.garmevio.pococard.bean.movielist.LocationAndYearBean;

import java.util.List;

/**
 * One page per location; the tab strip takes each page's title from the location's city.
 */
public class CityTabAdapter extends NormalVpAdapter {
    private List<LocationAndYearBean> mCitys;

    public CityTabAdapter(FragmentManager fm, List<LocationAndYearBean> citys, List<Fragment> fragments) {
        super(fm, fragments);
        this.mCitys = citys;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCitys.get(position).getCity();
    }

    /**
     * A refresh sets a new adapter with new pages; an id per fragment, not per position, keeps the
     * pager from taking back the old pages by their tags.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }
}
