/*
 * A panel that follows vertical finger drags by changing its translationY within a range set by
 * setMaxBottom, and shows a time string through setText. onTouchEvent records the finger position
 * on down and computes the offset on each move from that start point plus the offset kept from the
 * previous gesture. On up it saves the offset, so the next drag continues from where this one
 * stopped.
 */
package cn.garmevio.pococard.wedget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;

public class DragView extends RelativeLayout {
    private int maxOffY;
    private int offY;
    private int lastRawY;
    private int lastOffY;
    private boolean isUp;
    private ImageView mIvTime;
    private TextView mTvTime;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_module_drag_view, this);
        mTvTime = findViewById(R.id.tv_time_unfold);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves; coordinates relative to
        // the view would shift with every translation.
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: lastOffY 100, down at rawY 500 and a move to 560 give 560 - 500 + 100 =
                // 160.
                offY = rawY - lastRawY + lastOffY;
                Log.i("offY", "offY: " + offY);
                // Clamped to [0, maxOffY]; maxOffY comes from setMaxBottom and stays 0 until that is
                // called, so the view cannot move before then.
                if (offY < 0) {
                    offY = 0;
                } else if (offY > maxOffY) {
                    offY = maxOffY;
                }

                setTranslationY(offY);

                break;
            case MotionEvent.ACTION_DOWN:
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                lastOffY = offY;
                Log.i("lastOffY", "lastOffY: " + lastOffY);

                break;
            default:
        }
        // Consuming every event, down included, keeps the following move and up events coming to
        // this view.
        return true;
    }

    public void setMaxBottom(int maxBottom) {
        // Subtracts the view's own height so its bottom edge stops at maxBottom: maxBottom 1000
        // with a height of 200 gives a limit of 800. getHeight is 0 before layout, so this should
        // be called after the view is measured.
        this.maxOffY = maxBottom - getHeight();
    }

    public void setText(String time) {
        mTvTime.setText(time);
    }
}
