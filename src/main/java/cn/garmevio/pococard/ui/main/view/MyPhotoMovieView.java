/*
 * A home-screen card that shows one of three states: a first-load progress panel with a list of
 * cities, an empty prompt to make a movie, or a looping photo-movie preview drawn into a GL
 * texture view. On construction it inflates its layout, sizes the preview, builds the player, then
 * reads the "first_open" preference and the movie database to pick a state. When movies exist, the
 * list is sorted and the first entry's comma-separated photo paths become a PhotoSource; playback
 * starts on the UI thread once preparation finishes. Host code drives progress, cities, counts and
 * the sorting flag through the public setters, and must forward onPause, onResume and onDestroy so
 * the player and texture view follow the lifecycle.
 */
package cn.garmevio.pococard.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.photomovie.PhotoMovie;
import cn.garmevio.pococard.photomovie.PhotoMoviePlayer;
import cn.garmevio.pococard.photomovie.model.PhotoData;
import cn.garmevio.pococard.photomovie.model.PhotoSource;
import cn.garmevio.pococard.photomovie.model.SimplePhotoData;
import cn.garmevio.pococard.photomovie.render.GLSurfaceMovieRenderer;
import cn.garmevio.pococard.photomovie.render.GLTextureMovieRender;
import cn.garmevio.pococard.photomovie.render.GLTextureView;
import cn.garmevio.pococard.photomovie.util.MLog;
import cn.garmevio.pococard.ui.movielist.activity.MovieActivity;
import cn.garmevio.pococard.ui.play.PhotoMovieFactory;
import cn.garmevio.pococard.utils.AppUiRouter;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own click listener; initView registers it on the count text, the preview container
 * and the make-movie button, and onClick tells them apart by view id.
 */
public class MyPhotoMovieView extends RelativeLayout implements View.OnClickListener{

    /**
     * Mode values are 0, 1 and 2; setDisplayMode compares against them, and any other value leaves
     * every container's visibility unchanged.
     */
    public static final int FIRST_LOAD_MODE = 0;

    public static final int EMPTY_MODE = FIRST_LOAD_MODE + 1;

    /**有影集*/
    public static final int HAS_MOVIE_MODE = FIRST_LOAD_MODE + 2;


    private TextView mTvMovieCount;
    private ProgressBar mPbTopLoading;

    private RelativeLayout mRltFirstLoadContainer;

    /**
     * Bottom progress bar of the first-load panel; setProgress and setMaxProgress update it
     * together with mPbTopLoading, so both show the same value.
     */
    private ProgressBar mPbFirsLoading;
    /**
     * Holds the cities passed to setCity, joined by "、" and trimmed from the front once the text
     * is ellipsized.
     */
    private TextView mTvCitys;

    private RelativeLayout mRltEmptyContainer;
    private TextView mTvMakeMovie;


    private RelativeLayout mRltMovieContainer;

    /**
     * Render target of mMovieRenderer; initWH gives it the same height as its container.
     */
    private GLTextureView mGlTexture;
    private LinearLayout mLltNewCountContainer;
    private TextView mTvNewCount;

    //视频播放
    private PhotoMoviePlayer mPhotoMoviePlayer;
    //
    private PhotoMovie mPhotoMovie; // movie数据源

    private GLSurfaceMovieRenderer mMovieRenderer;

    //已显示的影集城市
    private List<String> citys;

    //城市是否超过宽度
    private boolean isOverWidth;

    //影集是否在排序
    private boolean isSorting;

    public MyPhotoMovieView(Context context) {
        this(context, null);
    }

