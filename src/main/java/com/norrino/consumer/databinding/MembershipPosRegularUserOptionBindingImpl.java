/*
 * Builds the regular-user option binding by locating its views, handing them to the parent
 * constructor and scheduling a first pass. No variables are bound, so the dirty-flag cycle only
 * sets one bit and clears it again.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrino.consumer.R;

public class MembershipPosRegularUserOptionBindingImpl extends MembershipPosRegularUserOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings fills; slot 0 holds
        // the root, which becomes clRegularPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_regular, 1);
        sViewsWithIds.put(R.id.tv_regular_title_shimmer, 2);
        sViewsWithIds.put(R.id.tv_regular_title, 3);
        sViewsWithIds.put(R.id.tv_best_value, 4);
        sViewsWithIds.put(R.id.tv_price_shimmer, 5);
        sViewsWithIds.put(R.id.tv_regular_price, 6);
    }

    public MembershipPosRegularUserOptionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MembershipPosRegularUserOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, e.g. tvBestValue comes from slot 4 and
        // tvRegularTitleShimmer from slot 2, so each cast must follow the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.belnomex.ui.components.ShimmerLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.belnomex.ui.components.ShimmerLayout) bindings[2]
            );
        this.clRegularPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // No variable fields exist here, so nothing is stored for any id.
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
            // With nothing bound, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
