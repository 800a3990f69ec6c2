/*
 * Concrete binding for activity_guide. The static block maps each view id to a slot in the array
 * that mapBindings fills, with slot 0 holding the root RelativeLayout. The private constructor
 * casts the slots and hands them to the parent in its parameter order. executeBindings writes
 * nothing to the views, so the dirty-flag methods only set and clear mDirtyFlags.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot number here must match the index read in the private constructor. For example,
        // rb_1 goes to slot 2, which the constructor passes as rb1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_container, 1);
        sViewsWithIds.put(R.id.rb_1, 2);
        sViewsWithIds.put(R.id.rb_2, 3);
        sViewsWithIds.put(R.id.rb_3, 4);
        sViewsWithIds.put(R.id.vp_container, 5);
    };
    @NonNull
    private final RelativeLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ActivityGuideBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Six slots: the root at 0, plus the five ids listed above at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
            , sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the parent's parameters (rb1, rb2, rb3, rgContainer, vpContainer), so
        // the slots are read in the order 2, 3, 4, 1, 5. A view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            , (ViewPager) bindings[5]
            );
        // The root has no id entry in the map, so it is reached only through slot 0 and this
        // private field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is built.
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
            // True from construction until executeBindings first zeroes the flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // Takes and clears the flags under the lock. The copy is unused because no view
            // depends on a variable.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
