/*
 * Concrete binding for item_menu_text_with_badge. mapBindings walks the inflated tree once into a
 * four-slot array indexed by sViewsWithIds, and the constructor passes these slots to the
 * superclass. mDirtyFlags, guarded by synchronized(this), marks pending work. invalidateAll sets
 * it and requests a rebind, and executeBindings just clears it, since the layout binds no
 * variables.
 */
package com.prisanix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

@SuppressWarnings("unchecked")
public class ItemMenuTextWithBadgeBindingImpl extends ItemMenuTextWithBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three id'd children take slots 1 to 3, and mapBindings is
        // sized 4.
        sViewsWithIds.put(R.id.txtMenu, 1);
        sViewsWithIds.put(R.id.layoutBadgeCount, 2);
        sViewsWithIds.put(R.id.txtBadgeCount, 3);
    }

    public ItemMenuTextWithBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMenuTextWithBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: slot 2 is layoutBadgeCount, slot
        // 0 is the root, slot 3 is txtBadgeCount and slot 1 is txtMenu.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.layoutRoot.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * All bits start set, so pending work is reported until the constructor's invalidateAll sets
     * 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
