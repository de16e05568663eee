/*
 * Implements the help center binding, which has no variables and no observed fields, so the dirty
 * flags only ever track a single full invalidation. The constructor resolves all views in one pass
 * through mapBindings, hands them to the parent in its parameter order and schedules a first
 * rebind. executeBindings then just clears the flags, because there are no expressions to
 * evaluate.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class FragmentHelpCenterBindingImpl extends FragmentHelpCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is left for the root, so
        // these 10 entries plus the root make up the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_center_header_tv, 1);
        sViewsWithIds.put(R.id.help_center_faq_cta, 2);
        sViewsWithIds.put(R.id.ic_faq_image, 3);
        sViewsWithIds.put(R.id.faq_header_text, 4);
        sViewsWithIds.put(R.id.help_center_email_cta, 5);
        sViewsWithIds.put(R.id.ic_email_image, 6);
        sViewsWithIds.put(R.id.email_us_header_text, 7);
        sViewsWithIds.put(R.id.help_center_call_cta, 8);
        sViewsWithIds.put(R.id.ic_phone_image, 9);
        sViewsWithIds.put(R.id.call_us_header_text, 10);
    }

    public FragmentHelpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHelpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: for example, callUsHeaderText
        // comes from slot 10 and helpCenterSection from slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the root's plain tag; setRootTag then associates this binding with the root view.
        this.helpCenterSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; hasPendingBindings reports true until executeBindings
                // sets the flags back to zero.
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
        // Returns false for every change because the parent was given zero local fields, so there
        // is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
