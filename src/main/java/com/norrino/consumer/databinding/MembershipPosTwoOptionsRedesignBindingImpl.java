/*
 * Concrete binding for membership_pos_two_options_redesign that pushes mDiscountPercent into
 * memberPriceOption. Pending work is a bit mask in mDirtyFlags: setDiscountPercent ORs in 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings then snapshots and clears the
 * mask under the object's lock and calls memberPriceOption.setDiscountPercent if either bit was
 * set. The constructor maps the layout's six views into an array by slot and ends with
 * invalidateAll, so the first binding pass always runs.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MembershipPosTwoOptionsRedesignBindingImpl extends MembershipPosTwoOptionsRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 and 1 (root and
        // memberPriceOption) are absent because those views are matched by their layout tags,
        // which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrino.consumer.R.id.title_shimmer, 2);
        sViewsWithIds.put(com.norrino.consumer.R.id.tv_pos_title, 3);
        sViewsWithIds.put(com.norrino.consumer.R.id.tv_pos_subtitle, 4);
        sViewsWithIds.put(com.norrino.consumer.R.id.regular_price_option, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MembershipPosTwoOptionsRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MembershipPosTwoOptionsRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match sViewsWithIds: 5 is regularPriceOption, 4 the subtitle,
        // 3 the title and 2 the shimmer.
        super(bindingComponent, root, 0
            , (com.norrino.consumer.membershippos.MembershipPOSMemberOptionRedesign) bindings[1]
            , (com.norrino.consumer.membershippos.MembershipPOSRegularOption) bindings[5]
            , (com.belnomex.ui.components.ShimmerLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberPriceOption.setTag(null);
        // Stores this binding on the root view so a later lookup for the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the discount is still
                // applied because executeBindings tests the combined mask 0x3.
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
        // 6 is the discountPercent variable id, the same one passed to notifyPropertyChanged; any
        // other id returns false to tell the caller this layout has no such variable.
        if (6 == variableId) {
            // A non-String value throws ClassCastException here.
            setDiscountPercent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscountPercent(@Nullable java.lang.String DiscountPercent) {
        this.mDiscountPercent = DiscountPercent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 hear about the change before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter call during this pass sets a fresh bit for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String discountPercent = mDiscountPercent;
        // Example: after only setDiscountPercent, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
        // the value is pushed; a pass with no changes sees 0 and does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            this.memberPriceOption.setDiscountPercent(discountPercent);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountPercent
        flag 1 (0x2L): null
    flag mapping end*/
}
