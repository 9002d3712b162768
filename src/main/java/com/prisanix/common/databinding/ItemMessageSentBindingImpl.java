/*
 * Connects item_message_sent to messageData through a two-bit dirty mask. setMessageData or
 * setVariable stores the Message and sets 0x1, and invalidateAll sets 0x2; each of them then asks
 * for a rebind. executeBindings later takes the mask and clears it under the lock, works out the
 * body and the display time, and writes them into message and dateTime. The constructor maps the
 * views into slots once and calls invalidateAll, so the first bind runs even if no Message is ever
 * set.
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
 * item_message_sent: message shows messageData.body and dateTime its createdAt
 * (Utils.getConversationDisplayTime); txtUserName is set by the adapter.
 * Slots: 0 the root (rootLayout), then by id txtUserName 1, message 2, dateTime 3, image 4,
 * message1 5, dateTime1 6.
 */
@SuppressWarnings("unchecked")
public class ItemMessageSentBindingImpl extends ItemMessageSentBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each view that carries one of these ids into the numbered slot of the
        // array it returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtUserName, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.dateTime, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.message1, 5);
        sViewsWithIds.put(R.id.dateTime1, 6);
    }
    // views

    public ItemMessageSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 covers slot 0, the root, and slots 1 to 6 from sViewsWithIds. This count has
        // to change together with the map whenever a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessageSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match sViewsWithIds. For example, bindings[3] is dateTime because
        // R.id.dateTime is mapped to 3, and a wrong slot throws ClassCastException or binds the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tag that mapBindings read from the root. setRootTag then stores this
        // binding on the root under a keyed tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings writes both TextViews even when messageData is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing into it; 0x2 alone still passes the 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the mask is 0x2, so this returns true until the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.messageData is accepted, and any other id returns false without changes. A value
        // that is not a Message throws ClassCastException.
        if (BR.messageData == variableId) {
            setMessageData((com.amplifyframework.datastore.generated.model.Message) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageData(@Nullable com.amplifyframework.datastore.generated.model.Message MessageData) {
        // The value is stored before the flag is set, so a bind that sees the flag also sees the
        // new Message.
        this.mMessageData = MessageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.messageData are told first, and then the rebind is scheduled.
        notifyPropertyChanged(BR.messageData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and cleared under the lock, a setter that runs during the
            // bind sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amplifyframework.datastore.generated.model.Message messageData = mMessageData;
        java.lang.String messageDataBody = null;
        java.lang.String messageDataTime = null;

        // Either bit, 0x1 or 0x2, causes both strings to be worked out again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Message leaves both strings null, so both TextViews end up empty.
                if (messageData != null) {
                    // read messageData.body
                    messageDataBody = messageData.getBody();
                    // read messageData.createdAt, shown as Utils.getConversationDisplayTime(createdAt)
                    if (messageData.getCreatedAt() != null) {
                        // A null createdAt leaves the time null while the body is still shown.
                        // toDate turns createdAt into a java.util.Date for formatting.
                        messageDataTime = com.prisanix.util.Utils.INSTANCE.getConversationDisplayTime(messageData.getCreatedAt().toDate());
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only message and dateTime are written here; txtUserName, image, message1 and
            // dateTime1 keep whatever other code gives them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageDataBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, messageDataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageData
        flag 1 (0x2L): null
    flag mapping end*/
}
