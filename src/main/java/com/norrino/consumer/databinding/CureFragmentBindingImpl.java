/*
 * Implements the cure screen's binding. It keeps the phone-number input in sync with the view
 * model's phoneNumber LiveData in both directions, shows the phone error from the errors LiveData
 * on that input, and routes confirm-button clicks to confirmPhoneNumberClicked. Changes are
 * recorded as bits in mDirtyFlags: 0x1 for a new phone number value, 0x2 for new errors, 0x4 for a
 * new view model and 0x8 for a full refresh. Setters and LiveData observers only set bits and
 * request a rebind; executeBindings later takes the bits, re-reads what they cover and updates the
 * views.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrino.consumer.R;

public class CureFragmentBindingImpl extends CureFragmentBinding implements com.norrino.consumer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array that mapBindings fills. Slots 0 to 2 (the
        // root, the text input and the button, per the constructor casts) are absent because those
        // views are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_constraint_layout, 3);
        sViewsWithIds.put(R.id.was_this_phone_number_correct, 4);
        sViewsWithIds.put(R.id.we_could_not_verify_this_number, 5);
        sViewsWithIds.put(R.id.actual_phone_number, 6);
        sViewsWithIds.put(R.id.please_enter_a_valid_number, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contactInfoPhoneNumberTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelPhoneNumber = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(contactInfoPhoneNumberTi);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;
            // viewModel
            com.norrino.consumer.submitpath.view.cure.CureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber1 = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber1) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber1.setValue(((java.lang.String) (viewModelPhoneNumber)));
                }
            }
        }
    };

    /**
     * Starts with all bits set, so a binding is pending from construction; invalidateAll in the
     * constructor then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public CureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for phoneNumber and 1 for errors, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (com.norrino.consumer.utility.view.SpinnerButtonPrimary) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // These three views were located by their tags, which are cleared once read; setRootTag
        // then links the root to this binding.
        this.contactInfoPhoneNumberTi.setTag(null);
        this.cureConfirmPhoneNumberButton.setTag(null);
        this.projectAddressRoot.setTag(null);
        setRootTag(root);
        mCallback3 = new com.norrino.consumer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies inside every mask tested in
                // executeBindings and any other bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // 13 is the same ID that setViewModel passes to notifyPropertyChanged; any other ID
        // returns false and leaves the binding unchanged.
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.submitpath.view.cure.CureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.submitpath.view.cure.CureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read both LiveData objects from the new model and
            // move the observer registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration. Returning true
                // makes the base class request a rebind; unknown slots return false.
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.cure.CureViewModel.CureFormErrors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // LiveData changes are reported with fieldId 0, so that case marks bit 0x1; any other
        // fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.cure.CureViewModel.CureFormErrors> ViewModelErrors, int fieldId) {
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
        // Takes and clears the bits under the lock, so a change that lands while views are being
        // updated sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        com.norrino.consumer.submitpath.view.cure.CureViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumberGetValue = null;
        androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.cure.CureViewModel.CureFormErrors> viewModelErrors = null;
        java.lang.Integer viewModelErrorsGetValuePhoneError = null;
        com.norrino.consumer.submitpath.view.cure.CureViewModel.CureFormErrors viewModelErrorsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // Mask 0xd is 0x1, 0x4 and 0x8. For example, flags 0x1 pass here (0x1 & 0xd = 0x1) but
            // skip the errors block (0x1 & 0xe = 0), so only the text is reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Re-registering on each pass keeps the observer on the current model's
                    // LiveData; a null model registers null, which drops the previous observer.
                    updateLiveDataRegistration(0, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            // Mask 0xe is 0x2, 0x4 and 0x8; with no model, no errors or no errors value, a null
            // phone error is passed on.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.errors
                        viewModelErrors = viewModel.getErrors();
                    }
                    updateLiveDataRegistration(1, viewModelErrors);


                    if (viewModelErrors != null) {
                        // read viewModel.errors.getValue()
                        viewModelErrorsGetValue = viewModelErrors.getValue();
                    }


                    if (viewModelErrorsGetValue != null) {
                        // read viewModel.errors.getValue().getPhoneError()
                        viewModelErrorsGetValuePhoneError = viewModelErrorsGetValue.getPhoneError();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.contactInfoPhoneNumberTi, viewModelErrorsGetValuePhoneError);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.contactInfoPhoneNumberTi, viewModelPhoneNumberGetValue);
        }
        // Only a full refresh installs the text and click listeners, so a new view model keeps the
        // listeners already in place, and those read mViewModel when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.contactInfoPhoneNumberTi, (androidx.databinding.InverseBindingListener)contactInfoPhoneNumberTitextAttrChanged);
            this.cureConfirmPhoneNumberButton.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.norrino.consumer.submitpath.view.cure.CureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read at click time, so a click with no model does nothing; sourceId is not
        // checked.
        if (viewModelJavaLangObjectNull) {


            viewModel.confirmPhoneNumberClicked();
        }
    }
}
