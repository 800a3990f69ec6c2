/*
 * A bottom bar that inflates three tab buttons and turns a click on each into one callback of
 * BottomViewListener. Each constructor runs initView, which wires all three buttons to this view's
 * onClick. The owner registers a listener with setOnBottomViewListener, and clicks that come
 * before that are dropped.
 */
package cn.garmevio.pococard.wedget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.garmevio.pococard.R;

public class BottomTabView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set only through setOnBottomViewListener; while it is null, onClick ignores every tab click.
     */
    private BottomViewListener mListener;

    public interface BottomViewListener {
        void onMovieListClick();
        void onMovieMakeClick();
        void onMySelfClick();
    }


    public BottomTabView(Context context) {
        super(context);
        initView(context);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the ids looked up next are children of this bar.
        inflate(context, R.layout.view_layout_bottom_tab, this);
        findViewById(R.id.rb_movie_list).setOnClickListener(this);
        findViewById(R.id.rb_myself).setOnClickListener(this);
        findViewById(R.id.rb_movie_make).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener == null){
            return;
        }
        // Maps the clicked child's id to its callback; an id outside the three cases falls through
        // with no call.
        switch (view.getId()) {
            case R.id.rb_movie_list:
                mListener.onMovieListClick();
                break;
            case R.id.rb_myself:
                mListener.onMySelfClick();
                break;
            case R.id.rb_movie_make:
                mListener.onMovieMakeClick();
                break;
        }
    }

    public void setOnBottomViewListener(BottomViewListener listener){
        this.mListener = listener;
    }
}
