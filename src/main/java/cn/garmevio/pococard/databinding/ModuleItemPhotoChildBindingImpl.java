/*
 * Fills the base binding's five view fields from the inflated tree and afterwards only tracks
 * whether a binding pass is pending.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;

/**
 * Declares no variables, so a binding pass writes nothing to the views and only resets the flags.
 */
public class ModuleItemPhotoChildBindingImpl extends ModuleItemPhotoChildBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an array slot counted from 1; slot 0 is the root, so these five ids fill
        // slots 1 to 5.
        sViewsWithIds.put(R.id.rlt_container, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_select_cover, 3);
        sViewsWithIds.put(R.id.fl_pick_container, 4);
        sViewsWithIds.put(R.id.tv_pick_num, 5);
    };
    /**
     * The root view in slot 0; the constructor clears its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleItemPhotoChildBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 6 is the root plus five ids, so any index in sViewsWithIds must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
            , sIncludes, sViewsWithIds));
    }
    private ModuleItemPhotoChildBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 4, 2, 3, 1 and 5
        // become flPickContainer, ivImage, ivSelectCover, rltContainer and tvPickNum.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id even though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
}
