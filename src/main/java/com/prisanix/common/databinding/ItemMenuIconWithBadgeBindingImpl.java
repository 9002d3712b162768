/*
 * Concrete binding for item_menu_icon_with_badge. mapBindings fills a three-slot array, putting
 * the root at index 0 and the two id'd children at the indices given in sViewsWithIds, and the
 * constructor passes these to the superclass. mDirtyFlags, locked on this, tracks pending work.
 * invalidateAll sets one bit and requests a rebind; executeBindings only clears it, because there
 * are no variables to write into views.
 */
package com.prisanix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.R;

@SuppressWarnings("unchecked")
public class ItemMenuIconWithBadgeBindingImpl extends ItemMenuIconWithBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root occupies slot 0, so the children take slots 1 and 2, and mapBindings is sized
        // 3.
        sViewsWithIds.put(R.id.txtMenu, 1);
        sViewsWithIds.put(R.id.viewBadge, 2);
    }

    public ItemMenuIconWithBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuIconWithBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass; once executeBindings runs, the flags are 0 and
        // hasPendingBindings returns false.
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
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
     * All bits are set until invalidateAll in the constructor replaces the value with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
