/*
 * Shows a popup that lays out a list of city names as tags in a flow layout and relays tag taps to
 * a caller-supplied listener. The constructor inflates the layout and gives it a transparent
 * background. setData then wraps the list in the inner adapter and registers the popup itself as
 * the flow layout's tag listener. onTagClick forwards the tapped view and position outward, so the
 * caller maps the position back to its own list.
 */
package cn.garmevio.pococard.wedget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.bean.movielist.LocationAndYearBean;
import cn.garmevio.pococard.wedget.flowlayout.FlowLayout;
import cn.garmevio.pococard.wedget.flowlayout.TagAdapter;
import cn.garmevio.pococard.wedget.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc : 城市选择
 */
public class CityPopupWindow extends BasePopupWindow implements TagFlowLayout.OnTagClickListener{
    //标签点击事件
    private OnTagClickListener mListener;

    public CityPopupWindow(Context context,OnTagClickListener listener) {
        super(context);
        mListener = listener;
        // The content view must be set here because setData looks up the flow layout inside it.
        setContentView(onCreateContentView());
        setBackground(R.drawable.transparent);
    }

    /**
     * 设置城市列表数据
     */
    public void setData(List<LocationAndYearBean> data){
        final TagFlowLayout flCity = getContentView().findViewById(R.id.tfl_container);
        // A null or empty list returns early, leaving any adapter and listener from an earlier
        // call in place.
        if(data == null || data.size()==0)return;
        final LabelWordAdapter labelWordAdapter = new LabelWordAdapter(data);
        // The popup registers itself, not the outer listener, so taps pass through onTagClick
        // below.
        flCity.setOnTagClickListener(this);
        flCity.setAdapter(labelWordAdapter);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if(mListener!=null){
            mListener.onTagClick(view, position, parent);
        }
        return false;
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.module_dialog_city);
    }

    /**
     * 标签点击事件
     */
    public interface OnTagClickListener{
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * A non-static inner class, so each adapter keeps a reference to its enclosing popup.
     */
    class LabelWordAdapter extends TagAdapter<LocationAndYearBean> {

        private List<LocationAndYearBean> mDatas;
        public LabelWordAdapter(List<LocationAndYearBean> datas) {
            super(datas);
            this.mDatas = datas;
        }

        public List<LocationAndYearBean> getDatas(){
            return mDatas;
        }

        @Override
        public boolean setSelected(int position, LocationAndYearBean bean) {
            return false;
        }

        @Override
        public View getView(FlowLayout parent, int position, LocationAndYearBean dto) {
            // Inflated with attachToRoot false so the flow layout can add the view itself; each
            // tag shows only the bean's city.
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.module_item_city_item, parent, false);
            tv.setVisibility(View.VISIBLE);
            tv.setText(dto.getCity());
            return tv;
        }

        @Override
        public void notifyDataChanged() {
            super.notifyDataChanged();
        }
    }
}
