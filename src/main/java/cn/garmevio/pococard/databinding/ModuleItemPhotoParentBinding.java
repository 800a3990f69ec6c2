/*
 * Abstract binding that exposes a RecyclerView and two TextViews from module_item_photo_parent.
 * Every inflate and bind overload ends in ViewDataBinding, and the overloads without a component
 * argument pass the default one.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;

/**
 * Binding for R.layout.module_item_photo_parent. Each final field is the view with the matching id.
 */
public abstract class ModuleItemPhotoParentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rvChildContainer;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvWeek;

    // methods
    protected ModuleItemPhotoParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvChildContainer
        , TextView tvDate
        , TextView tvWeek
    ) {
        // Fields are set once here and are final, so a held binding always points at the same
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChildContainer = rvChildContainer;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
    }

    @NonNull
    public static ModuleItemPhotoParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleItemPhotoParentBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleItemPhotoParentBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the result is detached.
        return ViewDataBinding.<ModuleItemPhotoParentBinding>inflateInternal(inflater, R.layout.module_item_photo_parent, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleItemPhotoParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        // The layout id is fixed, so every call inflates module_item_photo_parent.
        return ViewDataBinding.<ModuleItemPhotoParentBinding>inflateInternal(inflater, R.layout.module_item_photo_parent, root, attachToRoot, _bindingComponent);
    }

    public static ModuleItemPhotoParentBinding bind(@NonNull View view) {
        // Reuses an existing view tree rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleItemPhotoParentBinding bind(@NonNull View view, Object _bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (ModuleItemPhotoParentBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_item_photo_parent);
    }
}
