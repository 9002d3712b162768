/*
 * Implements the find-user sheet binding: it captures the layout's views once, then keeps the
 * progress bar in step with the view model's isLoading flag. Setting the view model or a change in
 * isLoading raises a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads isLoading, re-subscribes to it and passes its value to
 * updateVisibility. The flags are only read and written inside synchronized blocks, so a change
 * that arrives during a rebind is kept for the next pass.
 */
package com.prisanix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.BR;
import com.prisanix.common.R;

public class FragmentFindUserSheetBindingImpl extends FragmentFindUserSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the array built by mapBindings. Slot 0 is the root layout and
        // slot 1 is the progress bar, which has no entry here and is found through the tag the
        // layout gave it. Slots 2 to 4 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarFindUsers, 2);
        sViewsWithIds.put(R.id.searchEditText, 3);
        sViewsWithIds.put(R.id.rvUsersList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentFindUserSheetBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is the size of the bindings array: one slot each for the root, the progress bar and
        // the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFindUserSheetBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 reserves one local observable field, id 0, which executeBindings uses for
        // viewModel.isLoading.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers that mapBindings used to find these two views once
        // they are captured.
        this.progressbarLoading.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass runs and the progress bar gets an initial
        // state even when no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the starting value of -1 and leaves only
                // bit 0x4. Because executeBindings tests the mask 0x7, any single bit is enough to
                // trigger a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setViewModel call, an isLoading change or an invalidateAll
            // that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prisanix.chat.finduser.FindUserViewModel) variable);
        }
        else {
            // An unknown id leaves all state untouched and returns false, so the caller can tell
            // that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisanix.chat.finduser.FindUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model reference itself changed, so the next pass must
            // read isLoading from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one this binding registers, through updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-object change notice marks isLoading dirty; a call with any other property
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together, so a change arriving after this point
            // sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisanix.chat.finduser.FindUserViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering again on each pass moves the listener to the current observable;
                // with a null view model, null is registered and the earlier subscription is
                // dropped.
                updateRegistration(0, viewModelIsLoading);


                // Example: with no view model, viewModelIsLoading stays null and the progress bar
                // receives false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.prisanix.util.BindingAdaptersKt.updateVisibility(this.progressbarLoading, viewModelIsLoadingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
