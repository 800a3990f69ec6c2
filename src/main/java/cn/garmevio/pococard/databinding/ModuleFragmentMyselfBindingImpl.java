/*
 * Maps the myself fragment layout onto its binding. A static table places the three setting rows
 * and the version text in slots 1 to 4, and mapBindings fills a five-entry array with the root
 * LinearLayout in slot 0. The private constructor reorders those slots into the base constructor's
 * parameters and keeps the root. The constructor ends in invalidateAll; executeBindings later
 * clears that flag and changes no view.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.wedget.myself.MySelfItemView;

/**
 * No variables are declared, so setVariable stores nothing and executeBindings only clears the
 * dirty flags.
 */
public class ModuleFragmentMyselfBindingImpl extends ModuleFragmentMyselfBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miv_suggestion, 1);
        sViewsWithIds.put(R.id.miv_user_agreement, 2);
        sViewsWithIds.put(R.id.miv_private_agreement, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
    };
    /**
     * The root LinearLayout from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleFragmentMyselfBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 5 slots: the root plus four views. The size must be one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
            , sIncludes, sViewsWithIds));
    }
    private ModuleFragmentMyselfBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The order follows the base parameters: slot 3 (miv_private_agreement), then 1
        // (miv_suggestion), then 2 (miv_user_agreement). All three are MySelfItemView, so a wrong
        // index would give a field the wrong row with no exception.
        super(bindingComponent, root, 0, (MySelfItemView) bindings[3]
            , (MySelfItemView) bindings[1]
            , (MySelfItemView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use; setting it marks the binding as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag alone decides the answer, since sIncludes is null and there are no nested
            // bindings.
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
        // With zero observed fields there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {

        // The pass only consumes and zeroes the flags.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
