/*
 * Keeps the password entry screen and its view model in sync in both directions. The model's
 * password text and its password error flow into the tiPassword input, and text the user types
 * flows back into the model's password LiveData. Each change sets a bit in mDirtyFlags and calls
 * requestRebind: 0x1 for the password value, 0x2 for the errors value, 0x4 for a new view model
 * and 0x8 for a full refresh. executeBindings later takes and clears those bits and updates only
 * the parts they cover. The two LiveData sources are watched through local field slots 0 and 1,
 * which onFieldChange maps back to flag bits, and every other view is only handed to the
 * superclass as a reference.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class FragmentOnboardingV2PasswordEntryBindingImpl extends FragmentOnboardingV2PasswordEntryBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills; slots 2 to 13 come from
     * here, while slot 0 (the root) and slot 1 (tiPassword) are not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tv_uppercase, 3);
        sViewsWithIds.put(R.id.tv_one_number, 4);
        sViewsWithIds.put(R.id.tv_one_special_character, 5);
        sViewsWithIds.put(R.id.tv_10_characters, 6);
        sViewsWithIds.put(R.id.tv_no_more_than, 7);
        sViewsWithIds.put(R.id.cb_marketing_opt_in, 8);
        sViewsWithIds.put(R.id.cb_membership_agreement, 9);
        sViewsWithIds.put(R.id.tv_view_agreement, 10);
        sViewsWithIds.put(R.id.tv_agreement_error, 11);
        sViewsWithIds.put(R.id.btn_sign_up_wide, 12);
        sViewsWithIds.put(R.id.btn_sign_up, 13);
    }
    /**
     * Root ConstraintLayout from slot 0; it receives no bound values and is kept so the
     * constructor can clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes the password typed into tiPassword back to viewModel.getPassword()
    private InverseBindingListener tiPasswordtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the input reports a text change: the text is read through the adapter's
            // getText and stored with setValue, which LiveData only allows on the main thread. If
            // no view model is set, or its password LiveData is null, the typed text is dropped.
            // While slot 0 observes that LiveData, the setValue call sets flag 0x1, so the next
            // pass writes the same value back into tiPassword.
            String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiPassword);
            // viewModel
            com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentOnboardingV2PasswordEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per view from index 0 to 13; mapBindings
        // fills it from the view tree before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingV2PasswordEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field slots, matching the password LiveData (slot 0) and
        // the errors LiveData (slot 1) registered in executeBindings; each cast assumes its slot
        // holds the view type given here and throws ClassCastException otherwise.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (com.norrino.consumer.utility.view.HAPasswordTextInput) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiPassword.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which installs the text listener and shows the initial text
        // and error.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8 rather than ORing it in, and also replaces the all-ones
        // starting value of mDirtyFlags. This is still a full pass because both masks used in
        // executeBindings, 0xd and 0xe, contain 0x8, and only this bit installs the text change
        // listener.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet consumed a change.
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
        // Only variable id 13 is accepted and routed to setViewModel, where a value of the wrong
        // type fails at the cast. Any other id leaves the binding untouched and returns false, so
        // the caller can tell it was not applied.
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
        // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads the password and the errors
        // from the new model and re-registers both observers, dropping those on the previous
        // model. It does not reinstall the listener, which needs 0x8.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData in slot 0 or 1 changes; true means a bit was set and a
        // rebind is wanted, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 marks the password value dirty; other field ids leave the flags unchanged
        // and return false.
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
        // Same rule for the errors LiveData, which sets bit 0x2.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> viewModelErrors = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.Integer viewModelErrorsValuePasswordError = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors viewModelErrorsValue = null;

        // Worked case: a password update leaves 0x1, which matches 0xd but not 0xe, so only the
        // text is re-read and set. An errors update leaves 0x2, which matches only 0xe. A new view
        // model (0x4) or a full refresh (0x8) matches both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Called even with null, so that when the view model or its LiveData is gone
                    // or replaced, the old observer in slot 0 is removed; a null anywhere on the
                    // chain leaves the text null.
                    updateLiveDataRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.getPassword().getValue()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrors()
                        viewModelErrors = viewModel.getErrors();
                    }
                    // Same for slot 1; a null view model, errors LiveData or errors value passes a
                    // null password error to setError below.
                    updateLiveDataRegistration(1, viewModelErrors);


                    if (viewModelErrors != null) {
                        // read viewModel.getErrors().getValue()
                        viewModelErrorsValue = viewModelErrors.getValue();
                    }


                    if (viewModelErrorsValue != null) {
                        // read viewModel.getErrors().getValue().getPasswordError()
                        viewModelErrorsValuePasswordError = viewModelErrorsValue.getPasswordError();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiPassword, viewModelPasswordGet);
        }
        // Only the full-refresh bit installs the text change listener, so it is set after
        // construction or invalidateAll and not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiPassword, tiPasswordtextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiPassword, viewModelErrorsValuePasswordError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.errors
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
