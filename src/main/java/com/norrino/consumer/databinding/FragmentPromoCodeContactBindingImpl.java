/*
 * Binds the promo code contact form to a PromoCodeViewModel through five LiveData slots: four text
 * fields and the error set. Model-to-view updates run in executeBindings. It takes a snapshot of
 * mDirtyFlags and refreshes only the blocks whose mask matches, re-registering each LiveData in
 * its slot. View-to-model updates run through the four InverseBindingListener fields, which
 * executeBindings attaches to the inputs on a full rebind. Until setViewModel is called, every
 * block binds null.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norrino.consumer.R;

/**
 * Binds the contact form. firstName, lastName, phoneNumber and email flow both ways between the inputs and the view
 * model, and errors flows one way into the inputs.
 */
public class FragmentPromoCodeContactBindingImpl extends FragmentPromoCodeContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are the indices the constructor reads from bindings. Index 0 is the root, so
        // eight ids need nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_view_your_price, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ti_email, 3);
        sViewsWithIds.put(R.id.ti_first_name, 4);
        sViewsWithIds.put(R.id.ti_last_name, 5);
        sViewsWithIds.put(R.id.ti_phone_number, 6);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tiFirstNametextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            //         is viewModel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiFirstName);
            // mViewModel is read when the text changes, not when the listener was attached, so
            // edits always reach the model current at that moment.
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            // With no view model, or a null firstName LiveData, the typed text is dropped and only
            // the input holds it.
            if (viewModel != null && viewModel.getFirstName() != null) {
                viewModel.getFirstName().setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiLastNametextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            //         is viewModel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiLastName);
            // Same rule as first name: a missing model or null lastName LiveData drops the edit.
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getLastName() != null) {
                viewModel.getLastName().setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiPhoneNumbertextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiPhoneNumber);
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            // A missing model or null phoneNumber LiveData drops the edit.
            if (viewModel != null && viewModel.getPhoneNumber() != null) {
                viewModel.getPhoneNumber().setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tiEmailtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.getText(tiEmail);
            com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
            // A missing model or null email LiveData drops the edit.
            if (viewModel != null && viewModel.getEmail() != null) {
                viewModel.getEmail().setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Bits 0x1-0x8: the four fields, 0x10: errors, 0x20: viewModel, 0x40: invalidateAll.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPromoCodeContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: the root at 0 and the eight ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPromoCodeContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field slots the parent keeps for observation. Slots 0 to 4
        // match the bits that onFieldChange sets.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[3]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[5]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every block mask includes it, so a full rebind refreshes
                // all five bindings and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is handled. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (com.norrino.consumer.BR.viewModel == variableId) {
            setViewModel((com.norrino.consumer.promocode.PromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.promocode.PromoCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 appears in every mask from 0x61 to 0x70 but is not 0x40 itself. A new model
            // therefore refreshes values and errors without re-attaching the listeners.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding about the new model, then schedules the rebind that
        // applies it.
        notifyPropertyChanged(com.norrino.consumer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-3 are the four fields, 4 is errors; LiveData changes arrive as BR._all.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == com.norrino.consumer.BR._all) {
            synchronized(this) {
                // For example, a change to email's LiveData arrives as slot 3 and sets 1 << 3 =
                // 0x8, which matches only the 0x68 mask. Returning true makes the base class
                // schedule the rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other slot, or a specific property id instead of BR._all, is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrino.consumer.promocode.PromoCodeViewModel viewModel = mViewModel;
        // 0x61 is the firstName bit 0x1 plus viewModel 0x20 plus full rebind 0x40. The 0x62, 0x64
        // and 0x68 masks do the same for the other three fields.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = viewModel != null ? viewModel.getFirstName() : null;
            // Swaps whatever slot 0 was observing for the current LiveData, and null drops the
            // observation. LiveData updates reach onFieldChange only while a lifecycle owner is
            // set on the binding.
            updateLiveDataRegistration(0, viewModelFirstName);
            // A null view model or a null field writes null text into the input.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiFirstName, viewModelFirstName != null ? viewModelFirstName.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = viewModel != null ? viewModel.getLastName() : null;
            updateLiveDataRegistration(1, viewModelLastName);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiLastName, viewModelLastName != null ? viewModelLastName.getValue() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = viewModel != null ? viewModel.getPhoneNumber() : null;
            updateLiveDataRegistration(2, viewModelPhoneNumber);
            // This is the same slot-and-text pattern as first name, using slot 2 and bit 0x4.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiPhoneNumber, viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
            updateLiveDataRegistration(3, viewModelEmail);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setText(this.tiEmail, viewModelEmail != null ? viewModelEmail.getValue() : null);
        }
        // 0x70 is the errors bit 0x10 plus 0x20 and 0x40. All four error texts come from one
        // FormErrors value, so they are rewritten together.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.lifecycle.LiveData<com.norrino.consumer.promocode.PromoCodeViewModel.FormErrors> viewModelErrors = viewModel != null ? viewModel.getErrors() : null;
            updateLiveDataRegistration(4, viewModelErrors);
            // A null FormErrors, from a missing model or an unset LiveData, passes null to every
            // setError call.
            com.norrino.consumer.promocode.PromoCodeViewModel.FormErrors viewModelErrorsGetValue = viewModelErrors != null ? viewModelErrors.getValue() : null;
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiFirstName, viewModelErrorsGetValue != null ? viewModelErrorsGetValue.getFirstNameError() : null);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiLastName, viewModelErrorsGetValue != null ? viewModelErrorsGetValue.getLastNameError() : null);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiPhoneNumber, viewModelErrorsGetValue != null ? viewModelErrorsGetValue.getPhoneNumberError() : null);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setError(this.tiEmail, viewModelErrorsGetValue != null ? viewModelErrorsGetValue.getEmailError() : null);
        }
        // Only a full rebind attaches the listeners; each reads mViewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {
            // Round trip for first name: typing fires tiFirstNametextAttrChanged, which sets
            // firstName. That change returns as slot 0 and bit 0x1, and the 0x61 block writes the
            // value back into the input.
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiFirstName, tiFirstNametextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiLastName, tiLastNametextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiPhoneNumber, tiPhoneNumbertextAttrChanged);
            com.norrino.consumer.utility.view.HATextInputBindingAdaptersKt.setTextChangeListener(this.tiEmail, tiEmailtextAttrChanged);
        }
    }
}
