/*
 * Declares the typed view fields of the movie fragment layout and the static methods that inflate
 * it or bind it. The constructor only stores the views it is handed; the subclass decides which
 * view goes into which parameter. The short inflate and bind methods pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.module_fragment_movie, so every path ends on that one layout id.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.main.EmptyView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;

import com.astuetz.PagerSlidingTabStrip;

/**
 * Binding for R.layout.module_fragment_movie. Each final field is the view with the matching id.
 */
public abstract class ModuleFragmentMovieBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox cbFold;
    @NonNull
    public final EmptyView evEmptyView;
    @NonNull
    public final ImageView ivModelFold;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final ProgressBar pbSmallProgress;
    @NonNull
    public final PermissionsRequestView prvView;
    /**
     * A tab strip from the com.astuetz library. The layout's psts_container view must be this
     * class, or the cast in the subclass fails.
     */
    @NonNull
    public final PagerSlidingTabStrip pstsContainer;
    @NonNull
    public final RelativeLayout rlBigProgressContainer;
    @NonNull
    public final RelativeLayout rlTabBar;
    @NonNull
    public final TextView tvModelUnfold;
    @NonNull
    public final TextView tvMyLocation;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvTips;
    /**
     * Typed as plain View, so the v_popup_bg view may be any view class.
     */
    @NonNull
    public final View vPopupBg;
    @NonNull
    public final ViewPager vpContainer;

    // methods
    protected ModuleFragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbFold
        , EmptyView evEmptyView
        , ImageView ivModelFold
        , ProgressBar pbLoading
        , ProgressBar pbSmallProgress
        , PermissionsRequestView prvView
        , PagerSlidingTabStrip pstsContainer
        , RelativeLayout rlBigProgressContainer
        , RelativeLayout rlTabBar
        , TextView tvModelUnfold
        , TextView tvMyLocation
        , TextView tvRefresh
        , TextView tvTips
        , View vPopupBg
        , ViewPager vpContainer
    ) {
        // _localFieldCount is the number of observed fields the base tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFold = cbFold;
        this.evEmptyView = evEmptyView;
        this.ivModelFold = ivModelFold;
        this.pbLoading = pbLoading;
        this.pbSmallProgress = pbSmallProgress;
        this.prvView = prvView;
        this.pstsContainer = pstsContainer;
        this.rlBigProgressContainer = rlBigProgressContainer;
        this.rlTabBar = rlTabBar;
        this.tvModelUnfold = tvModelUnfold;
        this.tvMyLocation = tvMyLocation;
        this.tvRefresh = tvRefresh;
        this.tvTips = tvTips;
        this.vPopupBg = vPopupBg;
        this.vpContainer = vpContainer;
    }

    @NonNull
    public static ModuleFragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which gives the same result as passing that
        // component to the four-argument overload directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleFragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the returned root is not in any
        // view group yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModuleFragmentMovieBinding bind(@NonNull View view) {
        // Meant for a view inflated from module_fragment_movie; the two-argument bind casts the
        // result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the layout and builds its binding. attachToRoot decides whether the new view is
        // added to root or only measured against it.
        return ViewDataBinding.<ModuleFragmentMovieBinding>inflateInternal(inflater, R.layout.module_fragment_movie, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleFragmentMovieBinding>inflateInternal(inflater, R.layout.module_fragment_movie, null, false, _bindingComponent);
    }

    @Deprecated
    public static ModuleFragmentMovieBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Builds the binding for an existing view tree against this layout id, then casts the
        // result to this type.
        return (ModuleFragmentMovieBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_fragment_movie);
    }
}
