/*
 * Exposes the four views of the module_activity_prepare_date layout: a ProgressBar, a LinearLayout
 * and two TextViews. Instances are built by an inflate overload, which creates the tree from that
 * layout, or by bind, which wraps a tree already created. The overloads without a component
 * argument pass the default component.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;

/**
 * Binding for R.layout.module_activity_prepare_date. Each final field is the view with the matching id.
 */
public abstract class ModuleActivityPrepareDateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final LinearLayout rlContainer;
    @NonNull
    public final TextView tvCitys;
    @NonNull
    public final TextView tvEnter;

    // methods
    protected ModuleActivityPrepareDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pbLoading
        , LinearLayout rlContainer
        , TextView tvCitys
        , TextView tvEnter
    ) {
        // The two TextView parameters share a type, so swapping tvCitys and tvEnter at a call site
        // compiles but binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.rlContainer = rlContainer;
        this.tvCitys = tvCitys;
        this.tvEnter = tvEnter;
    }

    @NonNull
    public static ModuleActivityPrepareDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleActivityPrepareDateBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it also receives the tree when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityPrepareDateBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivityPrepareDateBinding>inflateInternal(inflater, R.layout.module_activity_prepare_date, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleActivityPrepareDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleActivityPrepareDateBinding>inflateInternal(inflater, R.layout.module_activity_prepare_date, root, attachToRoot, _bindingComponent);
    }

    public static ModuleActivityPrepareDateBinding bind(@NonNull View view) {
        // Wraps an existing tree of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivityPrepareDateBinding bind(@NonNull View view, Object _bindingComponent) {
        // The result is cast to this type, so view must be the root of a
        // module_activity_prepare_date tree.
        return (ModuleActivityPrepareDateBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_activity_prepare_date);
    }
}
