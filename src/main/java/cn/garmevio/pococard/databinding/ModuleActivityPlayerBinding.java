/*
 * Gives typed access to the eight views of the module_activity_player layout, among them a
 * GLTextureView, a SeekBar and a RecyclerView. Instances come from an inflate overload, which
 * builds a new tree from that layout, or from bind, which wraps a tree already built. Each route
 * passes the layout id and a binding component to ViewDataBinding, using the default component
 * when none is given.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.photomovie.render.GLTextureView;

public abstract class ModuleActivityPlayerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final GLTextureView glTexture;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final SeekBar pbPlayProgress;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvContainer;
    @NonNull
    public final TextView tvSave;

    // methods
    protected ModuleActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GLTextureView glTexture
        , ImageView ivBack
        , ImageView ivPlay
        , SeekBar pbPlayProgress
        , RelativeLayout rlContainer
        , RelativeLayout rlTitle
        , RecyclerView rvContainer
        , TextView tvSave
    ) {
        // Parameters are matched by position, and two ImageViews and two RelativeLayouts share
        // types. Swapping ivBack and ivPlay, or rlContainer and rlTitle, at a call site still
        // compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.glTexture = glTexture;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.pbPlayProgress = pbPlayProgress;
        this.rlContainer = rlContainer;
        this.rlTitle = rlTitle;
        this.rvContainer = rvContainer;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ModuleActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and attachToRoot false, so the caller must
        // attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleActivityPlayerBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout parameters, and it also receives the tree only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityPlayerBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivityPlayerBinding>inflateInternal(inflater, R.layout.module_activity_player, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivityPlayerBinding>inflateInternal(inflater, R.layout.module_activity_player, root, attachToRoot, _bindingComponent);
    }

    public static ModuleActivityPlayerBinding bind(@NonNull View view) {
        // Wraps an existing player layout tree without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivityPlayerBinding bind(@NonNull View view, Object _bindingComponent) {
        // The result is cast to this type, so view must be the root of a module_activity_player
        // tree.
        return (ModuleActivityPlayerBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_activity_player);
    }
}
