/*
 * Maps the inflated contact screen views into fields, observes the view model's viewState LiveData
 * and the included form, and pushes button text, terms visibility and the view model into the
 * views. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views they
 * affect. A click on the view pros button calls the view model held at that moment.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.norrino.consumer.R;
import com.norrino.consumer.generated.callback.OnClickListener;

public class ContactFragmentBindingImpl extends ContactFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven bound slots. Slot 1, the ConstraintLayout, contains the
        // contact_info_form include, whose binding lands in slot 4.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"contact_info_form"}, new int[] {4}, new int[] {R.layout.contact_info_form});
        // The header and sub-header are reached by their ids and go to slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_info_header_tv, 5);
        sViewsWithIds.put(R.id.contact_info_sub_header_tv, 6);
    }

    /**
     * A single click listener whose source id 1 is passed back to _internalCallbackOnClick. It is
     * attached only when the 0x8 bit is set.
     */
    @NonNull
    private final View.OnClickListener mCallback2;

    // dirty flags: 0x1 contactInfoForm, 0x2 viewModel.viewState, 0x4 viewModel, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ContactFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is contactInfoForm and 1 is
        // viewModel.viewState, matching the cases of onFieldChange. Slots 0 to 6 follow the plan
        // set up in the static block.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.norrino.consumer.databinding.ContactInfoFormBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.norrino.consumer.utility.view.SpinnerButtonPrimary) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.contactConstraintLayout.setTag(null);
        // Makes the included form a child of this binding; executeBindingsOn at the end of
        // executeBindings then drives it.
        setContainedBinding(this.contactInfoForm);
        this.contactInfoTermsAndConditions.setTag(null);
        this.contactInfoViewProsButton.setTag(null);
        this.projectAddressRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits collapse to 0x8. That counts
                // as a full bind, since 0x8 falls in both the 0xe and 0xc masks.
                mDirtyFlags = 8L;
        }
        // The included form is invalidated too, so a full rebind here also rebinds the form.
        contactInfoForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactInfoForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id this binding answers to for viewModel, the same id setViewModel
        // announces. Any other id is rejected with false.
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.submitpath.view.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.submitpath.view.contact.ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as replaced, so executeBindings re-reads viewState,
            // re-registers its LiveData and forwards the model to the form.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The form gets the same owner, so its own LiveData observations follow the same
        // lifecycle.
        this.contactInfoForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactInfoForm((com.norrino.consumer.databinding.ContactInfoFormBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactInfoForm(com.norrino.consumer.databinding.ContactInfoFormBinding ContactInfoForm, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the form dirty; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 is how a LiveData value change arrives here. It sets 0x2 so the next pass
        // re-reads the view state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change made while views are
            // being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStateSubmitButtonTextResId = 0;
        androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState> viewModelViewState = null;
        int viewModelViewStateShowTermsAndConditionsViewStateVISIBLEViewStateGONE = 0;
        com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
        com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState viewModelViewStateJavaLangObjectNull = null;
        boolean viewModelViewStateShowTermsAndConditions = false;

        // 0xe is 0x2, 0x4 and 0x8 together: a new view state value, a new view model or a full
        // bind. After setViewModel alone the flags are 0x4, so this block and the 0xc block run
        // while the 0x8 listener block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Points observed field 1 at the current LiveData. With no view model this is
                // null, and no view state is observed.
                updateLiveDataRegistration(1, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateJavaLangObjectNull = viewModelViewState.getValue();
                }

                // With no view model or no current value, resId stays 0 and showTermsAndConditions
                // stays false, so the terms text is set to GONE.
                if (viewModelViewStateJavaLangObjectNull != null) {
                    // read viewModel.viewState.getValue().submitButtonTextResId
                    viewModelViewStateSubmitButtonTextResId = viewModelViewStateJavaLangObjectNull.getSubmitButtonTextResId();
                    // read viewModel.viewState.getValue().showTermsAndConditions
                    viewModelViewStateShowTermsAndConditions = viewModelViewStateJavaLangObjectNull.getShowTermsAndConditions();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelViewStateShowTermsAndConditions) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.viewState.getValue().showTermsAndConditions ? View.VISIBLE : View.GONE
                viewModelViewStateShowTermsAndConditionsViewStateVISIBLEViewStateGONE = ((viewModelViewStateShowTermsAndConditions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.contactInfoForm.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.contactInfoTermsAndConditions.setVisibility(viewModelViewStateShowTermsAndConditionsViewStateVISIBLEViewStateGONE);
            this.contactInfoViewProsButton.setText(viewModelViewStateSubmitButtonTextResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.contactInfoViewProsButton.setOnClickListener(mCallback2);
        }
        // The form binds last, after it has received the view model above.
        executeBindingsOn(contactInfoForm);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read at click time, so a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.viewProsClicked();
        }
    }
}
