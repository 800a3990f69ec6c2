/*
 * Declares the view fields of the myself fragment layout and the static methods that inflate or
 * bind it. The parameterless overloads fetch DataBindingUtil's default component and forward to
 * the deprecated ones. Those call ViewDataBinding with R.layout.module_fragment_myself. The
 * constructor stores whatever views the subclass passes, in parameter order.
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

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.myself.MySelfItemView;

/**
 * Binding for R.layout.module_fragment_myself: the three setting rows and the version text.
 */
public abstract class ModuleFragmentMyselfBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MySelfItemView mivPrivateAgreement;
    @NonNull
    public final MySelfItemView mivSuggestion;
    @NonNull
    public final MySelfItemView mivUserAgreement;
    @NonNull
    public final TextView tvVersion;

    // methods
    protected ModuleFragmentMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MySelfItemView mivPrivateAgreement
        , MySelfItemView mivSuggestion
        , MySelfItemView mivUserAgreement
        , TextView tvVersion
    ) {
        // _localFieldCount tells the base how many observed fields to track; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mivPrivateAgreement = mivPrivateAgreement;
        this.mivSuggestion = mivSuggestion;
        this.mivUserAgreement = mivUserAgreement;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ModuleFragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, then returns the binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleFragmentMyselfBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentMyselfBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // The null parent and false flag leave the inflated root detached.
        return ViewDataBinding.<ModuleFragmentMyselfBinding>inflateInternal(inflater, R.layout.module_fragment_myself, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        // attachToRoot true adds the inflated root to root; false only uses root for layout
        // parameters.
        return ViewDataBinding.<ModuleFragmentMyselfBinding>inflateInternal(inflater, R.layout.module_fragment_myself, root, attachToRoot, _bindingComponent);
    }

    public static ModuleFragmentMyselfBinding bind(@NonNull View view) {
        // Expects a view tree built from module_fragment_myself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleFragmentMyselfBinding bind(@NonNull View view, Object _bindingComponent) {
        // Casts what ViewDataBinding returns for this layout id to this binding type.
        return (ModuleFragmentMyselfBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_fragment_myself);
    }
}
