/*
 * Concrete binding for the Pos member-option layout. Its only data-driven view is tvBestValue,
 * whose text is discountPercent formatted into a string resource. mapBindings fills nine slots:
 * the root at 0, tvBestValue found by tag at 1, and the seven ids in sViewsWithIds at 2 to 8.
 * setDiscountPercent and invalidateAll set bits in mDirtyFlags under the instance lock and request
 * a rebind. executeBindings snapshots and clears those bits, then rewrites the text when bit 0x1
 * or 0x2 was set.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class MembershipPosMemberOptionViewBindingImpl extends MembershipPosMemberOptionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is skipped here because tvBestValue is located by its tag, not by id.
        sViewsWithIds.put(R.id.rb_member, 2);
        sViewsWithIds.put(R.id.tv_member_title_shimmer, 3);
        sViewsWithIds.put(R.id.tv_member_title, 4);
        sViewsWithIds.put(R.id.tv_member_descr_shimmer, 5);
        sViewsWithIds.put(R.id.tv_member_descr, 6);
        sViewsWithIds.put(R.id.tv_price_shimmer, 7);
        sViewsWithIds.put(R.id.tv_member_price, 8);
    }

    public MembershipPosMemberOptionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, tvBestValue, and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MembershipPosMemberOptionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.belnomex.ui.components.ShimmerLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.belnomex.ui.components.ShimmerLayout) bindings[3]
            , (com.belnomex.ui.components.ShimmerLayout) bindings[7]
            );
        this.clMemberPrice.setTag(null);
        // Both views found by tag have those tags cleared after mapping, and the root then gets
        // this binding as its tag.
        this.tvBestValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the first executeBindings compute the text, even while
                // discountPercent is still null.
                mDirtyFlags = 0x2L;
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
        // 6 is the binding id of discountPercent
        if (6 == variableId) {
            // A non-String value here throws ClassCastException.
            setDiscountPercent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountPercent(@Nullable String DiscountPercent) {
        // The field is written before the flag, so the next executeBindings reads the new value.
        this.mDiscountPercent = DiscountPercent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that discountPercent changed; the view
        // itself waits for the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs after this point
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountPercent = mDiscountPercent;
        java.lang.String tvBestValueAndroidStringMembershipBestValueAngiKeyRedesignDiscountPercent = null;

        // Mask 0x3 covers discountPercent (0x1) and a full invalidate (0x2). For example,
        // setDiscountPercent("20") sets 0x1; 0x1 & 0x3 is nonzero, so the resource string is
        // formatted with "20". A null value is passed to String.format as is.
        if ((dirtyFlags & 0x3L) != 0) {
            tvBestValueAndroidStringMembershipBestValueAngiKeyRedesignDiscountPercent = java.lang.String.format(tvBestValue.getResources().getString(R.string.membership_best_value_angi_key_redesign), discountPercent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestValue, tvBestValueAndroidStringMembershipBestValueAngiKeyRedesignDiscountPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountPercent
        flag 1 (0x2L): null
    flag mapping end*/
}
