/*
 * Binds the createdAt string to the header's single TextView through a two-bit dirty mask.
 * setCreatedAt or setVariable sets 0x1, invalidateAll sets 0x2, and each asks for a rebind.
 * executeBindings takes the mask and clears it, then copies the string into the TextView. The
 * constructor finds the two views by their binding tags and runs invalidateAll so a first bind
 * takes place.
 */
package com.prisanix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.BR;
import com.prisanix.common.R;

/**
 * view_chat_date_header: slot 0 the root, slot 1 the date TextView (tag binding_1), whose text is
 * createdAt.
 */
@SuppressWarnings("unchecked")
public class ViewChatDateHeaderBindingImpl extends ViewChatDateHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the views are found by their binding tags only and no view with an id is
        // mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewChatDateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the FrameLayout root and 1 holds the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChatDateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags once the views have been mapped, so that the layout's markers do
        // not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for the 0x3 test, so the first bind writes the text even
                // when it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because
            // invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.createdAt is accepted; any other id returns false. A value that is not a String
        // throws ClassCastException.
        if (BR.createdAt == variableId) {
            setCreatedAt((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreatedAt(@Nullable java.lang.String CreatedAt) {
        // The value is stored before the flag is set, so a bind that sees the flag reads the new
        // text.
        this.mCreatedAt = CreatedAt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear the change at once, while the TextView changes only when the scheduled
        // bind runs.
        notifyPropertyChanged(BR.createdAt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setCreatedAt call during the bind sets 0x1 again and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String createdAt = mCreatedAt;

        // Either flag causes the text to be written again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read createdAt
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, createdAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createdAt
        flag 1 (0x2L): null
    flag mapping end*/
}
