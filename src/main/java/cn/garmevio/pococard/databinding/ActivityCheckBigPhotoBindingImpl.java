/*
 * Concrete binding for activity_check_big_photo, whose root view is the CheckBigPhotoView itself.
 * The public constructor asks mapBindings for a one-slot array, with slot 0 holding the root, and
 * the private constructor passes that slot up as cbpvContainer. Nothing in executeBindings writes
 * to the view, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * mDirtyFlags.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.wedget.photo.CheckBigPhotoView;

public class ActivityCheckBigPhotoBindingImpl extends ActivityCheckBigPhotoBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id lookups, since the root is the only view captured.
        sIncludes = null;
        sViewsWithIds = null;
    };

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ActivityCheckBigPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
            , sIncludes, sViewsWithIds));
    }
    private ActivityCheckBigPhotoBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBigPhotoView) bindings[0]
            );
        // Clears the tag left on the view for locating it, once the view has been captured in the
        // field.
        this.cbpvContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under this object's lock, which is the same lock executeBindings uses to
                // read and clear the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing.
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
            long dirtyFlags = mDirtyFlags;
            // Clears the flags, so hasPendingBindings turns false. The copied value goes unused
            // because no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
