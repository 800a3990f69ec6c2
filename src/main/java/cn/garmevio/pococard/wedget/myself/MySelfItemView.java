/*
 * Builds a settings-style row from XML attributes: it reads a title, an icon resource and two
 * flags, inflates the row layout and applies them to its child views once in the constructor;
 * nothing changes them later.
 */
package cn.garmevio.pococard.wedget.myself;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;

public class MySelfItemView extends RelativeLayout {

    public MySelfItemView(Context context) {
        this(context, null);
    }

    public MySelfItemView(Context context, AttributeSet attrs) {
        // Passes -1 rather than 0 as the default style attribute, and the constructor below hands
        // it to the superclass unchanged.
        this(context, attrs, -1);
    }

    public MySelfItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MySelfItemView);

        String title = array.getString(R.styleable.MySelfItemView_mivTitle);
        // An unset icon attribute yields 0, which leaves the icon view with no image.
        int iconRes = array.getResourceId(R.styleable.MySelfItemView_mivIcon, 0);

        boolean hideNext = array.getBoolean(R.styleable.MySelfItemView_mivHideNext,false);
        boolean showRightText = array.getBoolean(R.styleable.MySelfItemView_mivShowRightText,false);
        // All values are copied into locals before recycle, since the TypedArray must not be read
        // afterwards.
        array.recycle();

        inflate(context, R.layout.view_module_myself_item, this);

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        ImageView ivNext = findViewById(R.id.iv_next);
        TextView tvRightText = findViewById(R.id.tv_right_text);

        tvTitle.setText(title);
        ivIcon.setImageResource(iconRes);
        // Each flag only moves away from the layout's own visibility; when a flag is false, that
        // view keeps whatever the layout gives it.
        if (hideNext)
            ivNext.setVisibility(GONE);
        if (showRightText)
            tvRightText.setVisibility(VISIBLE);
    }

}
