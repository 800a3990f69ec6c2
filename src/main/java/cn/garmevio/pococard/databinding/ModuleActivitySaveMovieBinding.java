/*
 * Holds typed references to the nine views of the module_activity_save_movie layout: six
 * ImageViews, a LinearLayout, a RelativeLayout and a TextView. Instances come from an inflate
 * overload, which builds the tree from that layout id, or from bind, which wraps a tree already
 * built. Overloads without a component argument supply the default component from DataBindingUtil.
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

public abstract class ModuleActivitySaveMovieBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivQqSpace;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final RelativeLayout rlCover;
    @NonNull
    public final TextView tvProgress;

    // methods
    protected ModuleActivitySaveMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , ImageView ivCover
        , ImageView ivPlay
        , ImageView ivQq
        , ImageView ivQqSpace
        , ImageView ivWechat
        , LinearLayout llProgress
        , RelativeLayout rlCover
        , TextView tvProgress
    ) {
        // Six parameters are ImageViews, so position alone decides which field gets which view.
        // Reordering arguments at a call site still compiles but mixes up ivClose, ivCover,
        // ivPlay, ivQq, ivQqSpace and ivWechat.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.ivQq = ivQq;
        this.ivQqSpace = ivQqSpace;
        this.ivWechat = ivWechat;
        this.llProgress = llProgress;
        this.rlCover = rlCover;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public static ModuleActivitySaveMovieBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the returned root stays detached until
        // the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleActivitySaveMovieBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivitySaveMovieBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivitySaveMovieBinding>inflateInternal(inflater, R.layout.module_activity_save_movie, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleActivitySaveMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivitySaveMovieBinding>inflateInternal(inflater, R.layout.module_activity_save_movie, root, attachToRoot, _bindingComponent);
    }

    public static ModuleActivitySaveMovieBinding bind(@NonNull View view) {
        // Wraps an existing tree of this layout; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivitySaveMovieBinding bind(@NonNull View view, Object _bindingComponent) {
        // The lookup is keyed by the layout id and the result is cast to this type, so view must
        // be this layout's root.
        return (ModuleActivitySaveMovieBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_activity_save_movie);
    }
}
