/*
 * Keeps the address form's three text inputs in two-way sync with an AddressFormViewModel. Setting
 * the model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, reads only the affected LiveData fields, re-registers observers on
 * them, and pushes text and error values into the inputs. Observer callbacks return through
 * onFieldChange, which sets the single bit for the LiveData that changed. The three inverse
 * listeners copy typed text back into the model's MutableLiveData. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel;
import com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt;

public class ProjectAddressFormBindingImpl extends ProjectAddressFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers address_focusable_view as a view with an id but no binding expressions, so
        // mapBindings places it in slot 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_focusable_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cityTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes cityTi's text back to addressFormViewModel.city
            String text = HATextInputBindingAdaptersKt.getText(cityTi);
            // Reads the field once so the null check and the use see the same model. If no model
            // is bound, or its city LiveData is null, the typed text is dropped.
            AddressFormViewModel addressFormViewModel = mAddressFormViewModel;
            if (addressFormViewModel != null) {
                MutableLiveData<String> addressFormViewModelCity = addressFormViewModel.getCity();
                if (addressFormViewModelCity != null) {
                    // MutableLiveData.setValue must be called on the main thread. If this binding
                    // is observing the city LiveData in slot 1, the change comes back through
                    // onFieldChange as flag 0x2.
                    addressFormViewModelCity.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener streetAddressTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes streetAddressTi's text back to addressFormViewModel.address
            String text = HATextInputBindingAdaptersKt.getText(streetAddressTi);
            // Same pattern as the city listener, targeting the address LiveData (slot 0, flag
            // 0x1).
            AddressFormViewModel addressFormViewModel = mAddressFormViewModel;
            if (addressFormViewModel != null) {
                MutableLiveData<String> addressFormViewModelAddress = addressFormViewModel.getAddress();
                if (addressFormViewModelAddress != null) {
                    addressFormViewModelAddress.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener zipTitextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes zipTi's text back to addressFormViewModel.zipCode
            String text = HATextInputBindingAdaptersKt.getText(zipTi);
            // Same pattern as the city listener, targeting the zipCode LiveData (slot 2, flag
            // 0x4).
            AddressFormViewModel addressFormViewModel = mAddressFormViewModel;
            if (addressFormViewModel != null) {
                MutableLiveData<String> addressFormViewModelZipCode = addressFormViewModel.getZipCode();
                if (addressFormViewModelZipCode != null) {
                    addressFormViewModelZipCode.setValue(text);
                }
            }
        }
    };

    public ProjectAddressFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array: slot 0 is the root, slots 1
        // to 3 are the street, city and zip inputs, and slot 4 is the focusable view listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProjectAddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves one observer slot per watched LiveData: address 0, city 1, zipCode
        // 2, errors 3. These indices must match those used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
            );
        // Clears the binding tags that the layout placed on the bound views; mapBindings used them
        // to locate those views.
        this.cityTi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.streetAddressTi.setTag(null);
        this.zipTi.setTag(null);
        // Stores this binding as the root's tag, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x20 alone forces a full refresh, because every
                // mask tested in executeBindings (0x31, 0x32, 0x34, 0x38) includes it. It is also
                // the only flag that installs the text-change listeners. The assignment overwrites
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that observers added after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects the address form model. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (1 == variableId) {
            // An argument that is not an AddressFormViewModel fails the cast with
            // ClassCastException.
            setAddressFormViewModel((com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressFormViewModel(@Nullable com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel AddressFormViewModel) {
        this.mAddressFormViewModel = AddressFormViewModel;
        synchronized(this) {
            // Flag 0x10 is inside the address, city, zip and errors masks (0x31, 0x32, 0x34,
            // 0x38). A new model therefore makes the next pass re-read all four LiveData fields
            // and re-register slots 0 to 3 against the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Does not set 0x20, so the text-change listeners installed earlier stay in place; they
        // pick up the new model through mAddressFormViewModel when they next fire.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The return value tells the
        // base class whether a rebind is needed; an unknown slot returns false and the event is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressFormViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressFormViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressFormViewModelZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressFormViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.address.form.AddressFormContract.AddressFormErrors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressFormViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> AddressFormViewModelAddress, int fieldId) {
        // fieldId 0 means the LiveData's value changed as a whole. Only that sets bit 0x1; any
        // other id is ignored. The city, zipCode and errors handlers below follow the same rule
        // with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressFormViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> AddressFormViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressFormViewModelZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> AddressFormViewModelZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressFormViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.submitpath.view.address.form.AddressFormContract.AddressFormErrors> AddressFormViewModelErrors, int fieldId) {
        // Bit 0x8 matches only the 0x38 mask, so an errors change re-reads errors and calls
        // setError on all three inputs without touching their text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressFormViewModelAddressGetValue = null;
        java.lang.String addressFormViewModelCityGetValue = null;
        com.norrino.consumer.submitpath.view.address.form.AddressFormContract.AddressFormErrors addressFormViewModelErrorsGetValue = null;
        java.lang.String addressFormViewModelZipCodeGetValue = null;
        LiveData<com.norrino.consumer.submitpath.view.address.form.AddressFormContract.AddressFormErrors> addressFormViewModelErrors = null;
        com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel addressFormViewModel = mAddressFormViewModel;
        java.lang.Integer addressFormViewModelErrorsZipCodeErrorGetValue = null;
        java.lang.Integer addressFormViewModelErrorsAddressErrorGetValue = null;
        MutableLiveData<java.lang.String> addressFormViewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressFormViewModelZipCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressFormViewModelCity = null;
        java.lang.Integer addressFormErrorsCityError = null;

        // 0x3f covers all six flags, and every later mask lies inside it. With no flag set, no
        // LiveData is read and nothing is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: only the city LiveData fires, so dirtyFlags is 0x2. Then 0x2 & 0x31,
            // 0x2 & 0x34 and 0x2 & 0x38 are all 0, so only the 0x32 block reads city and only
            // cityTi receives setText. The other inputs and all errors are left untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (addressFormViewModel != null) {
                        // read addressFormViewModel.address
                        addressFormViewModelAddress = addressFormViewModel.getAddress();
                    }
                    // Runs even when the LiveData is null, so an absent model or a null getter
                    // result clears slot 0's registration. The street text then goes to setText as
                    // null.
                    updateLiveDataRegistration(0, addressFormViewModelAddress);


                    if (addressFormViewModelAddress != null) {
                        // read addressFormViewModel.address.getValue()
                        addressFormViewModelAddressGetValue = addressFormViewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (addressFormViewModel != null) {
                        // read addressFormViewModel.city
                        addressFormViewModelCity = addressFormViewModel.getCity();
                    }
                    updateLiveDataRegistration(1, addressFormViewModelCity);


                    if (addressFormViewModelCity != null) {
                        // read addressFormViewModel.city.getValue()
                        addressFormViewModelCityGetValue = addressFormViewModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (addressFormViewModel != null) {
                        // read addressFormViewModel.zipCode
                        addressFormViewModelZipCode = addressFormViewModel.getZipCode();
                    }
                    updateLiveDataRegistration(2, addressFormViewModelZipCode);


                    if (addressFormViewModelZipCode != null) {
                        // read addressFormViewModel.zipCode.getValue()
                        addressFormViewModelZipCodeGetValue = addressFormViewModelZipCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (addressFormViewModel != null) {
                        // read addressFormViewModel.errors
                        addressFormViewModelErrors = addressFormViewModel.getErrors();
                    }
                    updateLiveDataRegistration(3, addressFormViewModelErrors);


                    if (addressFormViewModelErrors != null) {
                        // read addressFormViewModel.errors.getValue()
                        addressFormViewModelErrorsGetValue = addressFormViewModelErrors.getValue();
                    }


                    // If errors holds no value, all three error locals stay null and setError
                    // below receives null for every input.
                    if (addressFormViewModelErrorsGetValue != null) {
                        // read addressFormViewModel.errors.getValue().zipCodeError
                        addressFormViewModelErrorsZipCodeErrorGetValue = addressFormViewModelErrorsGetValue.getZipCodeError();
                        // read addressFormViewModel.errors.getValue().addressError
                        addressFormViewModelErrorsAddressErrorGetValue = addressFormViewModelErrorsGetValue.getAddressError();
                        // read addressFormViewModel.errors.getValue().cityError
                        addressFormErrorsCityError = addressFormViewModelErrorsGetValue.getCityError();
                    }
            }
        }
        // Each write is guarded by the same mask that read its value. A null local here therefore
        // always means the model, its LiveData or the held value was null, never that the value
        // went unread.
        if ((dirtyFlags & 0x32L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.cityTi, addressFormViewModelCityGetValue);
        }
        // 0x20 is set only by invalidateAll, which the constructor calls after overwriting the
        // initial all-ones value. The text-change listeners are therefore attached on the first
        // pass and after later invalidations, not on model or value changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.cityTi, cityTitextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.streetAddressTi, streetAddressTitextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.zipTi, zipTitextAttrChanged);
        }
        // Error values are Integers. A new errors value updates all three inputs together, so each
        // input's error is replaced even when only one field's error changed.
        if ((dirtyFlags & 0x38L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.cityTi, addressFormErrorsCityError);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.streetAddressTi, addressFormViewModelErrorsAddressErrorGetValue);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.zipTi, addressFormViewModelErrorsZipCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.streetAddressTi, addressFormViewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.zipTi, addressFormViewModelZipCodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressFormViewModel.address
        flag 1 (0x2L): addressFormViewModel.city
        flag 2 (0x4L): addressFormViewModel.zipCode
        flag 3 (0x8L): addressFormViewModel.errors
        flag 4 (0x10L): addressFormViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
