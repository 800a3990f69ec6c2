/*
 * Declares the view fields of a movie time item layout: a LinearLayout container and two
 * TextViews. It also gives static ways to inflate the layout or bind an existing view to it. The
 * short overloads add DataBindingUtil's default component and forward to deprecated overloads that
 * pass R.layout.module_item_movie_time to ViewDataBinding. The constructor stores the views
 * exactly as passed.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;

/**
 * Binding for R.layout.module_item_movie_time. Each final field is the view with the matching id.
 */
public abstract class ModuleItemMovieTimeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTime;

    // methods
    protected ModuleItemMovieTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContainer
        , TextView tvCount
        , TextView tvTime
    ) {
        // _localFieldCount is how many observed fields the base should track.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ModuleItemMovieTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which gives the same result as the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleItemMovieTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModuleItemMovieTimeBinding bind(@NonNull View view) {
        // Expects a view tree built from module_item_movie_time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleItemMovieTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the layout and returns its binding. attachToRoot decides whether the view joins
        // root.
        return ViewDataBinding.<ModuleItemMovieTimeBinding>inflateInternal(inflater, R.layout.module_item_movie_time, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleItemMovieTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleItemMovieTimeBinding>inflateInternal(inflater, R.layout.module_item_movie_time, null, false, _bindingComponent);
    }

    @Deprecated
    public static ModuleItemMovieTimeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Casts what ViewDataBinding returns for this layout id to this binding type.
        return (ModuleItemMovieTimeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_item_movie_time);
    }
}
