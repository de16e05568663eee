/*
 * Keeps two text inputs, for first and last name, in two-way sync with the view model's firstName
 * and lastName LiveData, and shows each field's error taken from the view model's errors LiveData.
 * setViewModel, invalidateAll and the three LiveData observers each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then consumes those bits and refreshes only the affected
 * inputs. The two inverse listeners copy whatever the user types back into the matching LiveData.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class FragmentOnboardingV2NameEntryBindingImpl extends FragmentOnboardingV2NameEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are views with ids but no bound values. Slots 0, 1 and 2 (root, first name
        // and last name) are not in this map.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.personal_details_heading, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
        sViewsWithIds.put(R.id.btn_next_wide, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Copies the first-name input's text into viewModel.firstName whenever that text changes. If
     * there is no view model, or its LiveData is null, the text is dropped.
     */
    private InverseBindingListener tiFirstNametextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstName()
            //         is tiFirstName.getText()
            java.lang.String tiFirstNameTextValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiFirstName);
            // viewModel
            com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
            // viewModel.getFirstName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            if (viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    // This write also triggers the firstName observer, which sets flag 0x2 for the
                    // next pass.
                    viewModelFirstName.setValue(tiFirstNameTextValue);
                }
            }
        }
    };
    /**
     * Copies the last-name input's text into viewModel.lastName; it uses the same null rules as
     * the first-name listener.
     */
    private InverseBindingListener tiLastNametextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLastName()
            //         is tiLastName.getText()
            java.lang.String tiLastNameTextValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiLastName);
            // viewModel
            com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
            // viewModel.getLastName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            if (viewModel != null) {
                viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(tiLastNameTextValue);
                }
            }
        }
    };

    public FragmentOnboardingV2NameEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingV2NameEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 watched LiveData fields: 0 is lastName, 1 is firstName and 2 is errors. The slots are
        // ordered to match the parent constructor's parameters, so their indices are not in
        // sequence.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiFirstName.setTag(null);
        // Clears the tags on the mapped root and on both inputs.
        this.tiLastName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which sets text, errors and both change listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh, because it is inside every mask used in
                // executeBindings (0x19, 0x1a and 0x1c).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means at least one change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 appears in 0x19, 0x1a and 0x1c, so a new view model makes the next pass re-read
            // all three LiveData and re-register their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the order used in executeBindings: 0 is lastName, 1 is firstName
        // and 2 is errors. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // Only the _all field id counts as a change; anything else returns false without setting a
        // flag.
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> ViewModelErrors, int fieldId) {
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a change that arrives mid-pass is kept
            // for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstNameGetValue = null;
        java.lang.Integer viewModelErrorsFormErrorsLastNameError = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.Integer viewModelErrorsFormErrorsFirstNameError = null;
        androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> viewModelErrors = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors viewModelErrorsFormErrors = null;

        // 0x1f covers all five flags; if none is set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is lastName, view model and full rebind. For example, a lastName change sets
            // 0x1: only this branch and the final setText on tiLastName run, because 0x1 & 0x1a
            // and 0x1 & 0x1c are both 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    // Moves the field 0 observer to the current lastName LiveData; with no view
                    // model, null is passed here.
                    updateLiveDataRegistration(0, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            // 0x1a is firstName, view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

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
            // 0x1c is errors, view model and full rebind. One errors change refreshes both inputs'
            // errors together.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errors
                        viewModelErrors = viewModel.getErrors();
                    }
                    updateLiveDataRegistration(2, viewModelErrors);


                    if (viewModelErrors != null) {
                        // read viewModel.errors.getValue()
                        viewModelErrorsFormErrors = viewModelErrors.getValue();
                    }


                    // When there is no FormErrors value, both error Integers stay null and are
                    // passed to setError as null.
                    if (viewModelErrorsFormErrors != null) {
                        // read viewModel.errors.getValue().lastNameError
                        viewModelErrorsFormErrorsLastNameError = viewModelErrorsFormErrors.getLastNameError();
                        // read viewModel.errors.getValue().firstNameError
                        viewModelErrorsFormErrorsFirstNameError = viewModelErrorsFormErrors.getFirstNameError();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiFirstName, viewModelFirstNameGetValue);
        }
        // Only invalidateAll sets 0x10, so both listeners are attached on the first bind and on
        // each full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiFirstName, tiFirstNametextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiLastName, tiLastNametextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiFirstName, viewModelErrorsFormErrorsFirstNameError);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiLastName, viewModelErrorsFormErrorsLastNameError);
        }
        // Uses the same mask as the lastName read, so tiLastName is written only when its value
        // was just re-read; it comes last but does not depend on the earlier steps.
        if ((dirtyFlags & 0x19L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiLastName, viewModelLastNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastName
        flag 1 (0x2L): viewModel.firstName
        flag 2 (0x4L): viewModel.errors
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
