/*
 * Gives typed access to the five views of the module_activity_photo layout: an ImageView, a
 * LinearLayout, a FastScrollRecyclerView, a RecyclerView and a TextView. An instance comes from an
 * inflate overload, which builds a new view tree, or from bind, which wraps a tree already built.
 * Every path ends in ViewDataBinding with this layout id and a binding component, which is the
 * default one unless the caller passes another.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.fastscroll.FastScrollRecyclerView;

/**
 * Binding for R.layout.module_activity_photo. Each final field is the view with the matching id.
 */
public abstract class ModuleActivityPhotoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final FastScrollRecyclerView rvContainer;
    @NonNull
    public final RecyclerView rvHasSelectContainer;
    @NonNull
    public final TextView tvNext;

    // methods
    protected ModuleActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , LinearLayout llBottom
        , FastScrollRecyclerView rvContainer
        , RecyclerView rvHasSelectContainer
        , TextView tvNext
    ) {
        // The superclass keeps the root and the component; the Impl passes 0 as the local field
        // count because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters arrive in field order, not layout order, so any caller must keep the same
        // argument order.
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.rvContainer = rvContainer;
        this.rvHasSelectContainer = rvHasSelectContainer;
        this.tvNext = tvNext;
    }

    @NonNull
    public static ModuleActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so root is null and attachToRoot is false, and the
        // caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleActivityPhotoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; when it is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityPhotoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivityPhotoBinding>inflateInternal(inflater, R.layout.module_activity_photo, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivityPhotoBinding>inflateInternal(inflater, R.layout.module_activity_photo, root, attachToRoot, _bindingComponent);
    }

    public static ModuleActivityPhotoBinding bind(@NonNull View view) {
        // Wraps a tree that is already inflated, such as one set as activity content, without
        // inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivityPhotoBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root of a module_activity_photo tree, because the lookup is keyed
        // by that layout id and the result is cast to this type.
        return (ModuleActivityPhotoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_activity_photo);
    }
}
