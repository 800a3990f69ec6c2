/*
 * Concrete binding for module_activity_auto_play. The static block assigns slots 1 to 10 of the
 * mapBindings array to the layout's ten ids, and the root RelativeLayout takes slot 0. The private
 * constructor casts each slot to its declared type and passes it up in the parent's parameter
 * order. No view depends on a variable, so the dirty-flag methods only set and clear mDirtyFlags.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.photomovie.render.GLTextureView;

public class ModuleActivityAutoPlayBindingImpl extends ModuleActivityAutoPlayBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot number here must agree with the index cast in the private constructor. For
        // example, pb_play_progress is slot 10, which is read there as the SeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.rl_container, 6);
        sViewsWithIds.put(R.id.gl_texture, 7);
        sViewsWithIds.put(R.id.ll_change, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        sViewsWithIds.put(R.id.pb_play_progress, 10);
    };
    @NonNull
    private final RelativeLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleActivityAutoPlayBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Eleven slots: the root at 0, plus the ten listed ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
            , sIncludes, sViewsWithIds));
    }
    private ModuleActivityAutoPlayBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Read in the parent's parameter order, the slots go 7, 2, 4, 9, 8, 1, 10, 6, 5, 3. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (GLTextureView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (SeekBar) bindings[10]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root has no id entry, so it is kept only in this field, taken from slot 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit under the lock, before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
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
            // Clears the flags under the lock. The copy is unused because no view is updated.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
