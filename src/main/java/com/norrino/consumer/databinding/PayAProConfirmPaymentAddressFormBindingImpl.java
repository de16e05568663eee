/*
 * Concrete binding for the address-form layout. It collects the tagged views into an array, passes
 * them to the parent's fields, and then follows ViewDataBinding's dirty-flag cycle. The layout
 * declares no variables or observed fields, so the only state the rebind cycle changes is the
 * dirty flag.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrino.consumer.R;

public class PayAProConfirmPaymentAddressFormBindingImpl extends PayAProConfirmPaymentAddressFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child ID to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root, which is cast to ConstraintLayout in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.street_address_ti, 1);
        sViewsWithIds.put(R.id.city_ti, 2);
        sViewsWithIds.put(R.id.zip_container, 3);
        sViewsWithIds.put(R.id.state_ti, 4);
        sViewsWithIds.put(R.id.zip_ti, 5);
        sViewsWithIds.put(R.id.address_focusable_view, 6);
        sViewsWithIds.put(R.id.divider_payment_options, 7);
    }

    public PayAProConfirmPaymentAddressFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus the seven IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayAProConfirmPaymentAddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing here is observed. The array slots are
        // passed in the parent constructor's order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[4]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.norrino.consumer.utility.view.HATextInput) bindings[5]
            );
        // Clears the tag left on the root for mapping; setRootTag then ties the root view to this
        // binding.
        this.paymentAddressFormContainer.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so an initial executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, which is the state that makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x1. Access
     * goes through synchronized(this), because the flags can be set on one thread and cleared
     * during the rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
