/*
 * Renders the main screen's top bar as a RelativeLayout that inflates its own layout into itself.
 * setMode switches between a self container and a pick container. The profile, find-photo and
 * make-movie icons open screens through the view's context, which must therefore be an Activity.
 * setOnClickListener is redirected to the to-top label, and setHasPermission shows or hides the
 * two pick-mode icons.
 */
package cn.garmevio.pococard.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.ui.myself.activity.MySelfActivity;
import cn.garmevio.pococard.utils.AppUiRouter;

public class MainToolBar extends RelativeLayout {

    public static final int SELF_MODE = 0;

    public static final int PICK_MODE = 1;

    private RelativeLayout mRltSelfView;
    private RelativeLayout mRltPickView;
    private ImageView mIvSelf;
    private ImageView mIvFindPhoto;
    private ImageView mIvMakeMovie;
    private TextView mTvToTop;

    /**
     * The one- and two-argument constructors delegate to the three-argument one with null
     * attributes and style 0, so initView runs exactly once whichever constructor the inflater
     * uses.
     */
    public MainToolBar(Context context) {
        this(context, null);
    }

    public MainToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this as the root and attaches the layout, so the findViewById calls below
        // search inside this bar.
        LayoutInflater.from(context).inflate(R.layout.view_module_main_toolbar, this);
        mRltSelfView = findViewById(R.id.rlt_self_mode);
        mRltPickView = findViewById(R.id.rlt_pick_mode);
        mIvSelf = findViewById(R.id.iv_self);
        mIvFindPhoto = findViewById(R.id.iv_to_find_photo);
        mIvMakeMovie = findViewById(R.id.iv_to_make_movie);
        mTvToTop = findViewById(R.id.tv_to_top);

        mIvSelf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).startActivity(new Intent(((Activity) getContext()), MySelfActivity.class));
            }
        });

        mIvFindPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiRouter.toFindPhoto(((Activity) getContext()));
            }
        });

        mIvMakeMovie.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiRouter.toMakeMovie(((Activity) getContext()));
            }
        });
    }

    /**
     * Overridden so a listener set on the bar fires only for the to-top label; taps elsewhere on
     * the bar do not reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mTvToTop.setOnClickListener(l);
    }

    /**
     * Values other than SELF_MODE and PICK_MODE leave both containers as they were.
     */
    public void setMode(int mode) {
        if (mode == SELF_MODE) {
            mRltSelfView.setVisibility(VISIBLE);
            mRltPickView.setVisibility(GONE);
        } else if (mode == PICK_MODE) {
            mRltSelfView.setVisibility(GONE);
            mRltPickView.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden icons take no space in the layout.
     */
    public void setHasPermission(boolean hasPermission) {
        if (hasPermission) {
            mIvFindPhoto.setVisibility(VISIBLE);
            mIvMakeMovie.setVisibility(VISIBLE);
        } else {
            mIvFindPhoto.setVisibility(GONE);
            mIvMakeMovie.setVisibility(GONE);
        }
    }
}
