/*
 * Keeps a personal-details form and an AngiKeyViewModel in sync in both directions. When one of
 * the view model's nine LiveData fields changes, onFieldChange sets one bit in mDirtyFlags and a
 * rebind is requested. executeBindings then takes and clears the flags, rereads only the LiveData
 * whose bits are set, re-registers their observers, and pushes the values into the HATextInput
 * fields and the price TextView. In the other direction, inverse listeners attached on the first
 * bind read each view's text and write it back into the matching MutableLiveData. mDirtyFlags is
 * the only shared state and is always read and written under synchronized(this); bit 9 marks a new
 * view model and bit 10 marks a full bind.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt;

/**
 * Concrete binding for the personal-details layout: the constructor turns the inflated view tree
 * into an 18-slot array, and the class reacts to LiveData and view-model changes through dirty
 * bits.
 */
public class FragmentAngiKeyPersonalDetailsBindingImpl extends FragmentAngiKeyPersonalDetailsBinding {

    /**
     * Null because the layout has no included sub-bindings for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expressions are found by id and placed in array slots 9 to
        // 17, after slots 0 to 8, which hold the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id content is put in bindings[9], which the constructor then
        // casts to ScrollView.
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.personal_details_heading, 10);
        sViewsWithIds.put(R.id.enter_payment_heading, 11);
        sViewsWithIds.put(R.id.payment_fragment_container, 12);
        sViewsWithIds.put(R.id.member_fee_heading, 13);
        sViewsWithIds.put(R.id.terms_checkbox, 14);
        sViewsWithIds.put(R.id.member_fee_body, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.purchase_membership, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the address field's text changes and copies that text into viewModel.address;
        // the two null checks skip the write when no view model is bound or its getter returns
        // null.
        @Override
        public void onChange() {
            java.lang.String addressText = HATextInputBindingAdaptersKt.getText(addressTi);
            // Reads mViewModel once into a local so that a concurrent setViewModel cannot change
            // it between the null check and the getter call.
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = viewModel.getAddress();
                if (viewModelAddress != null) {
                    // LiveData.setValue must run on the main thread; it notifies the slot-3
                    // observer, which sets bit 0x8 and leads to the value being written back to
                    // addressTi on the next pass.
                    viewModelAddress.setValue(addressText);
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, but it moves cityTi's text into viewModel.city, which
     * is observed at slot 8.
     */
    private androidx.databinding.InverseBindingListener cityTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String cityText = HATextInputBindingAdaptersKt.getText(cityTi);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    viewModelCity.setValue(cityText);
                }
            }
        }
    };
    /**
     * Moves emailTi's text into viewModel.email, which is observed at slot 2.
     */
    private androidx.databinding.InverseBindingListener emailTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String emailText = HATextInputBindingAdaptersKt.getText(emailTi);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(emailText);
                }
            }
        }
    };
    /**
     * Moves firstNameTi's text into viewModel.firstName, which is observed at slot 6.
     */
    private androidx.databinding.InverseBindingListener firstNameTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String firstNameText = HATextInputBindingAdaptersKt.getText(firstNameTi);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(firstNameText);
                }
            }
        }
    };
    /**
     * Moves lastNameTi's text into viewModel.lastName, which is observed at slot 5.
     */
    private androidx.databinding.InverseBindingListener lastNameTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String lastNameText = HATextInputBindingAdaptersKt.getText(lastNameTi);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(lastNameText);
                }
            }
        }
    };
    /**
     * price is a plain TextView, not an HATextInput, so its text is read with the standard
     * TextViewBindingAdapter helper before being written to viewModel.priceString.
     */
    private androidx.databinding.InverseBindingListener priceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String priceText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(price);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceString = viewModel.getPriceString();
                if (viewModelPriceString != null) {
                    viewModelPriceString.setValue(priceText);
                }
            }
        }
    };
    /**
     * Moves stateTi's text into viewModel.state, which is observed at slot 1.
     */
    private androidx.databinding.InverseBindingListener stateTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String stateText = HATextInputBindingAdaptersKt.getText(stateTi);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelState.setValue(stateText);
                }
            }
        }
    };
    /**
     * Moves zipCodeTi's text into viewModel.zip, which is observed at slot 0.
     */
    private androidx.databinding.InverseBindingListener zipCodeTitextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String zipText = HATextInputBindingAdaptersKt.getText(zipCodeTi);
            com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = viewModel.getZip();
                if (viewModelZip != null) {
                    viewModelZip.setValue(zipText);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills 18 slots, 9 from views marked by the layout and 9 from
     * sViewsWithIds, which the private constructor then hands out by index.
     */
    public FragmentAngiKeyPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAngiKeyPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching ids 0 to 8 in onFieldChange and
        // updateLiveDataRegistration. Each following argument is a cast slot; for example,
        // bindings[4] becomes addressTi and bindings[8] becomes price.
        super(bindingComponent, root, 9
            , (com.norrino.consumer.utility.view.HATextInput) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[5]
            , (android.widget.ScrollView) bindings[9]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[6]
            , (android.widget.CheckBox) bindings[14]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[7]
            );
        // Once a view has been located and stored in a field, the marker tag it carried for lookup
        // is cleared.
        this.addressTi.setTag(null);
        this.cityTi.setTag(null);
        this.emailTi.setTag(null);
        this.firstNameTi.setTag(null);
        this.lastNameTi.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept only here, not in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.stateTi.setTag(null);
        this.zipCodeTi.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 10 so that the first executeBindings reads every LiveData, registers all
        // observers and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 10 alone selects every block: each mask in
                // executeBindings contains 0x400. For example, 0x400 & 0x601 = 0x400, which is
                // nonzero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets mDirtyFlags to 0 as its first
            // step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewModel variable, the same id sent to notifyPropertyChanged below;
        // any other id returns false to report that this layout has no such variable.
        if (13 == variableId) {
            // Throws ClassCastException if the object is not an AngiKeyViewModel.
            setViewModel((com.norrino.consumer.angikey.AngiKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.angikey.AngiKeyViewModel ViewModel) {
        // Bit 0x200 is part of every per-field mask (0x601 to 0x700), so the next pass rereads and
        // re-registers all nine LiveData from the new model. Bit 10 is not set, so listeners are
        // not reattached; they read mViewModel at call time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; slot n sets dirty
        // bit 1<<n. For example, slot 4, the errors LiveData, sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.angikey.AngiKeyViewModel.FormErrors>) object, fieldId);
            case 5 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPriceString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot leaves the flags untouched and reports no change.
        return false;
    }
    private boolean onChangeViewModelZip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZip, int fieldId) {
        // fieldId 0 is the id a LiveData observer reports for a change of the whole value; only
        // then is the zip bit set and true returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The errors LiveData is read-only (LiveData, not MutableLiveData) and has no inverse
     * listener; it only flows from the view model to the views.
     */
    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.angikey.AngiKeyViewModel.FormErrors> ViewModelErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null and stays null unless its block runs. Each setText below uses
        // the same mask as its read block, so a null reaching a view means the LiveData or its
        // value really was null.
        java.lang.String viewModelZipGetValue = null;
        java.lang.String viewModelStateGetValue = null;
        java.lang.Integer viewModelErrorsCityError = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.String viewModelFirstNameGetValue = null;
        java.lang.Integer viewModelErrorsFirstNameError = null;
        java.lang.String viewModelPriceStringGetValue = null;
        java.lang.String viewModelCityGetValue = null;
        java.lang.Integer viewModelErrorsZipError = null;
        java.lang.Integer viewModelErrorsStateError = null;
        java.lang.Integer viewModelErrorsLastNameError = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.Integer viewModelErrorsEmailError = null;
        com.norrino.consumer.angikey.AngiKeyViewModel.FormErrors viewModelErrorsGetValue = null;
        java.lang.Integer viewModelErrorsAddressError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
        androidx.lifecycle.LiveData<com.norrino.consumer.angikey.AngiKeyViewModel.FormErrors> viewModelErrors = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        // mViewModel is read once, so every block in this pass sees the same model even if
        // setViewModel runs meanwhile.
        com.norrino.consumer.angikey.AngiKeyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;

        // 0x7ff covers bits 0 to 10; when none are set, no LiveData is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is zip (bit 0), view model (bit 9) and full bind (bit 10). After only zip
            // changes, dirtyFlags is 0x1, so only this block and the zip setText at the end do any
            // work.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zip
                    viewModelZip = viewModel.getZip();
                }
                // Runs even when viewModelZip is null, so that slot 0 always tracks whatever the
                // current view model supplies, including none.
                updateLiveDataRegistration(0, viewModelZip);


                if (viewModelZip != null) {
                    // read viewModel.zip.getValue()
                    viewModelZipGetValue = viewModelZip.getValue();
                }
            }
            // 0x602 selects the state block: bit 1, bit 9 or bit 10.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            // 0x604 selects the email block: bit 2, bit 9 or bit 10.
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(2, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            // 0x608 selects the address block: bit 3, bit 9 or bit 10.
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(3, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // One bit, 0x10, covers all seven field errors, because they come from a single
            // FormErrors value.
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errors
                    viewModelErrors = viewModel.getErrors();
                }
                updateLiveDataRegistration(4, viewModelErrors);


                if (viewModelErrors != null) {
                    // read viewModel.errors.getValue()
                    viewModelErrorsGetValue = viewModelErrors.getValue();
                }


                // If the errors LiveData or its value is null, all seven error Integers stay null
                // and are passed to setError as null.
                if (viewModelErrorsGetValue != null) {
                    // read viewModel.errors.getValue().cityError
                    viewModelErrorsCityError = viewModelErrorsGetValue.getCityError();
                    // read viewModel.errors.getValue().firstNameError
                    viewModelErrorsFirstNameError = viewModelErrorsGetValue.getFirstNameError();
                    // read viewModel.errors.getValue().zipError
                    viewModelErrorsZipError = viewModelErrorsGetValue.getZipError();
                    // read viewModel.errors.getValue().stateError
                    viewModelErrorsStateError = viewModelErrorsGetValue.getStateError();
                    // read viewModel.errors.getValue().lastNameError
                    viewModelErrorsLastNameError = viewModelErrorsGetValue.getLastNameError();
                    // read viewModel.errors.getValue().emailError
                    viewModelErrorsEmailError = viewModelErrorsGetValue.getEmailError();
                    // read viewModel.errors.getValue().addressError
                    viewModelErrorsAddressError = viewModelErrorsGetValue.getAddressError();
                }
            }
            // 0x620 selects the last-name block: bit 5, bit 9 or bit 10.
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(5, viewModelLastName);


                if (viewModelLastName != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            // 0x640 selects the first-name block: bit 6, bit 9 or bit 10.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(6, viewModelFirstName);


                if (viewModelFirstName != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            // 0x680 selects the price block: bit 7, bit 9 or bit 10.
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.priceString
                    viewModelPriceString = viewModel.getPriceString();
                }
                updateLiveDataRegistration(7, viewModelPriceString);


                if (viewModelPriceString != null) {
                    // read viewModel.priceString.getValue()
                    viewModelPriceStringGetValue = viewModelPriceString.getValue();
                }
            }
            // 0x700 selects the city block: bit 8, bit 9 or bit 10.
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(8, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.getValue()
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
        }
        // Address text is pushed when the address LiveData changes, the view model changes, or on
        // a full bind.
        if ((dirtyFlags & 0x608L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.addressTi, viewModelAddressGetValue);
        }
        // Listeners are attached only on a full bind (bit 10). Because each listener reads
        // mViewModel when it fires, a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            HATextInputBindingAdaptersKt.setTextChangeListener(this.addressTi, addressTitextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.cityTi, cityTitextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.emailTi, emailTitextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.firstNameTi, firstNameTitextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.lastNameTi, lastNameTitextAttrChanged);
            // Only the after-change inverse listener is given; the three null callbacks mean price
            // gets no other text-watch handlers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.price, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceandroidTextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.stateTi, stateTitextAttrChanged);
            HATextInputBindingAdaptersKt.setTextChangeListener(this.zipCodeTi, zipCodeTitextAttrChanged);
        }
        // All seven HATextInput fields receive their errors together whenever the errors bit is
        // set; price has no error binding.
        if ((dirtyFlags & 0x610L) != 0) {

            HATextInputBindingAdaptersKt.setError(this.addressTi, viewModelErrorsAddressError);
            HATextInputBindingAdaptersKt.setError(this.cityTi, viewModelErrorsCityError);
            HATextInputBindingAdaptersKt.setError(this.emailTi, viewModelErrorsEmailError);
            HATextInputBindingAdaptersKt.setError(this.firstNameTi, viewModelErrorsFirstNameError);
            HATextInputBindingAdaptersKt.setError(this.lastNameTi, viewModelErrorsLastNameError);
            HATextInputBindingAdaptersKt.setError(this.stateTi, viewModelErrorsStateError);
            HATextInputBindingAdaptersKt.setError(this.zipCodeTi, viewModelErrorsZipError);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.cityTi, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.emailTi, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.firstNameTi, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.lastNameTi, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // price goes through the standard TextViewBindingAdapter.setText, unlike the
            // HATextInput fields, which use their own adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelPriceStringGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.stateTi, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            HATextInputBindingAdaptersKt.setText(this.zipCodeTi, viewModelZipGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.zip
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): viewModel.errors
        flag 5 (0x20L): viewModel.lastName
        flag 6 (0x40L): viewModel.firstName
        flag 7 (0x80L): viewModel.priceString
        flag 8 (0x100L): viewModel.city
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
