/*
 * Keeps three text inputs for address, city and zip in step with a PromoCodeViewModel's LiveData
 * in both directions, and shows per-field error values taken from the view model's errors
 * LiveData. Each pending change is one bit in mDirtyFlags: 0x1 zip, 0x2 city, 0x4 address, 0x8
 * errors, 0x10 a new view model, and 0x20 a full invalidation. Setters and LiveData callbacks set
 * bits and request a rebind. executeBindings then takes and clears the bits under the lock, reads
 * only the affected values, re-registers observers and pushes the values to the views. User edits
 * flow back through the three inverse listeners, which write the input's text into the matching
 * MutableLiveData.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPromoCodeAddressBindingImpl extends FragmentPromoCodeAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slot in the bindings array.
        // These slots match the indexes cast in the private constructor, for example slot 4 as the
        // ScrollView and slot 7 as the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrino.consumer.R.id.content, 4);
        sViewsWithIds.put(com.norrino.consumer.R.id.discount_banner, 5);
        sViewsWithIds.put(com.norrino.consumer.R.id.personal_details_heading, 6);
        sViewsWithIds.put(com.norrino.consumer.R.id.btn_continue, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tiAddresstextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the address input's text changes and copies that text into viewModel.address.
        // It does nothing when there is no view model or its address LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.getValue()
            //         is viewModel.address.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiAddress);
            // localize variables for thread safety
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            // viewModel.address
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;


            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between this null check and its use.
            if (viewModel != null) {


                viewModelAddress = viewModel.getAddress();
                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    // setValue notifies this binding's observer at slot 2, which marks bit 0x4 and
                    // schedules a rebind. LiveData requires setValue to be called on the main
                    // thread.
                    viewModelAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the address listener, but it writes the city input's text into viewModel.city.
     */
    private androidx.databinding.InverseBindingListener tiCitytextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.getValue()
            //         is viewModel.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiCity);
            // localize variables for thread safety
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            // viewModel.city
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;


            if (viewModel != null) {


                viewModelCity = viewModel.getCity();
                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {

                    viewModelCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the address listener, but it writes the zip input's text into viewModel.zip.
     */
    private androidx.databinding.InverseBindingListener tiZiptextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zip.getValue()
            //         is viewModel.zip.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiZip);
            // localize variables for thread safety
            // viewModel
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            // viewModel.zip != null
            boolean viewModelZipJavaLangObjectNull = false;
            // viewModel.zip
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = null;


            if (viewModel != null) {


                viewModelZip = viewModel.getZip();
                viewModelZipJavaLangObjectNull = (viewModelZip) != (null);
                if (viewModelZipJavaLangObjectNull) {

                    viewModelZip.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Measure
    private long mDirtyFlags = -1;

    public FragmentPromoCodeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slots 1 to 3 are the three text inputs, and slots 4 to 7 come
        // from sViewsWithIds, which gives 8 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPromoCodeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 zip, 1 city, 2 address and 3 errors.
        // updateLiveDataRegistration and onFieldChange use the same numbering.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
                , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
                , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiAddress.setTag(null);
        this.tiCity.setTag(null);
        this.tiZip.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings runs every branch, including the one that
        // attaches the text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit instead of ORing it in, which is enough because every mask in
            // executeBindings (0x31, 0x32, 0x34, 0x38, 0x3f) contains 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the id for the viewModel variable, the same id passed to notifyPropertyChanged.
        // For any other id the method returns false, telling the caller this layout has no such
        // variable.
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.promocode.PromoCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.promocode.PromoCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every per-field mask, so a new view model re-reads and re-registers
            // all four LiveData. It does not re-attach the text listeners, since that needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true means a bit
        // was set and a rebind should follow, while an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelZip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.promocode.PromoCodeViewModel.FormErrors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelZip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZip, int fieldId) {
        // Only the _all field id marks the zip bit dirty; any other field id is ignored and
        // returns false.
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.promocode.PromoCodeViewModel.FormErrors> ViewModelErrors, int fieldId) {
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field ref list
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelZipGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.LiveData<com.norrino.consumer.promocode.PromoCodeViewModel.FormErrors> viewModelErrors = null;
        java.lang.String viewModelAddressGetValue = null;
        com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
        java.lang.Integer viewModelErrorsGetValueCityError = null;
        java.lang.Integer viewModelErrorsGetValueZipError = null;
        java.lang.Integer viewModelErrorsGetValueAddressError = null;
        java.lang.String viewModelCityGetValue = null;
        com.norrino.consumer.promocode.PromoCodeViewModel.FormErrors viewModelErrorsGetValue = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, if only zip changed, the flags are 0x1: 0x1 & 0x31 is nonzero, so zip
            // is read, while 0x1 & 0x32 is 0, so city is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zip
                        viewModelZip = viewModel.getZip();
                    }
                    // This runs even when viewModelZip is null, so slot 0 always follows the
                    // current view model's zip LiveData.
                    updateLiveDataRegistration(0, viewModelZip);


                if (viewModelZip != null) {
                    // read viewModel.zip.getValue()
                    viewModelZipGetValue = viewModelZip.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(1, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.getValue()
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(2, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errors
                        viewModelErrors = viewModel.getErrors();
                    }
                    updateLiveDataRegistration(3, viewModelErrors);


                if (viewModelErrors != null) {
                    // read viewModel.errors.getValue()
                    viewModelErrorsGetValue = viewModelErrors.getValue();
                }


                // When either the errors LiveData or its value is null, all three error Integers
                // stay null and are passed to setError as null.
                if (viewModelErrorsGetValue != null) {
                    // read viewModel.errors.getValue().cityError
                    viewModelErrorsGetValueCityError = viewModelErrorsGetValue.getCityError();
                    // read viewModel.errors.getValue().zipError
                    viewModelErrorsGetValueZipError = viewModelErrorsGetValue.getZipError();
                    // read viewModel.errors.getValue().addressError
                    viewModelErrorsGetValueAddressError = viewModelErrorsGetValue.getAddressError();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Each view update uses the same mask as its read, so a view is only written when its
            // value was recomputed in this pass.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are attached only on a full invalidation (0x20), not on each data
            // change.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiAddress, tiAddresstextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiCity, tiCitytextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiZip, tiZiptextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A change to the errors LiveData or to the view model rewrites all three errors
            // together, because they share one FormErrors value.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiAddress, viewModelErrorsGetValueAddressError);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiCity, viewModelErrorsGetValueCityError);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiZip, viewModelErrorsGetValueZipError);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs only when city or the view model changed, or on a full invalidation.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiCity, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs only when zip or the view model changed, or on a full invalidation.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiZip, viewModelZipGetValue);
        }
    }
}
