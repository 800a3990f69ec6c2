/*
 * Holds typed references to the eighteen views of the module_fragment_gallery layout. These
 * include a BigPhotoPickView, two EmptyViews, a PermissionsRequestView, two RecyclerViews and six
 * TextViews. Instances come from an inflate overload, which builds the tree, or from bind, which
 * wraps an existing one. Both routes reach ViewDataBinding with this layout id and a binding
 * component, which is the default from DataBindingUtil unless one is passed. The constructor only
 * stores the views it is given and looks nothing up.
 */
package cn.garmevio.pococard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.main.EmptyView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;
import cn.garmevio.pococard.wedget.photo.BigPhotoPickView;

/**
 * Binding for R.layout.module_fragment_gallery. Each final field is the view with the matching id.
 */
public abstract class ModuleFragmentGalleryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BigPhotoPickView bppBigPhotoCheck;
    @NonNull
    public final EmptyView evAllEmptyView;
    @NonNull
    public final EmptyView evQueryEmptyView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSearchFold;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final LinearLayout llQueryTitleContainer;
    @NonNull
    public final PermissionsRequestView prvView;
    @NonNull
    public final RelativeLayout rlBottomContainer;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    public final RecyclerView rvContainer;
    @NonNull
    public final RecyclerView rvHasSelectContainer;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPick;
    @NonNull
    public final TextView tvQueryCondition;
    @NonNull
    public final TextView tvQueryTitle;
    @NonNull
    public final TextView tvSearchUnfold;
    @NonNull
    public final TextView tvTitle;

    // methods
    protected ModuleFragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BigPhotoPickView bppBigPhotoCheck
        , EmptyView evAllEmptyView
        , EmptyView evQueryEmptyView
        , ImageView ivClose
        , ImageView ivSearchFold
        , LinearLayout llProgress
        , LinearLayout llQueryTitleContainer
        , PermissionsRequestView prvView
        , RelativeLayout rlBottomContainer
        , RelativeLayout rlTopBar
        , RecyclerView rvContainer
        , RecyclerView rvHasSelectContainer
        , TextView tvNext
        , TextView tvPick
        , TextView tvQueryCondition
        , TextView tvQueryTitle
        , TextView tvSearchUnfold
        , TextView tvTitle
    ) {
        // Arguments are matched purely by position, and several share a type: two EmptyViews, two
        // ImageViews, two LinearLayouts, two RelativeLayouts, two RecyclerViews and six TextViews.
        // A caller that swaps two views of the same type still compiles but wires the wrong view.
        // The order follows the field names sorted alphabetically, and a new parameter must keep
        // that order for callers.
        super(_bindingComponent, _root, _localFieldCount);
        this.bppBigPhotoCheck = bppBigPhotoCheck;
        this.evAllEmptyView = evAllEmptyView;
        this.evQueryEmptyView = evQueryEmptyView;
        this.ivClose = ivClose;
        this.ivSearchFold = ivSearchFold;
        this.llProgress = llProgress;
        this.llQueryTitleContainer = llQueryTitleContainer;
        this.prvView = prvView;
        this.rlBottomContainer = rlBottomContainer;
        this.rlTopBar = rlTopBar;
        this.rvContainer = rvContainer;
        this.rvHasSelectContainer = rvHasSelectContainer;
        this.tvNext = tvNext;
        this.tvPick = tvPick;
        this.tvQueryCondition = tvQueryCondition;
        this.tvQueryTitle = tvQueryTitle;
        this.tvSearchUnfold = tvSearchUnfold;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ModuleFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, a null parent and attachToRoot false, so the
        // caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent is given it supplies layout parameters, and it receives the tree only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ModuleFragmentGalleryBinding>inflateInternal(inflater, R.layout.module_fragment_gallery, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ModuleFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object _bindingComponent) {
        // Every inflate path ends here or in the overload above, and both call inflateInternal
        // with this layout id.
        return ViewDataBinding.<ModuleFragmentGalleryBinding>inflateInternal(inflater, R.layout.module_fragment_gallery, root, attachToRoot, _bindingComponent);
    }

    public static ModuleFragmentGalleryBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from this layout without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleFragmentGalleryBinding bind(@NonNull View view, Object _bindingComponent) {
        // The library picks the binding class by layout id and the result is cast to this type, so
        // view must be the root of a module_fragment_gallery tree.
        return (ModuleFragmentGalleryBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.module_fragment_gallery);
    }
}
