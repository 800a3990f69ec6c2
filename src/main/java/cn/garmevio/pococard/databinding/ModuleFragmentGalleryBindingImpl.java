/*
 * Binds the gallery fragment layout's views to typed fields and runs an empty rebind cycle for
 * them. A static table gives each view with an id a slot. mapBindings fills an array of those
 * slots from the inflated tree, and the private constructor hands the slots to the base class. The
 * layout has no variables and no observed fields, so rebinding only moves a dirty flag: the
 * constructor calls invalidateAll, which sets the flag and asks for a rebind, and executeBindings
 * clears it. Nothing here changes any view's content.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.main.EmptyView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;
import cn.garmevio.pococard.wedget.photo.BigPhotoPickView;

public class ModuleFragmentGalleryBindingImpl extends ModuleFragmentGalleryBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * here fill slots 1 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_query_title_container, 4);
        sViewsWithIds.put(R.id.tv_query_title, 5);
        sViewsWithIds.put(R.id.tv_query_condition, 6);
        sViewsWithIds.put(R.id.tv_pick, 7);
        sViewsWithIds.put(R.id.rv_container, 8);
        sViewsWithIds.put(R.id.rl_bottom_container, 9);
        sViewsWithIds.put(R.id.rv_has_select_container, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
        sViewsWithIds.put(R.id.tv_search_unfold, 12);
        sViewsWithIds.put(R.id.iv_search_fold, 13);
        sViewsWithIds.put(R.id.ll_progress, 14);
        sViewsWithIds.put(R.id.ev_all_emptyView, 15);
        sViewsWithIds.put(R.id.ev_query_emptyView, 16);
        sViewsWithIds.put(R.id.prv_view, 17);
        sViewsWithIds.put(R.id.bpp_big_photo_check, 18);
    };
    /**
     * The layout's root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleFragmentGalleryBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // The size 19 covers slots 0 through 18; adding a view to the table needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19
            , sIncludes, sViewsWithIds));
    }
    private ModuleFragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so the first
        // argument is slot 18 (bpp_big_photo_check). A view of the wrong class in a slot throws
        // ClassCastException here. Two views of the same class swapped in order would be assigned
        // to each other's fields without any error.
        super(bindingComponent, root, 0, (BigPhotoPickView) bindings[18]
            , (EmptyView) bindings[15]
            , (EmptyView) bindings[16]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (PermissionsRequestView) bindings[17]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the moment the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags takes the instance lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no nested bindings to ask and the flag alone
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {

        // Taking and zeroing the flags is the whole binding pass; no view is updated.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
