/*
 * Maps the movie fragment layout onto its binding. The static id table assigns 15 views to slots 1
 * to 15, and mapBindings builds a 16-entry array from the inflated tree. The private constructor
 * passes those entries to the base class and keeps the root RelativeLayout from slot 0.
 * Construction ends in invalidateAll, so hasPendingBindings reports true until executeBindings has
 * run once.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.main.EmptyView;
import cn.garmevio.pococard.wedget.main.PermissionsRequestView;

import com.astuetz.PagerSlidingTabStrip;

/**
 * No variables are declared, so setVariable stores nothing and executeBindings only clears the
 * dirty flags.
 */
public class ModuleFragmentMovieBindingImpl extends ModuleFragmentMovieBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.rl_tab_bar, 1);
        sViewsWithIds.put(R.id.cb_fold, 2);
        sViewsWithIds.put(R.id.iv_model_fold, 3);
        sViewsWithIds.put(R.id.tv_model_unfold, 4);
        sViewsWithIds.put(R.id.psts_container, 5);
        sViewsWithIds.put(R.id.tv_my_location, 6);
        sViewsWithIds.put(R.id.pb_small_progress, 7);
        sViewsWithIds.put(R.id.rl_big_progress_container, 8);
        sViewsWithIds.put(R.id.pb_loading, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.tv_refresh, 11);
        sViewsWithIds.put(R.id.vp_container, 12);
        sViewsWithIds.put(R.id.v_popup_bg, 13);
        sViewsWithIds.put(R.id.ev_emptyView, 14);
        sViewsWithIds.put(R.id.prv_view, 15);
    };
    /**
     * The root RelativeLayout, taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleFragmentMovieBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 16 is the root plus 15 ids. The size must be one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16
            , sIncludes, sViewsWithIds));
    }
    private ModuleFragmentMovieBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The arguments follow the base constructor's order: cb_fold (slot 2) first, then
        // ev_emptyView (slot 14). The two ProgressBars come from slots 9 then 7; swapping those
        // indices would give pbLoading the small bar without any error, since both casts still
        // succeed.
        super(bindingComponent, root, 0, (CheckBox) bindings[2]
            , (EmptyView) bindings[14]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[9]
            , (ProgressBar) bindings[7]
            , (PermissionsRequestView) bindings[15]
            , (PagerSlidingTabStrip) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (View) bindings[13]
            , (ViewPager) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root for later lookup
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 rather than all bits, because only one flag bit is used; it is still
                // non-zero, so a rebind stays pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so the flag alone decides the answer.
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
        // Zero observed fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {

        // The flags are taken and reset under the lock; no view is written in this pass.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
