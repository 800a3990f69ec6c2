package cn.garmevio.pococard.wedget.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the fast-scroll RecyclerView the app was built with (not served by any registry): a
 * RecyclerView that draws its {@link FastScrollDelegate} and hands it the touches on the thumb.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private FastScrollDelegate mDelegate;

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNewFastScrollDelegate(FastScrollDelegate delegate) {
        mDelegate = delegate;
        invalidate();
    }

    public FastScrollDelegate getFastScrollDelegate() {
        return mDelegate;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mDelegate != null) {
            mDelegate.onDraw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (mDelegate != null && mDelegate.onInterceptTouchEvent(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (mDelegate != null && mDelegate.onTouchEvent(event)) || super.onTouchEvent(event);
    }
}
