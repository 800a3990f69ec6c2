/*
 * Holds the two RecyclerViews of the movie list fragment layout and gives static ways to inflate
 * that layout or bind an existing view to it. The parameterless overloads use DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads pass
 * R.layout.module_fragment_movie_list to ViewDataBinding. The subclass supplies the views in the
 * order of this constructor's parameters.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;

/**
 * Binding for R.layout.module_fragment_movie_list. Each final field is the view with the matching id.
 */
public abstract class ModuleFragmentMovieListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rvMovieContainer;
    @NonNull
    public final RecyclerView rvTimeContainer;

    // methods
    protected ModuleFragmentMovieListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMovieContainer
        , RecyclerView rvTimeContainer
    ) {
        // The local field count passed here is the number of observed fields; the subclass sends
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMovieContainer = rvMovieContainer;
        this.rvTimeContainer = rvTimeContainer;
    }

    @NonNull
    public static ModuleFragmentMovieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing argument; the result equals calling the
        // four-argument form with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleFragmentMovieListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModuleFragmentMovieListBinding bind(@NonNull View view) {
        // Expects the root of a view tree built from module_fragment_movie_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentMovieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id is fixed here, so every inflate path returns a binding for this one
        // layout.
        return ViewDataBinding.<ModuleFragmentMovieListBinding>inflateInternal(inflater, R.layout.module_fragment_movie_list, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentMovieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleFragmentMovieListBinding>inflateInternal(inflater, R.layout.module_fragment_movie_list, null, false, _bindingComponent);
    }

    @Deprecated
    public static ModuleFragmentMovieListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on ViewDataBinding returning this layout's binding for the given id.
        return (ModuleFragmentMovieListBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_fragment_movie_list);
    }
}
