/*
 * A placeholder page for when there is no content, built from XML attributes, with an optional
 * toolbar, title, tip text, image and retry button. Construction reads the attributes first and
 * then inflates and fills the layout from them; setRetryClickListener adds the retry action later.
 * emptyControl shows or hides the page at once, while dismissEmptyView slides it out and then
 * notifies OnEmptyViewDissmissListener.
 */
package cn.garmevio.pococard.wedget.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.toolbar.BaseToolbar;

public class EmptyView extends LinearLayout{
    private String mTitle;
    private boolean isHideTitle;
    private String mEmptyTips;
    private String mBtnText;
    private int    mImgId;
    private boolean isShowToolbar;

    private OnEmptyViewDissmissListener mListener;

    public void setOnEmptyViewDissmissListener(OnEmptyViewDissmissListener listener) {
        this.mListener = listener;
    }

    public EmptyView(Context context) {
        super(context);
        initView(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        // Must run before inflating, because the steps below read the fields it fills.
        initAttrs(context, attrs);

        inflate(context, R.layout.view_module_empty_view, this);

        BaseToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("手机相册");
        // The toolbar's left button closes the host screen, so this view needs an Activity as its
        // context; the cast fails with any other context.
        toolbar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        toolbar.setVisibility(isShowToolbar ? VISIBLE : GONE);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvEmptyTips = findViewById(R.id.tv_empty_tips);
        ImageView ivImg = findViewById(R.id.iv_empty_img);

        // A missing tip becomes an empty string instead of null.
        tvEmptyTips.setText(TextUtils.isEmpty(mEmptyTips) ? "" : mEmptyTips);
        ivImg.setImageResource(mImgId);

        // Without evTitle the layout's own title text is kept; evTitleHide hides the title either
        // way.
        if (!TextUtils.isEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }
        if (isHideTitle){
            tvTitle.setVisibility(GONE);
        }

        // 拦截点击，避免传到下层
        findViewById(R.id.ll_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * A missing image falls back to common_icon_emptypage and missing booleans to false.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        mTitle = ta.getString(R.styleable.EmptyView_evTitle);
        isHideTitle = ta.getBoolean(R.styleable.EmptyView_evTitleHide, false);
        mEmptyTips = ta.getString(R.styleable.EmptyView_evTips);
        mBtnText = ta.getString(R.styleable.EmptyView_evBtnText);
        mImgId = ta.getResourceId(R.styleable.EmptyView_evImg, R.drawable.common_icon_emptypage);
        isShowToolbar = ta.getBoolean(R.styleable.EmptyView_evToolbarShow, false);
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        ta.recycle();
    }

    /**
     * Sets the button label, falling back to a default text when evBtnText is absent. It passes
     * this view's id to the callback so one listener can tell several empty views apart; a null
     * listener leaves the button doing nothing.
     */
    public void setRetryClickListener(final OnRetryClickListener listener){
        TextView tvRetryBtn = findViewById(R.id.tv_retry);
        tvRetryBtn.setText(TextUtils.isEmpty(mBtnText) ? "点我重试" : mBtnText);
        tvRetryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetryClick(getId());
                }
            }
        });
    }

    public void emptyControl(int type){
        // Only 0 shows the page; any other value hides it with GONE.
        if (type == 0){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
    }

    public void setPageClickDissmiss(boolean canDissmiss) {
        this.canDissmiss = canDissmiss;
    }

    private boolean canDissmiss;
    /**
     * 右侧划出动画
     */
    public void dismissEmptyView(){
        // Does nothing when the page is already GONE or INVISIBLE.
        if (getVisibility() == VISIBLE) {
            //右侧划出
            Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_out);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding waits until the animation ends, otherwise the slide-out would not be
                    // seen; the listener is told only after the view is gone.
                    EmptyView.this.setVisibility(GONE);
                    if (mListener != null) {
                        mListener.onEmptyViewDissmiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(outAnim);
        }
    }

    public interface OnRetryClickListener {
        void onRetryClick(int id);
    }

    public interface OnEmptyViewDissmissListener{
        void onEmptyViewDissmiss();
    }
}
