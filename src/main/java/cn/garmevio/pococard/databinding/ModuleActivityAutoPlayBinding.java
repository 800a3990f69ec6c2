/*
 * Typed holder for the ten views of module_activity_auto_play: a GLTextureView, back, edit and
 * play ImageViews, a SeekBar, two LinearLayouts, a RelativeLayout, and title and save TextViews.
 * Each view is stored in a public final field set once by the constructor. An instance comes from
 * the static inflate overloads, which inflate the layout resource, or from bind, which wraps a
 * view tree already built from it. The overloads without a binding component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.photomovie.render.GLTextureView;

public abstract class ModuleActivityAutoPlayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final GLTextureView glTexture;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final LinearLayout llChange;
    @NonNull
    public final LinearLayout llContainer;
    /**
     * Typed as SeekBar, which extends ProgressBar, so it offers both progress display and user
     * dragging through one reference.
     */
    @NonNull
    public final SeekBar pbPlayProgress;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    // methods
    protected ModuleActivityAutoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GLTextureView glTexture
        , ImageView ivBack
        , ImageView ivEdit
        , ImageView ivPlay
        , LinearLayout llChange
        , LinearLayout llContainer
        , SeekBar pbPlayProgress
        , RelativeLayout rlContainer
        , TextView tvSave
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored once in a final field, so the set of views cannot change after
        // construction.
        this.glTexture = glTexture;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivPlay = ivPlay;
        this.llChange = llChange;
        this.llContainer = llContainer;
        this.pbPlayProgress = pbPlayProgress;
        this.rlContainer = rlContainer;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ModuleActivityAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleActivityAutoPlayBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the new view; with attachToRoot true, the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityAutoPlayBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.module_activity_auto_play with the given component and
        // returns it typed to this class.
        return ViewDataBinding.<ModuleActivityAutoPlayBinding>inflateInternal(inflater, R.layout.module_activity_auto_play, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleActivityAutoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        // Same as above, but honours the passed root and attachToRoot.
        return ViewDataBinding.<ModuleActivityAutoPlayBinding>inflateInternal(inflater, R.layout.module_activity_auto_play, root, attachToRoot, _bindingComponent);
    }

    public static ModuleActivityAutoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivityAutoPlayBinding bind(@NonNull View view, Object _bindingComponent) {
        // view must be the root of a tree inflated from module_activity_auto_play, or the cast to
        // this type does not hold.
        return (ModuleActivityAutoPlayBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_activity_auto_play);
    }
}
