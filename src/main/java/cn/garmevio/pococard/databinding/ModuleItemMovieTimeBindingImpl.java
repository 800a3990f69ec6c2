/*
 * Connects an inflated view tree to the base binding's view fields: the public constructor
 * collects the root and three views with ids into an array, and the private constructor hands them
 * on. After that, only a dirty-flag word changes.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;

/**
 * No variables are declared, so setVariable stores nothing and executeBindings only clears the
 * dirty flags.
 */
public class ModuleItemMovieTimeBindingImpl extends ModuleItemMovieTimeBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    };
    /**
     * The root view, slot 0; it is kept only so the constructor can clear its tag.
     */
    @NonNull
    private final FrameLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleItemMovieTimeBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 4 is the array length: slot 0 plus indices 1 to 3, so any new index put in sViewsWithIds
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
            , sIncludes, sViewsWithIds));
    }
    private ModuleItemMovieTimeBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The local field count is 0 because nothing observable is watched; the views go in the
        // base constructor's order, so slot 3 comes before slot 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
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
        // Always false: no observable is registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
