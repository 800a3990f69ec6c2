/*
 * Generated binding for the main activity layout. The static table maps each view id to a slot,
 * mapBindings fills a 15-slot array from the inflated tree, and the private constructor casts each
 * slot and hands the views to the parent class. After that, the only state is mDirtyFlags, guarded
 * by synchronized(this): invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * resets it.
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

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.ui.main.view.MainToolBar;
import cn.garmevio.pococard.ui.main.view.MyPhotoMovieView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;
import cn.garmevio.pococard.wedget.recyclerview.StaggeredGridRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No variables are declared, so setVariable stores nothing and executeBindings only clears the
 * dirty flags.
 */
public class ModuleActivityMainBindingImpl extends ModuleActivityMainBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because this layout binds no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.m_toolbar, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.llt_card_container, 3);
        sViewsWithIds.put(R.id.rlt_find_photo, 4);
        sViewsWithIds.put(R.id.iv_find_photo, 5);
        sViewsWithIds.put(R.id.tv_find_photo, 6);
        sViewsWithIds.put(R.id.rlt_make_movie, 7);
        sViewsWithIds.put(R.id.iv_make_movie, 8);
        sViewsWithIds.put(R.id.tv_make_movie, 9);
        sViewsWithIds.put(R.id.mvv_photo_movie, 10);
        sViewsWithIds.put(R.id.prv_view, 11);
        sViewsWithIds.put(R.id.iv_rectangle, 12);
        sViewsWithIds.put(R.id.srl_fresh, 13);
        sViewsWithIds.put(R.id.rv_container, 14);
    };
    /**
     * The root is absent from the id table; mapBindings puts it in slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 15 is the array size: the root plus the fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15
            , sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] holds the view found for slot i. A slot stays null if the tree lacks that id,
     * and the cast then passes null along.
     */
    private ModuleActivityMainBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The 0 is
        // the number of observable fields to watch, so onFieldChange never receives a call.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[3]
            , (MainToolBar) bindings[1]
            , (MyPhotoMovieView) bindings[10]
            , (PermissionsRequestView) bindings[11]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (StaggeredGridRecyclerView) bindings[14]
            , (SmartRefreshLayout) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that mapBindings used to find the root is cleared.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; with no variables, nothing needs a bit of its own.
                mDirtyFlags = 0x1L;
        }
        // Schedules the binding pass instead of running it within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, including ids this layout does not declare.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Reset under the same lock invalidateAll takes, so hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
