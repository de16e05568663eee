/*
 * Concrete binding for the member option layout, holding a container, a radio button and four text
 * views. The constructor maps the root into a seven-slot array, passes slots 1 to 6 to the parent
 * in sViewsWithIds order, attaches the binding to the root and calls invalidateAll. The layout has
 * no variables or observed fields. Its only state is the 0x1 dirty bit, which executeBindings
 * clears. Any text or checked state comes from code outside this binding.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norrino.consumer.R;

/**
 * Concrete binding of membership_angi_key_member_option. The layout binds no expressions.
 */
public class MembershipAngiKeyMemberOptionBindingImpl extends MembershipAngiKeyMemberOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are the indices the constructor reads from bindings. Slot 0 is the root, so
        // six ids need seven slots.
        sViewsWithIds.put(R.id.cl_member_price, 1);
        sViewsWithIds.put(R.id.rb_member, 2);
        sViewsWithIds.put(R.id.tv_best_value, 3);
        sViewsWithIds.put(R.id.tv_member_descr, 4);
        sViewsWithIds.put(R.id.tv_member_price, 5);
        sViewsWithIds.put(R.id.tv_member_title, 6);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MembershipAngiKeyMemberOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the root slot and the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MembershipAngiKeyMemberOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the parent observes nothing for this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and setRootTag now stores this binding on the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses. It marks a pending rebind.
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
        // The layout declares no variables, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a rebind does, and it makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }
}
