/*
 * Typed holder for the views of the activity_guide layout: a ViewPager vpContainer, and a
 * RadioGroup rgContainer with three RadioButtons, rb1 to rb3. The class only stores the view
 * references handed to its constructor. The static inflate and bind methods turn the layout
 * resource, or a tree already inflated from it, into an instance. The overloads without a binding
 * component forward DataBindingUtil's default component to the deprecated overloads that take one.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioGroup rgContainer;
    @NonNull
    public final ViewPager vpContainer;

    // methods
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rb1
        , RadioButton rb2
        , RadioButton rb3
        , RadioGroup rgContainer
        , ViewPager vpContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is kept in a final field, so it is fixed once the binding exists. A
        // subclass must pass the views in this parameter order.
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rgContainer = rgContainer;
        this.vpContainer = vpContainer;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must place the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the new view; with attachToRoot true, the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.activity_guide with no parent and the given component.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        // Same as the overload above, but inflates into the given root and attachToRoot choice.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, _bindingComponent);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, Object _bindingComponent) {
        // view must be the root of a tree inflated from activity_guide for the cast to this type
        // to hold.
        return (ActivityGuideBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_guide);
    }
}
