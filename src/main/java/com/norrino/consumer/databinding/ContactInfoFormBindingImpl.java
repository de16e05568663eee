/*
 * Binds a contact form of four text inputs (first name, last name, email, phone) to a
 * ContactViewModel in both directions. Each view-model LiveData is observed under a local field id
 * from 0 to 5. A change sets that field's bit in mDirtyFlags, and executeBindings later takes and
 * clears the bits, re-reads only the affected values, and pushes text, error messages and
 * phone-input visibility into the views. In the other direction, four InverseBindingListener
 * instances copy typed text back into the matching MutableLiveData; they are attached only on a
 * pass where bit 0x80 is set. Apart from its initializer, every access to mDirtyFlags is made
 * under synchronized(this).
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

/**
 * Holds the dirty-bit state and listeners for one inflated contact form; the bound views
 * themselves are fields of the superclass.
 */
public class ContactInfoFormBindingImpl extends ContactInfoFormBinding {

    /**
     * No included layouts are resolved, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the focusable view is looked up by id; it lands in slot 5 of the six-slot bindings
        // array, which the constructor casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_info_focusable_view, 5);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array; it gets no binding
     * expressions, only its tag cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener contactInfoEmailTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the email input's current text, then writes it to viewModel.email. If the view
            // model or its LiveData is null, the typed text is dropped and nothing is stored.
            String viewModelEmailValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(contactInfoEmailTi);
            // viewModel
            com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.email
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(viewModelEmailValue);
                }
            }
        }
    };
    /**
     * Same flow as the email listener, but feeds the first-name input into viewModel.firstName.
     */
    private InverseBindingListener contactInfoFirstNameTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelFirstNameValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(contactInfoFirstNameTi);
            // viewModel
            com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.firstName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(viewModelFirstNameValue);
                }
            }
        }
    };
    /**
     * Same flow, feeding the last-name input into viewModel.lastName.
     */
    private InverseBindingListener contactInfoLastNameTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelLastNameValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(contactInfoLastNameTi);
            // viewModel
            com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.lastName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(viewModelLastNameValue);
                }
            }
        }
    };
    /**
     * Same flow, feeding the phone-number input into viewModel.phoneNumber; it applies even while
     * the input is hidden with GONE.
     */
    private InverseBindingListener contactInfoPhoneNumberTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelPhoneNumberValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(contactInfoPhoneNumberTi);
            // viewModel
            com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.phoneNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(viewModelPhoneNumberValue);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with exactly
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public ContactInfoFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's six views into an array indexed 0 to 5 before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactInfoFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in a fixed order (4, 1, 5, 2, 3), which must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 6
            , (com.norrino.consumer.utility.view.HATextInput) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
            );
        // Clears the tags on the four inputs so they no longer carry layout binding tags once
        // bound.
        this.contactInfoEmailTi.setTag(null);
        this.contactInfoFirstNameTi.setTag(null);
        this.contactInfoLastNameTi.setTag(null);
        this.contactInfoPhoneNumberTi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, then schedules the first full pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set only here. It is part of every per-value mask (for example 0x80 &
                // 0xc1 = 0x80), so a full invalidation re-reads every value and also reattaches
                // the four text-change listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including bits that arrive after a pass
            // has taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id of viewModel and is also passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing. A value that is not a ContactViewModel fails
        // the cast with ClassCastException.
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.submitpath.view.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norrino.consumer.submitpath.view.contact.ContactViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass triggered by requestRebind
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every per-value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so all six
            // LiveData are re-read and re-registered against the new model. A null model clears
            // all six registrations.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passes to
        // updateLiveDataRegistration: 0 lastName, 1 firstName, 2 phoneNumber, 3 viewState, 4
        // email, 5 errors. Both places must be changed together.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactFormErrors>) object, fieldId);
        }
        // Unknown slot ids report no change and set no dirty bit.
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // For these LiveData observers only fieldId 0 counts as a change. It sets bit 0x1, and
        // returning true tells the base class the binding needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        // Same rule as lastName, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Same rule, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState> ViewModelViewState, int fieldId) {
        // Same rule, setting bit 0x8, which drives only the phone input's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Same rule, setting bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactFormErrors> ViewModelErrors, int fieldId) {
        // Same rule, setting bit 0x20, which refreshes all four error messages together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in a single locked step. A change arriving mid-pass
            // sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0. When the model or a LiveData is null, the adapters
        // below receive null, and visibility receives 0, which equals View.VISIBLE.
        java.lang.String viewModelLastNameValue = null;
        java.lang.String viewModelFirstNameValue = null;
        java.lang.Integer viewModelErrorsPhoneErrorAsInt = null;
        java.lang.Integer viewModelErrorsEmailErrorAsInt = null;
        java.lang.String viewModelPhoneNumberValue = null;
        com.norrino.consumer.submitpath.view.contact.ContactViewModel viewModel = mViewModel;
        int viewModelViewStateShowPhoneInputViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEmailValue = null;
        java.lang.Integer viewModelErrorsLastNameErrorAsInt = null;
        java.lang.Integer viewModelErrorsFirstNameErrorAsInt = null;

        // 0xff covers bits 0 to 7, every bit that can be set from outside this method.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 combines the lastName bit with the model bit and the full-invalidation bit.
            // Example: after setViewModel the snapshot is 0x40, and 0x40 & 0xc1 is nonzero, so
            // lastName is re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                // Observes the current LiveData in slot 0 and replaces any earlier registration. A
                // null argument leaves the slot unobserved. The registration is made before the
                // value is read.
                updateLiveDataRegistration(0, viewModelLastName);

                if (viewModelLastName != null) {
                    // read viewModel.lastName.value
                    viewModelLastNameValue = viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                // Slot 1 registration; it must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelFirstName);

                if (viewModelFirstName != null) {
                    // read viewModel.firstName.value
                    viewModelFirstNameValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Slot 2 registration for phoneNumber.
                updateLiveDataRegistration(2, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.value
                    viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState> viewModelViewState = null;
                com.norrino.consumer.submitpath.view.contact.ContactViewModel.ContactInfoViewState viewModelViewStateValue = null;
                boolean viewModelViewStateShowPhoneInput = false;

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Slot 3 registration; a change to viewState re-runs only this block and the
                // visibility update.
                updateLiveDataRegistration(3, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.value
                    viewModelViewStateValue = viewModelViewState.getValue();
                }

                // A null view state, or a null model, leaves showPhoneInput false, so the phone
                // input ends up GONE.
                if (viewModelViewStateValue != null) {
                    // read viewModel.viewState.value.showPhoneInput
                    viewModelViewStateShowPhoneInput = viewModelViewStateValue.getShowPhoneInput();
                }
                if(viewModelViewStateShowPhoneInput) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read viewModelViewState.showPhoneInput ? View.VISIBLE : View.GONE
                viewModelViewStateShowPhoneInputViewVISIBLEViewGONE = ((viewModelViewStateShowPhoneInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Slot 4 registration for email.
                updateLiveDataRegistration(4, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.value
                    viewModelEmailValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.contact.ContactFormErrors> viewModelErrors = null;
                com.norrino.consumer.submitpath.view.contact.ContactFormErrors viewModelErrorsValue = null;

                    if (viewModel != null) {
                        // read viewModel.errors
                        viewModelErrors = viewModel.getErrors();
                    }
                // Slot 5 registration. One errors object supplies all four error ids, so any
                // change updates all four inputs.
                updateLiveDataRegistration(5, viewModelErrors);

                    if (viewModelErrors != null) {
                        // read viewModel.errors.value
                        viewModelErrorsValue = viewModelErrors.getValue();
                    }

                    // A null errors value leaves all four ids null, and setError is then called
                    // with null on every input.
                    if (viewModelErrorsValue != null) {
                        // read viewModel.errors.value.lastNameError
                        viewModelErrorsLastNameErrorAsInt = viewModelErrorsValue.getLastNameError();
                        // read viewModel.errors.value.phoneError
                        viewModelErrorsPhoneErrorAsInt = viewModelErrorsValue.getPhoneError();
                        // read viewModel.errors.value.emailError
                        viewModelErrorsEmailErrorAsInt = viewModelErrorsValue.getEmailError();
                        // read viewModel.errors.value.firstNameError
                        viewModelErrorsFirstNameErrorAsInt = viewModelErrorsValue.getFirstNameError();
                    }
            }
        }
        // View writes start only after all reads are done. Each write uses the same mask as its
        // read block, so a view is touched only when its value was just recomputed.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.contactInfoEmailTi, viewModelEmailValue);
        }
        // Listener attachment is gated on 0x80 alone, so an ordinary value change does not
        // reattach the listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.contactInfoEmailTi, contactInfoEmailTitextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.contactInfoFirstNameTi, contactInfoFirstNameTitextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.contactInfoLastNameTi, contactInfoLastNameTitextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.contactInfoPhoneNumberTi, contactInfoPhoneNumberTitextAttrChanged);
        }
        // All four setError calls share the errors mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.contactInfoEmailTi, viewModelErrorsEmailErrorAsInt);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.contactInfoFirstNameTi, viewModelErrorsFirstNameErrorAsInt);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.contactInfoLastNameTi, viewModelErrorsLastNameErrorAsInt);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.contactInfoPhoneNumberTi, viewModelErrorsPhoneErrorAsInt);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.contactInfoFirstNameTi, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.contactInfoLastNameTi, viewModelLastNameValue);
        }
        // Applies the VISIBLE-or-GONE choice computed in the viewState block; with bit 0x8, 0x40
        // or 0x80 set, that value is always freshly computed.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.contactInfoPhoneNumberTi.setVisibility(viewModelViewStateShowPhoneInputViewVISIBLEViewGONE);
        }
        // Phone text is written even when the input is GONE, so its content stays in step with the
        // model.
        if ((dirtyFlags & 0xc4L) != 0) {
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.contactInfoPhoneNumberTi, viewModelPhoneNumberValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.lastName
        flag 1 (0x2L): viewModel.firstName
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.viewState
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.errors
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModelViewState.showPhoneInput ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModelViewState.showPhoneInput ? View.VISIBLE : View.GONE
    flag mapping end*/
}
