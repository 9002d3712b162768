/*
 * Concrete binding for item_chat_list. The constructor has mapBindings walk the inflated tree once
 * into a ten-slot array, with sViewsWithIds fixing each id'd view's index, then passes the slots
 * to the superclass in its parameter order. A long bit mask, mDirtyFlags, guarded by
 * synchronized(this), records pending work. invalidateAll sets it and requests a rebind;
 * executeBindings clears it without updating any view, and setChat only stores the value.
 */
package com.prisanix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.BR;
import com.prisanix.common.R;

@SuppressWarnings("unchecked")
public class ItemChatListBindingImpl extends ItemChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 holds the root, so the id'd children take indices 1 to 9, which gives the size
        // 10 passed to mapBindings.
        sViewsWithIds.put(R.id.layoutInitials, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.txtInitials, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.txtLastMessage, 5);
        sViewsWithIds.put(R.id.status_label, 6);
        sViewsWithIds.put(R.id.layoutUnreadMessageCount, 7);
        sViewsWithIds.put(R.id.txtLastMessageTime, 8);
        sViewsWithIds.put(R.id.txtUnreadCounter, 9);
    }

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields: Chat is not observed, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; executeBindings later resets the flags to 0, after
        // which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only non-zero value this class assigns. setChat sets no flag, so
                // assigning a chat alone does not make hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        // Only the chat variable id is accepted, and any other id returns false. Passing a
        // non-Chat object for this id throws ClassCastException at the cast.
        if (BR.chat == variableId) {
            setChat((com.prisanix.chat.data.Chat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable com.prisanix.chat.data.Chat Chat) {
        this.mChat = Chat;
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
     * Starts with all 64 bits set, so pending work is reported until the constructor's
     * invalidateAll replaces the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
