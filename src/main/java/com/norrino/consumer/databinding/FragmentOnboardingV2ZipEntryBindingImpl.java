/*
 * Keeps the zip code entry screen and its view model in sync in both directions. The model's zip
 * text and zip error flow into inputZipCode, and typed text flows back into the model's zip
 * LiveData. Changes set bits in mDirtyFlags: 0x1 for the zip value, 0x2 for the errors value, 0x4
 * for a new view model and 0x8 for a full refresh. Each change then requests a rebind, and
 * executeBindings consumes the bits and touches only the affected calls. The zip and errors
 * LiveData are watched through local field slots 0 and 1.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class FragmentOnboardingV2ZipEntryBindingImpl extends FragmentOnboardingV2ZipEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 2 to 5 of the bindings array; slot 0 (the root) and slot 1 (inputZipCode) are
     * not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tv_nice_to_meet_you, 3);
        sViewsWithIds.put(R.id.btn_next_wide, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    /**
     * Root from slot 0, kept only so the constructor can clear its tag; nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes the zip typed into inputZipCode back to viewModel.getZip()
    private InverseBindingListener inputZipCodetextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the input's current text into the zip LiveData with setValue, which LiveData
            // only allows on the main thread; with no view model or a null zip LiveData the text
            // is discarded. While slot 0 is observing, that write sets flag 0x1 and the value is
            // pushed back into inputZipCode on the next pass.
            String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(inputZipCode);
            // viewModel
            com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
            // viewModel.getZip()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelZip = viewModel.getZip();

                if (viewModelZip != null) {
                    viewModelZip.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentOnboardingV2ZipEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, indices 0 to 5, matching the highest slot used by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingV2ZipEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: zip LiveData in slot 0 and errors LiveData in slot 1; each cast
        // throws ClassCastException if its slot holds another view type.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.inputZipCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x8, discarding any other pending bits and the all-ones initial
                // value; 0x8 alone still refreshes everything because 0xd and 0xe both contain it.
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
        // Variable id 13 is the only one handled; any other id returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x4 matches both 0xd and 0xe, so the zip text and zip error are re-read from the new
        // model and both observers move to its LiveData, but the listener is not reinstalled.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change in observed slot 0 or 1 to a dirty bit; other slots return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZip, int fieldId) {
        // Only fieldId 0 counts as a zip change; anything else returns false without touching the
        // flags.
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
    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> ViewModelErrors, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as an errors change and sets bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change arriving during this pass is
        // kept for the next pass rather than erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZipGet = null;
        androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> viewModelErrors = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZip = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
        java.lang.Integer viewModelErrorsValueZipError = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors viewModelErrorsValue = null;

        // Example: a typed zip that reaches the LiveData leaves 0x1, which matches 0xd only, so
        // setText runs and setError does not. A new error value leaves 0x2, which matches only
        // 0xe.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getZip()
                        viewModelZip = viewModel.getZip();
                    }
                    // Registering null drops the observer left on a previous view model's zip
                    // LiveData; with any null on the chain the text passed on stays null.
                    updateLiveDataRegistration(0, viewModelZip);


                    if (viewModelZip != null) {
                        // read viewModel.getZip().getValue()
                        viewModelZipGet = viewModelZip.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrors()
                        viewModelErrors = viewModel.getErrors();
                    }
                    // Likewise for the errors slot; a null view model, errors LiveData or errors
                    // value sends a null zip error to setError.
                    updateLiveDataRegistration(1, viewModelErrors);


                    if (viewModelErrors != null) {
                        // read viewModel.getErrors().getValue()
                        viewModelErrorsValue = viewModelErrors.getValue();
                    }


                    if (viewModelErrorsValue != null) {
                        // read viewModel.getErrors().getValue().getZipError()
                        viewModelErrorsValueZipError = viewModelErrorsValue.getZipError();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.inputZipCode, viewModelZipGet);
        }
        // The listener is installed only on the full-refresh bit, which invalidateAll sets after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.inputZipCode, inputZipCodetextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.inputZipCode, viewModelErrorsValueZipError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.zip
        flag 1 (0x2L): viewModel.errors
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
