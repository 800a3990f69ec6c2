/*
 * Abstract binding for one photo cell. Every static inflate and bind overload ends in
 * ViewDataBinding with module_item_photo_child as the layout. A concrete subclass hands the five
 * views to the protected constructor, which only stores them.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;

/**
 * Binding for R.layout.module_item_photo_child. Each final field is the view with the matching id.
 */
public abstract class ModuleItemPhotoChildBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout flPickContainer;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelectCover;
    @NonNull
    public final RelativeLayout rltContainer;
    @NonNull
    public final TextView tvPickNum;

    // methods
    protected ModuleItemPhotoChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flPickContainer
        , ImageView ivImage
        , ImageView ivSelectCover
        , RelativeLayout rltContainer
        , TextView tvPickNum
    ) {
        // _localFieldCount is how many observables the subclass may watch; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flPickContainer = flPickContainer;
        this.ivImage = ivImage;
        this.ivSelectCover = ivSelectCover;
        this.rltContainer = rltContainer;
        this.tvPickNum = tvPickNum;
    }

    @NonNull
    public static ModuleItemPhotoChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever DataBindingComponent was set with DataBindingUtil.setDefaultComponent,
        // which is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleItemPhotoChildBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleItemPhotoChildBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // There is no parent, so the view is neither attached nor given a parent's layout params.
        return ViewDataBinding.<ModuleItemPhotoChildBinding>inflateInternal(inflater, R.layout.module_item_photo_child, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleItemPhotoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleItemPhotoChildBinding>inflateInternal(inflater, R.layout.module_item_photo_child, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ModuleItemPhotoChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleItemPhotoChildBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast succeeds only if the binding found for the view is of this type.
        return (ModuleItemPhotoChildBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_item_photo_child);
    }
}
