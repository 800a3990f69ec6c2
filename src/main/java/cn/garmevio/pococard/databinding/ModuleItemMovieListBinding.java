/*
 * Declares the view fields of a movie list item layout and the static methods that inflate it or
 * bind it. The short overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads that pass R.layout.module_item_movie_list to ViewDataBinding. The
 * constructor stores the five views in parameter order; the subclass chooses which inflated view
 * fills each one.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for R.layout.module_item_movie_list. Each final field is the view with the matching id.
 */
public abstract class ModuleItemMovieListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView ivDelete;
    @NonNull
    public final RoundedImageView rivCover;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TextView tvNewTag;
    @NonNull
    public final TextView tvTitle;

    // methods
    protected ModuleItemMovieListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivDelete
        , RoundedImageView rivCover
        , RelativeLayout rlContainer
        , TextView tvNewTag
        , TextView tvTitle
    ) {
        // The subclass passes 0 here, so the base tracks no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.rivCover = rivCover;
        this.rlContainer = rlContainer;
        this.tvNewTag = tvNewTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ModuleItemMovieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which gives the same result as the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleItemMovieListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModuleItemMovieListBinding bind(@NonNull View view) {
        // Expects a view tree built from module_item_movie_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleItemMovieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id is fixed, so every inflate path yields a binding for this item layout.
        return ViewDataBinding.<ModuleItemMovieListBinding>inflateInternal(inflater, R.layout.module_item_movie_list, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleItemMovieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleItemMovieListBinding>inflateInternal(inflater, R.layout.module_item_movie_list, null, false, _bindingComponent);
    }

    @Deprecated
    public static ModuleItemMovieListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Casts what ViewDataBinding returns for this layout id to this binding type.
        return (ModuleItemMovieListBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_item_movie_list);
    }
}
