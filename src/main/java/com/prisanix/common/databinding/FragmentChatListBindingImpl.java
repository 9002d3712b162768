/*
 * Implements the chat-list binding with a bit mask of dirty inputs, so each rebind recomputes only
 * the view properties whose inputs changed. Setters and observable callbacks OR bits into
 * mDirtyFlags under the object lock. executeBindings takes and clears the mask, reads the view
 * models, registers listeners on the observables it reads, and then writes the find button's
 * visibility, the loading overlay's visibility and the network error text. Derived bits above
 * 0x100 are added only to the local copy while computing, to choose which secondary values to
 * read, and are never stored back. Clicks on the find button reach the view model through a
 * numbered callback.
 */
package com.prisanix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.BR;

/**
 * Acts as its own click target: mCallback1 forwards clicks here through _internalCallbackOnClick
 * with source id 1.
 */
public class FragmentChatListBindingImpl extends FragmentChatListBinding implements com.prisanix.common.generated.callback.OnClickListener.Listener {

    /**
     * Describes nine binding slots; slot 1 is the ConstraintLayout that hosts the include, and the
     * include's binding goes in slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty_chat_conversation"},
            new int[] {6},
            new int[] {com.prisanix.common.R.layout.view_empty_chat_conversation});
        // These ids get fixed slots 5, 7 and 8 in the array mapBindings fills; the other slots
        // come from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisanix.common.R.id.container_send_message, 5);
        sViewsWithIds.put(com.prisanix.common.R.id.recycler_view, 7);
        sViewsWithIds.put(com.prisanix.common.R.id.progressLoading, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree once and returns the slot array that the private constructor
     * casts from, so the indices used there must match sIncludes and sViewsWithIds.
     */
    public FragmentChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange. Slot 5 is
        // wrapped with its own bind call and becomes null if that view was not found, while slot 6
        // already holds the include's binding object.
        super(bindingComponent, root, 6
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (bindings[5] != null) ? com.prisanix.common.databinding.ViewContainerSendMessageBinding.bind((android.view.View) bindings[5]) : null
            , (com.prisanix.common.databinding.ViewEmptyChatConversationBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags these views carried from inflation.
        this.btnFind.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutEmptyChatConversation);
        this.layoutProgressLoading.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtNetworkError.setTag(null);
        // Stores this binding on the root so looking it up from the view later returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisanix.common.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind request; invalidateAll replaces the initial all-ones mask with
        // just bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is inside every mask tested in executeBindings, so the next pass
                // recomputes everything and also attaches the click listener. The include is
                // invalidated too, and requestRebind schedules the pass rather than running it.
                mDirtyFlags = 0x100L;
        }
        layoutEmptyChatConversation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included binding still has work of its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyChatConversation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not declare and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.messageViewModel == variableId) {
            setMessageViewModel((com.prisanix.chat.messages.MessagesViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.prisanix.chat.ChatViewModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears only in mask 0x1e2, so a new message view model recomputes only the loading
     * overlay. The field is assigned before the bit is set, so a pass that sees the bit also sees
     * the new value.
     */
    public void setMessageViewModel(@Nullable com.prisanix.chat.messages.MessagesViewModel MessageViewModel) {
        this.mMessageViewModel = MessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.messageViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in all three masks (0x184, 0x191, 0x1e2). Replacing the view model therefore
     * refreshes the error text, the find button and the overlay, and re-registers every observable
     * read from the model.
     */
    public void setViewModel(@Nullable com.prisanix.chat.ChatViewModelNew ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the include uses the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyChatConversation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
     * Returning true tells the base class the binding is now dirty; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMessageViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNetworkMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLayoutEmptyChatConversation((com.prisanix.common.databinding.ViewEmptyChatConversationBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowFindButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit; notifications carrying a specific field
     * id are ignored.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageViewModelIsLoading(androidx.databinding.ObservableBoolean MessageViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData, so a new value posted to networkMessage sets 0x4 and refreshes
     * the error text.
     */
    private boolean onChangeViewModelNetworkMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelNetworkMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is not in any mask in executeBindings. Setting it only triggers another pass, during
     * which executeBindingsOn updates the include.
     */
    private boolean onChangeLayoutEmptyChatConversation(com.prisanix.common.databinding.ViewEmptyChatConversationBinding LayoutEmptyChatConversation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFindButton(androidx.databinding.ObservableBoolean ViewModelShowFindButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches the same viewModel.isLoading as slot 0, but it feeds the overlay mask 0x1e2
     * instead of the button mask 0x191.
     */
    private boolean onChangeViewModelIsLoading1(androidx.databinding.ObservableBoolean ViewModelIsLoading1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set while this pass runs schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNetworkMessageJavaLangStringEmpty = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading1 = null;
        androidx.databinding.ObservableBoolean messageViewModelIsLoading = null;
        boolean viewModelNetworkMessageJavaLangStringEmpty1 = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelShowFindButtonViewVISIBLEViewGONE2 = false;
        int viewModelNetworkMessageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowFindButton = null;
        boolean messageViewModelIsLoadingViewModelIsLoading1ViewVISIBLEViewGONE = false;
        com.prisanix.chat.messages.MessagesViewModel messageViewModel = mMessageViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNetworkMessage1 = null;
        com.prisanix.chat.ChatViewModelNew viewModel = mViewModel;
        boolean viewModelIsLoading2 = false;
        boolean viewModelShowFindButtonViewMessageViewModelIsLoading2 = false;
        boolean messageViewModelIsLoading1 = false;
        boolean viewModelIsLoadingGet = false;
        boolean notViewModelIsLoading = false;

        // 0x1f7 is every stored bit except 0x8; if only the include changed, all three blocks
        // below are skipped.
        if ((dirtyFlags & 0x1f7L) != 0) {

            // Error-text block: runs for a full rebind, a new viewModel or a new networkMessage
            // value.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkMessage
                        viewModelNetworkMessage1 = viewModel.getNetworkMessage();
                    }
                    // Moves the slot-2 observer to the current LiveData; a null viewModel passes
                    // null, which drops the observer.
                    updateLiveDataRegistration(2, viewModelNetworkMessage1);


                    if (viewModelNetworkMessage1 != null) {
                        // read viewModel.networkMessage.getValue()
                        viewModelNetworkMessageJavaLangStringEmpty = viewModelNetworkMessage1.getValue();
                    }


                    // Example: value "" gives empty true, GONE and bit 0x1000; value "Offline"
                    // gives VISIBLE and 0x800; a null value leaves the flag false, so the view is
                    // shown with null text.
                    if (viewModelNetworkMessageJavaLangStringEmpty != null) {
                        // read viewModel.networkMessage.empty
                        viewModelNetworkMessageJavaLangStringEmpty1 = viewModelNetworkMessageJavaLangStringEmpty.isEmpty();
                    }
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelNetworkMessageJavaLangStringEmpty1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.networkMessage.empty ? View.GONE : View.VISIBLE
                    viewModelNetworkMessageViewVISIBLEViewGONE = ((viewModelNetworkMessageJavaLangStringEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Find-button block: 0x191 covers a full rebind, viewModel, showFindButton and slot
            // 0's isLoading.
            if ((dirtyFlags & 0x191L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFindButton
                        viewModelShowFindButton = viewModel.getShowFindButton();
                    }
                    updateRegistration(4, viewModelShowFindButton);


                    if (viewModelShowFindButton != null) {
                        // read viewModel.showFindButton.get()
                        viewModelShowFindButtonViewMessageViewModelIsLoading2 = viewModelShowFindButton.get();
                    }
                    if((dirtyFlags & 0x191L) != 0) {
                        // When showFindButton is true, bit 0x4000 makes the pass read isLoading
                        // further down; when it is false, 0x2000 skips that read.
                        if(viewModelShowFindButtonViewMessageViewModelIsLoading2) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
            }
            // Overlay block: 0x1e2 covers a full rebind, viewModel, messageViewModel, slot 5's
            // isLoading and messageViewModel.isLoading.
            if ((dirtyFlags & 0x1e2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading();
                    }
                    updateRegistration(5, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoading2 = viewModelIsLoading1.get();
                    }
                    if((dirtyFlags & 0x1e2L) != 0) {
                        // Bit 0x200 (viewModel not loading) makes the pass read
                        // messageViewModel.isLoading below; when viewModel is loading, 0x400 is
                        // set and that read is skipped.
                        if(viewModelIsLoading2) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
            }
        }
        // Slot 0 is read and registered here only while showFindButton is true.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }


                // read !viewModel.isLoading.get()
                notViewModelIsLoading = !viewModelIsLoadingGet;
        }
        // Reached only when viewModel is not loading. Otherwise slot 1 keeps whatever registration
        // it had and messageViewModelIsLoading1 stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (messageViewModel != null) {
                    // read messageViewModel.isLoading
                    messageViewModelIsLoading = messageViewModel.isLoading();
                }
                updateRegistration(1, messageViewModelIsLoading);


                if (messageViewModelIsLoading != null) {
                    // read messageViewModel.isLoading.get()
                    messageViewModelIsLoading1 = messageViewModelIsLoading.get();
                }
        }
        // The overlay is shown if either model is loading: viewModel true gives true without
        // consulting messageViewModel, false with true gives true, and false with false gives
        // false.
        if ((dirtyFlags & 0x1e2L) != 0) {

                // read viewModel.isLoading.get() ? true : messageViewModel.isLoading.get()
                messageViewModelIsLoadingViewModelIsLoading1ViewVISIBLEViewGONE = ((viewModelIsLoading2) ? (true) : (messageViewModelIsLoading1));
        }
        // The button is shown only when showFindButton is true and viewModel is not loading; with
        // showFindButton false the result is false whatever isLoading holds.
        if ((dirtyFlags & 0x191L) != 0) {

                // read viewModel.showFindButton.get() ? !viewModel.isLoading.get() : false
                viewModelShowFindButtonViewVISIBLEViewGONE2 = ((viewModelShowFindButtonViewMessageViewModelIsLoading2) ? (notViewModelIsLoading) : (false));
        }
        // The listener is attached only on full rebinds because mCallback1 never changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnFind.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x191L) != 0) {

            com.prisanix.util.BindingAdaptersKt.updateVisibility(this.btnFind, (viewModelShowFindButtonViewVISIBLEViewGONE2) ? (true) : (false));
        }
        if ((dirtyFlags & 0x1e2L) != 0) {

            com.prisanix.util.BindingAdaptersKt.updateVisibility(this.layoutProgressLoading, (messageViewModelIsLoadingViewModelIsLoading1ViewVISIBLEViewGONE) ? (true) : (false));
        }
        // The error text and its visibility come from the same read of networkMessage, so they are
        // written together.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNetworkError, viewModelNetworkMessageJavaLangStringEmpty);
            this.txtNetworkError.setVisibility(viewModelNetworkMessageViewVISIBLEViewGONE);
        }
        // Updates the included binding after this layout's own views are set.
        executeBindingsOn(layoutEmptyChatConversation);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.prisanix.chat.ChatViewModelNew viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback; with no viewModel set,
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFindNewUser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): messageViewModel.isLoading
        flag 2 (0x4L): viewModel.networkMessage
        flag 3 (0x8L): layoutEmptyChatConversation
        flag 4 (0x10L): viewModel.showFindButton
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): messageViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): all bindings
        flag 9 (0x200L): !viewModel.isLoading.get()
        flag 10 (0x400L): viewModel.isLoading.get()
        flag 11 (0x800L): !viewModel.networkMessage.empty
        flag 12 (0x1000L): viewModel.networkMessage.empty
        flag 13 (0x2000L): !viewModel.showFindButton.get()
        flag 14 (0x4000L): viewModel.showFindButton.get()
    flag mapping end*/
}
