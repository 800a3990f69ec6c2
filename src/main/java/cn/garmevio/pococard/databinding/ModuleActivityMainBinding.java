/*
 * Typed holder for the fourteen views of module_activity_main. These mix platform widgets with
 * library views (the Material AppBarLayout and SmartRefreshLayout srlFresh) and the app's own
 * MainToolBar, MyPhotoMovieView, PermissionsRequestView and StaggeredGridRecyclerView. The
 * abstract class only stores the references, in public final fields set once by the constructor.
 * The static inflate and bind methods produce instances from the layout resource, or from a view
 * tree already inflated from it. The overloads without a binding component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.ui.main.view.MainToolBar;
import cn.garmevio.pococard.ui.main.view.MyPhotoMovieView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;
import cn.garmevio.pococard.wedget.recyclerview.StaggeredGridRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleActivityMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivFindPhoto;
    @NonNull
    public final ImageView ivMakeMovie;
    @NonNull
    public final ImageView ivRectangle;
    @NonNull
    public final LinearLayout lltCardContainer;
    /**
     * The field type is the app's MainToolBar, not a platform toolbar. The layout element must be
     * that class or a subclass.
     */
    @NonNull
    public final MainToolBar mToolbar;
    @NonNull
    public final MyPhotoMovieView mvvPhotoMovie;
    @NonNull
    public final PermissionsRequestView prvView;
    @NonNull
    public final RelativeLayout rltFindPhoto;
    @NonNull
    public final RelativeLayout rltMakeMovie;
    /**
     * The field type is the app's StaggeredGridRecyclerView. The matching layout element must be
     * that class or a subclass.
     */
    @NonNull
    public final StaggeredGridRecyclerView rvContainer;
    /**
     * Kept with its concrete SmartRefreshLayout type, so callers can reach that library's API
     * without casting.
     */
    @NonNull
    public final SmartRefreshLayout srlFresh;
    @NonNull
    public final TextView tvFindPhoto;
    @NonNull
    public final TextView tvMakeMovie;

    // methods
    protected ModuleActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView ivFindPhoto
        , ImageView ivMakeMovie
        , ImageView ivRectangle
        , LinearLayout lltCardContainer
        , MainToolBar mToolbar
        , MyPhotoMovieView mvvPhotoMovie
        , PermissionsRequestView prvView
        , RelativeLayout rltFindPhoto
        , RelativeLayout rltMakeMovie
        , StaggeredGridRecyclerView rvContainer
        , SmartRefreshLayout srlFresh
        , TextView tvFindPhoto
        , TextView tvMakeMovie
    ) {
        // The fourteen references are stored once in final fields. A subclass must supply them in
        // exactly this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivFindPhoto = ivFindPhoto;
        this.ivMakeMovie = ivMakeMovie;
        this.ivRectangle = ivRectangle;
        this.lltCardContainer = lltCardContainer;
        this.mToolbar = mToolbar;
        this.mvvPhotoMovie = mvvPhotoMovie;
        this.prvView = prvView;
        this.rltFindPhoto = rltFindPhoto;
        this.rltMakeMovie = rltMakeMovie;
        this.rvContainer = rvContainer;
        this.srlFresh = srlFresh;
        this.tvFindPhoto = tvFindPhoto;
        this.tvMakeMovie = tvMakeMovie;
    }

    @NonNull
    public static ModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must place the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the new view; with attachToRoot true, the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.module_activity_main with the given component and
        // returns it typed to this class.
        return ViewDataBinding.<ModuleActivityMainBinding>inflateInternal(inflater, R.layout.module_activity_main, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        // Same as above, but honours the passed root and attachToRoot.
        return ViewDataBinding.<ModuleActivityMainBinding>inflateInternal(inflater, R.layout.module_activity_main, root, attachToRoot, _bindingComponent);
    }

    public static ModuleActivityMainBinding bind(@NonNull View view) {
        // Binds with DataBindingUtil's default component through the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivityMainBinding bind(@NonNull View view, Object _bindingComponent) {
        // view must be the root of a tree inflated from module_activity_main for the cast to this
        // type to hold.
        return (ModuleActivityMainBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_activity_main);
    }
}
