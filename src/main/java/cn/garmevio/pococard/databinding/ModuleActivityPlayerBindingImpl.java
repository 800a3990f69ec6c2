/*
 * Builds the player binding by mapping the root and the layout's eight views that have ids into
 * one array, then casting each slot to its field type. A dirty flag tracks whether a rebind is
 * pending. There are no variables or observed fields, so setting a variable stores nothing and
 * executing bindings only clears the flag.
 */
package cn.garmevio.pococard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.photomovie.render.GLTextureView;

public class ModuleActivityPlayerBindingImpl extends ModuleActivityPlayerBinding {

    // Views 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of entries in this table, with the root at 0; gl_texture takes
        // slot 5 and rv_container takes slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.rl_container, 4);
        sViewsWithIds.put(R.id.gl_texture, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.pb_play_progress, 7);
        sViewsWithIds.put(R.id.rv_container, 8);
    };
    @NonNull
    private final RelativeLayout mboundView0;

    // Data Binding
    private long mDirtyFlags = -1L;

    // methods
    public ModuleActivityPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // 9 is the array length, the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9
            , sIncludes, sViewsWithIds));
    }
    private ModuleActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: glTexture comes first
        // from bindings[5], then ivBack from bindings[2].
        super(bindingComponent, root, 0, (GLTextureView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (SeekBar) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        // Clears the flag under the lock; with no expressions to evaluate, that is the whole
        // rebind.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
