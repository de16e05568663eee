/*
 * Keeps the email-entry screen's text input and the view model's email LiveData in step both ways,
 * and shows the view model's email error on that input. Changes come in through setViewModel,
 * invalidateAll or a watched LiveData, and each one sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits, re-reads only the values whose bits
 * are set and pushes them into the input. Edits made by the user go the other way through
 * tiEmailtextAttrChanged, which writes the input's text back into the email LiveData.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class FragmentOnboardingV2EmailEntryBindingImpl extends FragmentOnboardingV2EmailEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array; slots 2 to 5 hold plain views with
        // no bound values. Slot 0 (the root) and slot 1 (the email input) are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tv_focus_area, 3);
        sViewsWithIds.put(R.id.btn_next_wide, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the email input's text changes and copies that text into viewModel.email, so the
     * view model holds what the user typed.
     */
    private InverseBindingListener tiEmailtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is tiEmail.getText()
            java.lang.String tiEmailTextValue = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiEmail);
            // viewModel
            com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
            // viewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // With no view model, or a view model whose email LiveData is null, the typed text is
            // dropped and nothing is written.
            if (viewModel != null) {
                viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // LiveData.setValue must run on the main thread. This write also fires the
                    // email observer registered in executeBindings, which sets flag 0x1.
                    viewModelEmail.setValue(tiEmailTextValue);
                }
            }
        }
    };

    public FragmentOnboardingV2EmailEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 through 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingV2EmailEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData fields this binding watches: local field 0 is email and 1 is
        // errors, matching the cases in onFieldChange. The array slots are passed in the parent
        // constructor's parameter order, not in index order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the email input once their views have been mapped.
        this.mboundView0.setTag(null);
        this.tiEmail.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the text, the error and the change listener are all
        // set before the screen is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8 alone. The masks 0xd and 0xe both include 0x8, so the
                // next pass re-reads every value and also reinstalls the text change listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts; any other id leaves the state unchanged
        // and returns false.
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
            // Flag 0x4 makes the next pass re-read both email and errors from the new view model,
            // because 0x4 is inside both 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change to its handler by local field id: 0 is email and 1 is errors.
        // An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrors((androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Only the _all field id, meaning the LiveData value itself changed, marks the email
        // dirty; other ids return false.
        if (fieldId == com.norrino.consumer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrors(androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> ViewModelErrors, int fieldId) {
        if (fieldId == com.norrino.consumer.BR._all) {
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
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors> ViewModelErrors = null;
        java.lang.Integer viewModelErrorsVGetValueEmailError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel.FormErrors viewModelErrorsVGetValue = null;

        // 0xf covers all four flags, so this block is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is email, view model and full rebind. For example, an email change sets only
            // 0x1: 0x1 & 0xd is non-zero, so the text is refreshed, but 0x1 & 0xe is 0, so the
            // error is left as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Moves the local field 0 observer to the current email LiveData. With a null
                    // view model, null is passed here and no email value is read.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0xe is errors, view model and full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errors
                        ViewModelErrors = viewModel.getErrors();
                    }
                    updateLiveDataRegistration(1, ViewModelErrors);


                    if (ViewModelErrors != null) {
                        // read viewModel.errors.getValue()
                        viewModelErrorsVGetValue = ViewModelErrors.getValue();
                    }


                    // When the errors LiveData or its value is null, the error stays null and null
                    // is handed to setError.
                    if (viewModelErrorsVGetValue != null) {
                        // read viewModel.errors.getValue().emailError
                        viewModelErrorsVGetValueEmailError = viewModelErrorsVGetValue.getEmailError();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiEmail, viewModelEmailGetValue);
        }
        // Only invalidateAll sets 0x8, so the text change listener is attached on the first bind
        // and on each full invalidate, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiEmail, tiEmailtextAttrChanged);
        }
        // Uses the same mask as the read above, so setError only runs when the error value was
        // just re-read.
        if ((dirtyFlags & 0xeL) != 0) {

            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiEmail, viewModelErrorsVGetValueEmailError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.errors
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
