/*
 * Typed holder for the views of the activity_check_big_photo layout, exposing its one
 * CheckBigPhotoView as cbpvContainer. An instance comes from the inflate overloads, which build a
 * new view tree from the layout, or from bind, which wraps a tree already inflated from it. The
 * overloads without a binding component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.photo.CheckBigPhotoView;

public abstract class ActivityCheckBigPhotoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBigPhotoView cbpvContainer;

    // methods
    protected ActivityCheckBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBigPhotoView cbpvContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes in the view it located. The field is final, so the reference is
        // fixed for the life of the binding.
        this.cbpvContainer = cbpvContainer;
    }

    @NonNull
    public static ActivityCheckBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckBigPhotoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the new view; with attachToRoot true, the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCheckBigPhotoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.activity_check_big_photo with the given component and
        // returns the binding typed to this class.
        return ViewDataBinding.<ActivityCheckBigPhotoBinding>inflateInternal(inflater, R.layout.activity_check_big_photo, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCheckBigPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityCheckBigPhotoBinding>inflateInternal(inflater, R.layout.activity_check_big_photo, root, attachToRoot, _bindingComponent);
    }

    public static ActivityCheckBigPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckBigPhotoBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must come from activity_check_big_photo for the cast to this type to hold.
        return (ActivityCheckBigPhotoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_check_big_photo);
    }
}
