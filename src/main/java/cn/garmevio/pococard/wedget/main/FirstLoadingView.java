/*
 * A full-screen loading page with a progress bar, a running line of city names and an underlined
 * enter link that starts hidden. setCity appends each new name after the separator '、'. A layout
 * listener marks the line as too wide once its last line is ellipsized, and from then on each
 * append first drops the oldest shown name. The owner drives progress with setMaxProgress and
 * setProgress and reveals the link with enableEnter.
 */
package cn.garmevio.pococard.wedget.main;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;

import java.util.ArrayList;
import java.util.List;

public class FirstLoadingView extends RelativeLayout {
    private TextView mTvCitys;
    private List<String> citys;
    private boolean isOverWidth;
    private TextView mTvEnter;
    private ProgressBar mPbLoading;

    public FirstLoadingView(Context context) {
        this(context, null);
    }

    public FirstLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.module_activity_prepare_date, this);
        mPbLoading = findViewById(R.id.pb_loading);
        mTvCitys = findViewById(R.id.tv_citys);
        mTvEnter = findViewById(R.id.tv_enter);
        SpannableString spannableString = new SpannableString("等不及了？先进去逛逛");
        // The span covers characters 0 to 10, the full length of the string, so the whole link is
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, 10, 0);
        mTvEnter.setText(spannableString);
        mTvEnter.setVisibility(GONE);

        citys = new ArrayList<>();

        // Runs after every layout pass; isOverWidth is set to true here and is never set back to
        // false.
        mTvCitys.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = mTvCitys.getLayout();
                if (layout != null) {
                    int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        isOverWidth = true;
                    }
                }
            }
        });

        // 拦截点击，避免传到下层
        findViewById(R.id.rl_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setProgress(int progress) {
        mPbLoading.setProgress(progress);
    }

    public void setMaxProgress(int max) {
        mPbLoading.setMax(max);
    }

    public void setCity(String cityName) {
        // citys keeps every name ever added, including names later dropped from the text, so a
        // repeated name is ignored even after it has scrolled out.
        if (citys.contains(cityName)) {
            return;
        }
        citys.add(cityName);
        // The separator goes in front of the new name only when the line already has text.
        String newCityName = TextUtils.isEmpty(mTvCitys.getText().toString()) ? cityName : "、" + cityName;
        String allCityName = mTvCitys.getText().toString();

        // 超出宽度时去掉最前面的城市
        if (isOverWidth) {
            // Rebuilds the text without its first name: 'A、B、C' becomes 'B、C', so adding D then
            // shows 'B、C、D'.
            String[] split = allCityName.split("、");
            allCityName = "";
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    continue;
                } else if (i == 1) {
                    allCityName = split[i];
                } else {
                    allCityName = allCityName + "、" + split[i];
                }
            }
        }
        mTvCitys.setText(allCityName + newCityName);
    }

    public void enableEnter(boolean enable){
        // Toggles between VISIBLE and GONE, so a hidden link takes no space in the layout.
        if (enable) {
            mTvEnter.setVisibility(VISIBLE);
        }else {
            mTvEnter.setVisibility(GONE);
        }
    }

    public void setEnterListener(OnClickListener listener) {
        mTvEnter.setOnClickListener(listener);
    }
}
