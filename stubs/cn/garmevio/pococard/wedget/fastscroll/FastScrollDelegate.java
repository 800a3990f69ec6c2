package cn.garmevio.pococard.wedget.fastscroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the fast-scroll helper the app was built with (not served by any registry): a thumb
 * at the right edge of a {@link FastScrollRecyclerView} that follows the scroll position and can be
 * dragged to scroll the list, with an indicator bubble beside it showing the text the listener sets
 * while dragging.
 */
public class FastScrollDelegate {
    private final RecyclerView mView;
    private final int mWidth;
    private final int mHeight;
    private final int mNormalColor;
    private final int mPressedColor;
    private final Drawable mThumbDrawable;
    private final boolean mDynamicHeight;
    private final Rect mThumbRect = new Rect();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorPopup mIndicatorPopup;
    private OnFastScrollListener mListener;
    private String mIndicatorText;
    private boolean mDragging;
    private float mGrabOffset;

    private FastScrollDelegate(Builder builder) {
        mView = builder.view;
        mWidth = dp(builder.width);
        mHeight = dp(builder.height);
        mNormalColor = builder.normalColor;
        mPressedColor = builder.pressedColor;
        mThumbDrawable = builder.thumbDrawable;
        mDynamicHeight = builder.dynamicHeight;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mView.getResources().getDisplayMetrics());
    }

    public void initIndicatorPopup(IndicatorPopup indicatorPopup) {
        mIndicatorPopup = indicatorPopup;
    }

    public void setOnFastScrollListener(OnFastScrollListener listener) {
        mListener = listener;
    }

    public void setIndicatorText(String text) {
        mIndicatorText = text;
        mView.invalidate();
    }

    private int maxScroll() {
        return Math.max(0, mView.computeVerticalScrollRange() - mView.computeVerticalScrollExtent());
    }

    private void layoutThumb() {
        int viewHeight = mView.getHeight();
        int height = mHeight;
        int range = mView.computeVerticalScrollRange();
        if (mDynamicHeight && range > 0) {
            height = Math.max(height, viewHeight * mView.computeVerticalScrollExtent() / range);
        }
        int max = maxScroll();
        float progress = max == 0 ? 0 : Math.min(1f, mView.computeVerticalScrollOffset() / (float) max);
        int top = (int) (progress * (viewHeight - height));
        mThumbRect.set(mView.getWidth() - mWidth, top, mView.getWidth(), top + height);
    }

    void onDraw(Canvas canvas) {
        if (maxScroll() == 0) {
            return;
        }
        layoutThumb();
        mPaint.setColor(mDragging ? mPressedColor : mNormalColor);
        canvas.drawRect(mThumbRect, mPaint);
        if (mThumbDrawable != null) {
            mThumbDrawable.setBounds(mThumbRect);
            mThumbDrawable.draw(canvas);
        }
        if (mDragging && mIndicatorPopup != null && mIndicatorText != null) {
            mIndicatorPopup.draw(canvas, mIndicatorText, mThumbRect);
        }
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || maxScroll() == 0) {
            return false;
        }
        layoutThumb();
        if (!mThumbRect.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        mDragging = true;
        mGrabOffset = event.getY() - mThumbRect.top;
        mView.stopScroll();
        if (mListener != null) {
            mListener.onFastScrollStart(mView, this);
        }
        mView.invalidate();
        return true;
    }

    boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float track = mView.getHeight() - mThumbRect.height();
                float progress = track <= 0 ? 0 : Math.max(0f, Math.min(1f, (event.getY() - mGrabOffset) / track));
                int max = maxScroll();
                mView.scrollBy(0, Math.round(progress * max) - mView.computeVerticalScrollOffset());
                if (mListener != null) {
                    mListener.onFastScrolled(mView, this, mView.computeVerticalScrollOffset(), max, progress);
                }
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mListener != null) {
                    mListener.onFastScrollEnd(mView, this);
                }
                mView.invalidate();
                break;
        }
        return true;
    }

    public static class Builder {
        private final RecyclerView view;
        private int width = 8;
        private int height = 48;
        private int normalColor = Color.GRAY;
        private int pressedColor = Color.DKGRAY;
        private Drawable thumbDrawable;
        private boolean dynamicHeight = true;

        public Builder(RecyclerView view) {
            this.view = view;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder thumbNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder thumbPressedColor(int color) {
            this.pressedColor = color;
            return this;
        }

        public Builder thumbDrawable(Drawable drawable) {
            this.thumbDrawable = drawable;
            return this;
        }

        public Builder dynamicHeight(boolean dynamicHeight) {
            this.dynamicHeight = dynamicHeight;
            return this;
        }

        public FastScrollDelegate build() {
            return new FastScrollDelegate(this);
        }
    }

    /**
     * The bubble drawn left of the thumb while it is dragged.
     */
    public static class IndicatorPopup {
        private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mPadding;

        private IndicatorPopup(FastScrollDelegate delegate, int textSizeSp) {
            mBgPaint.setColor(0xB2000000);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, delegate.mView.getResources().getDisplayMetrics()));
            mPadding = delegate.dp(8);
        }

        void draw(Canvas canvas, String text, Rect thumb) {
            float textWidth = mTextPaint.measureText(text);
            float height = mTextPaint.getTextSize() + mPadding * 2;
            float right = thumb.left - mPadding;
            float top = thumb.centerY() - height / 2;
            RectF bubble = new RectF(right - textWidth - mPadding * 2, top, right, top + height);
            canvas.drawRoundRect(bubble, mPadding, mPadding, mBgPaint);
            canvas.drawText(text, bubble.left + mPadding, bubble.bottom - mPadding - mTextPaint.descent() / 2, mTextPaint);
        }

        public static class Builder {
            private final FastScrollDelegate delegate;
            private int textSize = 14;

            public Builder(FastScrollDelegate delegate) {
                this.delegate = delegate;
            }

            public Builder indicatorTextSize(int textSizeSp) {
                this.textSize = textSizeSp;
                return this;
            }

            public IndicatorPopup build() {
                return new IndicatorPopup(delegate, textSize);
            }
        }
    }

    public interface OnFastScrollListener {
        void onFastScrolled(View thumbView, FastScrollDelegate delegate, int totalScroll, int maxScroll, float scrollProgress);

        void onFastScrollStart(View thumbView, FastScrollDelegate delegate);

        void onFastScrollEnd(View thumbView, FastScrollDelegate delegate);
    }
}
