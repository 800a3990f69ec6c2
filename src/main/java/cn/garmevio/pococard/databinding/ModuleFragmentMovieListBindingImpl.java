/*
 * Fills the movie list binding from an inflated tree that has a LinearLayout root and two
 * RecyclerViews. mapBindings builds a three-entry array: the root in slot 0 and the lists in slots
 * 1 and 2. The private constructor passes the lists to the base class and keeps the root. There
 * are no variables or observed fields, so the rebind cycle set off by invalidateAll at the end of
 * construction only clears a flag.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;

/**
 * No variables are declared, so setVariable stores nothing and executeBindings only clears the
 * dirty flags.
 */
public class ModuleFragmentMovieListBindingImpl extends ModuleFragmentMovieListBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_time_container, 1);
        sViewsWithIds.put(R.id.rv_movie_container, 2);
    };
    /**
     * The root LinearLayout from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleFragmentMovieListBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Size 3 holds the root and the two RecyclerViews; it must exceed the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
            , sIncludes, sViewsWithIds));
    }
    private ModuleFragmentMovieListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The base expects rvMovieContainer first, so slot 2 (rv_movie_container) comes before
        // slot 1 (rv_time_container). Both are RecyclerViews, so swapping the indices would swap
        // the two lists silently.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is set under the lock, and requestRebind then asks for
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag alone is checked, since no nested bindings are held.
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
        // Returns false because the base tracks no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {

        // Resetting to 0 ends the pending state; no view is touched.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
