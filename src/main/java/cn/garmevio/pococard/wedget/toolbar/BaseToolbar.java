/*
 * Inflates its own layout into itself and keeps the left text view and the title text view found
 * in it, so callers can set the title and the left click listener without touching the layout.
 */
package cn.garmevio.pococard.wedget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;

/**
 * Title bar with a back button on the left and a centred title.
 */
public class BaseToolbar extends RelativeLayout {
    private TextView mTvLeft;
    private TextView mTvTitle;

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before the two lookups below, which search only the views added
        // here; both setters rely on those fields being filled by this constructor.
        inflate(context, R.layout.view_module_base_toolbar, this);
        mTvLeft = findViewById(R.id.tv_toolbar_left);
        mTvTitle = findViewById(R.id.tv_toolbar_title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mTvLeft.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
