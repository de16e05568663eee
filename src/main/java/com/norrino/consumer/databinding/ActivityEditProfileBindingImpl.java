/*
 * Keeps four text inputs (email, first name, last name, phone) in two-way sync with the view
 * model's LiveData fields, and shows the view model's form error values on them. A bit mask,
 * mDirtyFlags, records what changed. LiveData callbacks routed through onFieldChange set one bit
 * per field, setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears
 * that mask under the lock, re-reads and re-registers only the LiveData whose bits are set, and
 * then pushes the values to the views. Inverse listeners, attached on the 0x40 pass, copy text the
 * user changes in an input back into the matching MutableLiveData.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views used by no binding expression to slots 5–8 of the bindings array.
        // Slots 0–4, the root and the four inputs, are found by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.address_list, 7);
        sViewsWithIds.put(R.id.add_new_address_button, 8);
    }
    // listeners
    private InverseBindingListener emailEntrytextAttrChanged = new InverseBindingListener() {
        // Copies the email input's text into viewModel.email when the input reports a change. Text
        // changed while no view model is set, or while its email LiveData is null, is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = HATextInputBindingAdaptersKt.getText(emailEntry);
            // localize variables for thread safety
            // viewModel
            final com.norrino.consumer.editprofile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    // read viewModel.email.setValue((java.lang.String) callbackArg_0)
                    viewModelEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the email listener, for firstNameEntry and viewModel.firstName.
     */
    private InverseBindingListener firstNameEntrytextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = HATextInputBindingAdaptersKt.getText(firstNameEntry);
            // localize variables for thread safety
            // viewModel
            final com.norrino.consumer.editprofile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFirstName = viewModel.getFirstName();

                if (viewModelFirstName != null) {
                    // read viewModel.firstName.setValue((java.lang.String) callbackArg_0)
                    viewModelFirstName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the email listener, for lastNameEntry and viewModel.lastName.
     */
    private InverseBindingListener lastNameEntrytextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = HATextInputBindingAdaptersKt.getText(lastNameEntry);
            // localize variables for thread safety
            // viewModel
            final com.norrino.consumer.editprofile.EditProfileViewModel viewModel = mViewModel;
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLastName = viewModel.getLastName();

                if (viewModelLastName != null) {
                    // read viewModel.lastName.setValue((java.lang.String) callbackArg_0)
                    viewModelLastName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the email listener, for phoneEntry and viewModel.phoneNumber.
     */
    private InverseBindingListener phoneEntrytextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = HATextInputBindingAdaptersKt.getText(phoneEntry);
            // localize variables for thread safety
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            final com.norrino.consumer.editprofile.EditProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
                    viewModelPhoneNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit set of pending changes, one bit per flag in the mapping at the end of the class. It
     * starts as all ones, but the constructor's invalidateAll overwrites it with 0x40 before any
     * binding runs. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array that mapBindings fills: slots 0–4 for the root and
        // the four inputs, and 5–8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the localFieldId values 0–4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate these views.
        this.emailEntry.setTag(null);
        this.firstNameEntry.setTag(null);
        this.lastNameEntry.setTag(null);
        this.phoneEntry.setTag(null);
        this.root.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass. Without it, the inputs would get no text, errors or
        // listeners until a LiveData or the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. 0x40 is part of every check mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so the next pass re-reads all
                // fields and re-attaches the listeners whatever other bits were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set; no other binding is consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id 13. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        // 13 is the id of the viewModel variable
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.editprofile.EditProfileViewModel ViewModel) {
        // The model is stored before bit 0x20 is raised, so the pass that bit triggers reads the
        // new model. 0x20 selects every LiveData block in executeBindings but not the 0x40
        // listener block. The listeners are not re-attached, but they read mViewModel at change
        // time and so follow the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own property 13, then asks for a rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 lastName, 1 firstName, 2
        // phoneNumber, 3 formErrors, 4 email. A true result marks the binding dirty so a rebind
        // follows; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormErrors((androidx.lifecycle.LiveData<com.norrino.consumer.editprofile.error.EditProfileFormErrors>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // Only fieldId 0, the value-change report of a LiveData, sets bit 0x1; any other fieldId
        // is ignored. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
        // 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFormErrors(androidx.lifecycle.LiveData<com.norrino.consumer.editprofile.error.EditProfileFormErrors> ViewModelFormErrors, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and clears it in one locked step. A change that arrives during this
        // pass therefore sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstNameGetValue = null;
        com.norrino.consumer.editprofile.error.EditProfileFormErrors viewModelFormErrorsGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        com.norrino.consumer.editprofile.EditProfileViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFirstNameError = null;
        java.lang.String viewModelLastNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.LiveData<com.norrino.consumer.editprofile.error.EditProfileFormErrors> viewModelFormErrors = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPhoneNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.Integer viewModelEmailError = null;
        java.lang.Integer viewModelPhoneNumberError = null;
        java.lang.Integer viewModelLastNameError = null;

        // 0x7f covers all seven flags. Each block below tests its own bit together with 0x20 (new
        // view model) and 0x40 (full pass). Example: after an email change the snapshot is 0x10.
        // 0x10 & 0x70 is nonzero, so email is re-read and its text set. 0x10 & 0x61, 0x62, 0x64
        // and 0x68 are all zero, so the other inputs are left untouched.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    // Registers slot 0 on the current LiveData, replacing any earlier
                    // registration. With no view model this is called with null, which drops the
                    // old registration, and the input then gets null text.
                    updateLiveDataRegistration(0, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameValue = viewModelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(1, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formErrors
                        viewModelFormErrors = viewModel.getFormErrors();
                    }
                    updateLiveDataRegistration(3, viewModelFormErrors);


                    if (viewModelFormErrors != null) {
                        // read viewModel.formErrors.getValue()
                        viewModelFormErrorsGetValue = viewModelFormErrors.getValue();
                    }


                    // With no formErrors value, all four error values stay null, and setError
                    // below receives null for every input.
                    if (viewModelFormErrorsGetValue != null) {
                        // read viewModel.formErrors.getValue().FirstNameError
                        viewModelFirstNameError = viewModelFormErrorsGetValue.getFirstNameError();
                        // read viewModel.formErrors.getValue().PhoneNumberError
                        viewModelPhoneNumberError = viewModelFormErrorsGetValue.getPhoneNumberError();
                        // read viewModel.formErrors.getValue().EmailError
                        viewModelEmailError = viewModelFormErrorsGetValue.getEmailError();
                        // read viewModel.formErrors.getValue().LastNameError
                        viewModelLastNameError = viewModelFormErrorsGetValue.getLastNameError();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(4, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
        }
        // View updates reuse the masks of the reads above, so an input is only touched when its
        // value was just read.
        if ((dirtyFlags & 0x70L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.emailEntry, viewModelEmailGetValue);
        }
        // Listeners are attached only on the full pass (0x40), which invalidateAll sets, first
        // from the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            HATextInputBindingAdaptersKt.setTextChangeListener(this.emailEntry, emailEntrytextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.firstNameEntry, firstNameEntrytextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.lastNameEntry, lastNameEntrytextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.phoneEntry, phoneEntrytextAttrChanged);
        }
        // 0x68 is the formErrors bit 0x8 plus 0x20 and 0x40. A single formErrors change refreshes
        // the error shown on all four inputs.
        if ((dirtyFlags & 0x68L) != 0) {

            HATextInputBindingAdaptersKt.setError(this.emailEntry, viewModelEmailError);
            HATextInputBindingAdaptersKt.setError(this.firstNameEntry, viewModelFirstNameError);
            HATextInputBindingAdaptersKt.setError(this.lastNameEntry, viewModelLastNameError);
            HATextInputBindingAdaptersKt.setError(this.phoneEntry, viewModelPhoneNumberError);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.firstNameEntry, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.lastNameEntry, viewModelLastNameValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.phoneEntry, viewModelPhoneNumberValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.lastName
        flag 1 (0x2L): viewModel.firstName
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.formErrors
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