    public MyPhotoMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: the views must be found before initWH sizes them, and mGlTexture must exist
     * before initMoviePlayer wraps it in a renderer.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_module_my_photo_movie, this);

        mTvMovieCount = findViewById(R.id.tv_movie_count);
        mPbTopLoading = findViewById(R.id.pb_top_loading);
        mTvMovieCount.setOnClickListener(this);

        mRltFirstLoadContainer = findViewById(R.id.rlt_first_load_container);
        mPbFirsLoading = findViewById(R.id.pb_first_loading);
        mTvCitys = findViewById(R.id.tv_citys);

        mRltEmptyContainer = findViewById(R.id.rlt_empty_container);
        mTvMakeMovie = findViewById(R.id.tv_make_movie);
        mTvMakeMovie.setOnClickListener(this);

        mRltMovieContainer = findViewById(R.id.rlt_movie_container);
        mRltMovieContainer.setOnClickListener(this);
        mGlTexture = findViewById(R.id.gl_texture);
        mLltNewCountContainer = findViewById(R.id.llt_new_count_container);
        mTvNewCount = findViewById(R.id.tv_new_count);

        initWH();
        initMoviePlayer(context);
        // A maximum of 100 matches setProgress, which scales a 0 to 1 fraction by 100.
        setMaxProgress(100);

        //初始化影集城市
        citys = new ArrayList<>();

        // Runs after every layout pass; getLayout is null before the text is first laid out, so
        // that case is skipped.
        mTvCitys.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //监听城市内容是否超过宽度并显示省略号
                Layout layout=mTvCitys.getLayout();
                if(layout!=null){
                    int lines=layout.getLineCount();
                    if(layout.getEllipsisCount(lines-1)>0){
                        isOverWidth = true;
                    }
                }
            }
        });

        // A missing key falls back to true, so with no stored flag the view starts in first-load
        // mode.
        boolean isFirstOpen = (boolean) SPUtils.get(context, "first_open", true);
        if (isFirstOpen){
            setDisplayMode(FIRST_LOAD_MODE);
        }else {
            //不是首次打开，有影集或是空的视图状态从数据库加载影集播放展示
            setTopLoadingVisiable(true);
            List<MovieListBean> movieList = MovieListDBManager.getInstance().queryAll();
            if (movieList == null || movieList.size() == 0){
                setTopLoadingVisiable(false);
                setDisplayMode(EMPTY_MODE);
            }else {
                setDisplayMode(HAS_MOVIE_MODE);
                setFirstMovie(movieList);
            }
        }
    }

    /**
     * The player loops, and its prepared callback may arrive off the main thread, so start is
     * posted through the Activity; the context must therefore be an Activity.
     */
    private void initMoviePlayer(final Context context) {
        mMovieRenderer = new GLTextureMovieRender(mGlTexture);
        mPhotoMoviePlayer = new PhotoMoviePlayer(context);
        mPhotoMoviePlayer.setMovieRenderer(mMovieRenderer);
        mPhotoMoviePlayer.setLoop(true);

        mPhotoMoviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPreparing(PhotoMoviePlayer player, float progress) {
            }

            @Override
            public void onPrepared(PhotoMoviePlayer player, int width, int height) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhotoMoviePlayer.start();
                    }
                });
            }

            @Override
            public void onError(PhotoMoviePlayer player) {
                MLog.i("onPrepare", "onPrepare error");
            }
        });
    }

    /**
     * Wraps each path in a SimplePhotoData, then stops current playback, builds a SCALE movie,
     * swaps in a listener that starts playback once prepared, and prepares again.
     */
    private void onPhotoPick(List<String> paths) {
        List<PhotoData> list = new ArrayList<>(paths.size());
        for (String path : paths) {
            list.add(new SimplePhotoData(getContext(), path, 2));
        }
        PhotoSource source = new PhotoSource(list);

        if (null == mPhotoMoviePlayer) {
            startPlay(source);
            return;
        }

        mPhotoMoviePlayer.stop();

        mPhotoMovie = PhotoMovieFactory.generatePhotoMovie(source, PhotoMovieFactory.PhotoMovieType.SCALE);
        mPhotoMoviePlayer.setDataSource(mPhotoMovie);
        mPhotoMoviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPreparing(PhotoMoviePlayer player, float progress) {
            }

            @Override
            public void onPrepared(PhotoMoviePlayer player, int width, int height) {
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhotoMoviePlayer.start();
                    }
                });
            }

            @Override
            public void onError(PhotoMoviePlayer player) {
                MLog.i("onPrepare", "onPrepare error");
            }
        });
        mPhotoMoviePlayer.prepare();
    }

    /**
     * Sets the source and prepares without stopping playback or replacing the listener, relying on
     * the one installed in initMoviePlayer.
     */
    private void startPlay(PhotoSource source) {
        mPhotoMovie = PhotoMovieFactory.generatePhotoMovie(source, PhotoMovieFactory.PhotoMovieType.SCALE);
        mPhotoMoviePlayer.setDataSource(mPhotoMovie);
        mPhotoMoviePlayer.prepare();
    }

    private void initWH() {
        // Height is the screen width minus 20dp, divided by 1.79; for example, if dip2px gives 60
        // for 20dp, a 1080-pixel screen gives (1080-60)/1.79 ≈ 569.8, truncated to 569.
        int height = (int) ((ScreenUtils.getWidth(getContext()) - ScreenUtils.dip2px(getContext(), 20.0F)) / 1.79);

        RelativeLayout.LayoutParams outerLp = (RelativeLayout.LayoutParams) mRltMovieContainer.getLayoutParams();
        outerLp.height = height;
        mRltMovieContainer.setLayoutParams(outerLp);

        ViewGroup.LayoutParams innerLp = mGlTexture.getLayoutParams();
        innerLp.height = height;
        mGlTexture.setLayoutParams(innerLp);

        // Clipping to the provider's round rect gives the preview 8dp rounded corners.
        mRltMovieContainer.setOutlineProvider(new TextureVideoViewOutlineProvider(getContext(), 8.0F));
        mRltMovieContainer.setClipToOutline(true);
    }

    /**
     * 设置模式
     * @param mode
     */
    public void setDisplayMode(int mode){
        // Each mode shows exactly one of the three containers; empty mode also hides the top
        // progress bar.
        if (mode == FIRST_LOAD_MODE){
            mRltFirstLoadContainer.setVisibility(VISIBLE);
            mRltEmptyContainer.setVisibility(GONE);
            mRltMovieContainer.setVisibility(GONE);
        }
        else if (mode == EMPTY_MODE) {
            mRltEmptyContainer.setVisibility(VISIBLE);
            mRltFirstLoadContainer.setVisibility(GONE);
            mRltMovieContainer.setVisibility(GONE);
            setTopLoadingVisiable(false);
        }
        else if (mode == HAS_MOVIE_MODE) {
            mRltMovieContainer.setVisibility(VISIBLE);
            mRltEmptyContainer.setVisibility(GONE);
            mRltFirstLoadContainer.setVisibility(GONE);
        }
    }

    /**
     * 设置首个影集播放内容
     * @param movieList
     */
    public void setFirstMovie(List<MovieListBean> movieList){
        // Sorting is done in place, so the caller's list is reordered; index 0 after sorting is
        // the movie that plays. An empty list would throw at get(0), which initView avoids by
        // checking the size first.
        sortLocalData(movieList);
        String hasPickPhotoList = movieList.get(0).getHasPickPhotoList();
        String[] split = hasPickPhotoList.split(",");
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(split));
        onPhotoPick(paths);
    }


    /**
     * 排序本地的数据
     * 1.先按照orderTime降序排列
     * 2.再按照clickedDate升序排列，clickedDate相同的保持前一次排序的顺序
     */
    private void sortLocalData(List<MovieListBean> localList) {
        // Collections.sort is stable, so the second sort by clickedDate keeps the
        // orderTime-descending order among equal clickedDate values.
        if (localList == null) return;

        //按orderTime降序
        Collections.sort(localList, new Comparator<MovieListBean>() {
            @Override
            public int compare(MovieListBean o1, MovieListBean o2) {
                // Example: A(orderTime 5, clicked 1), B(9, 1), C(7, 0) become B, C, A after this
                // pass.
                if (o1.getOrderTime() > o2.getOrderTime())
                    return -1;
                if (o1.getOrderTime() < o2.getOrderTime())
                    return 1;
                return 0;
            }
        });

        //按clickedDate升序
        Collections.sort(localList, new Comparator<MovieListBean>() {
            @Override
            public int compare(MovieListBean o1, MovieListBean o2) {
                // Continuing the example, C (clicked 0) moves first and B stays ahead of A, giving
                // C, B, A.
                if (o1.getClickedDate() < o2.getClickedDate())
                    return -1;
                if (o1.getClickedDate() > o2.getClickedDate())
                    return 1;
                return 0;
            }
        });
    }


    /**
     * 设置生成影集视频中的进度
     * @param progress
     */
    public void setProgress(float progress){
        // Expects a fraction; 0.456 becomes 45 after the int cast truncates it.
        mPbTopLoading.setProgress((int) (progress * 100));
        mPbFirsLoading.setProgress((int) (progress * 100));
    }

    /**
     * 设置进度的最大值
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress){
        mPbTopLoading.setMax(maxProgress);
        mPbFirsLoading.setMax(maxProgress);
    }

    private void setTopLoadingVisiable(boolean isVisiable){
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it toggles.
        mPbTopLoading.setVisibility(isVisiable ? VISIBLE : INVISIBLE);
    }


    /**
     * 设置城市
     * @param city
     */
    public void setCity(String city){
        // Duplicate cities are ignored; a city trimmed from the text stays in the list, so it is
        // never added again.
        if (!citys.contains(city)){
            this.citys.add(city);
            //拼装城市数组内容
            if(!TextUtils.isEmpty(mTvCitys.getText().toString())){
                //注：意味着在这里城市数组中的元素为2个及以上，一方面是用来判断添加符号“、”，另一方面是用来排除前面加多一个“、”
                city = "、" + city;
            }

            String content = mTvCitys.getText().toString();
            // Example: the text is "A、B、C", it is over width, and D is added: the split gives [A,
            // B, C], temp becomes "B、C", and the result is "B、C、D".
            if(isOverWidth){
                //超出宽度时去掉第一个城市，以“、”分隔
                String[] split = content.split("、");
                String temp = "";
                for(int i = 0; i < split.length; i++){
                    if(i == 0){
                        continue;
                    }
                    if(i == 1){
                        temp = split[i];
                    }else{
                        temp += "、" + split[i];
                    }
                }
                content = temp;
            }

            content += city;

            mTvCitys.setText(content);

        }
    }

    /**
     * 设置影集加载成功后的状态
     * @param count
     * @param newCount
     */
    public void setMovieCount(int count, int newCount){
        // Called once loading finishes; a zero count hides the count text, and a zero newCount
        // hides the badge while keeping its space.
        setTopLoadingVisiable(false);
        if (count > 0){
            mTvMovieCount.setVisibility(VISIBLE);
            mTvMovieCount.setText("已为你生成" + count + "个影集");
        }else {
            mTvMovieCount.setVisibility(GONE);
        }

        if (newCount > 0){
            mLltNewCountContainer.setVisibility(VISIBLE);
            mTvNewCount.setText("+" + newCount);
        }else {
            mLltNewCountContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置影集在排序中
     * @param isSortting
     */
    public void setSorting(boolean isSortting){
        this.isSorting = isSortting;
    }


    /**
     * Playback stops before the GL view pauses, and onResume reverses the order so the surface is
     * back before playback restarts.
     */
    public void onPause(){
        mPhotoMoviePlayer.stop();
        mGlTexture.onPause();

    }

    public void onResume(){
        mGlTexture.onResume();
        mPhotoMoviePlayer.start();
    }

    public void onDestroy(){
        // Releases the player; onResume and onPause call into the same instance afterwards, so
        // neither should follow this.
        mPhotoMoviePlayer.destroy();
    }


    @Override
    public void onClick(View v) {
        // The count text and the preview both open the movie list and hide the new-count badge
        // first.
        switch (v.getId()){
            case R.id.tv_movie_count:
            case R.id.rlt_movie_container:
                mLltNewCountContainer.setVisibility(INVISIBLE);
                toMovieActivity();
                break;
            case R.id.tv_make_movie:
                toMakeMovie();

                break;
        }
    }

    /**
     * 跳转至制作影集页面
     */
    private void toMakeMovie(){
        // Casts the context to Activity for the router.
        AppUiRouter.toMakeMovie((Activity) getContext());
    }

    /**
     * 跳转至影集界面
     */
    private void toMovieActivity(){
        Intent intent = new Intent(getContext(), MovieActivity.class);
        intent.putExtra("is_sorting", isSorting);
        ((Activity) getContext()).startActivity(intent);
    }


    /**
     * Builds the outline from the view's global visible rectangle anchored at 0,0, so a partly
     * off-screen view gets an outline the size of its visible part; the radius is converted from
     * dp once, in the constructor.
     */
    private class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

        private float mRadius;

        public TextureVideoViewOutlineProvider(Context context, float radius) {
            mRadius = ScreenUtils.dip2px(context, radius);
        }

        @Override
        public void getOutline(View view, Outline outline) {
            //按可见区域大小设置圆角矩形
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            outline.setRoundRect(new Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top), mRadius);
        }
    }
}
