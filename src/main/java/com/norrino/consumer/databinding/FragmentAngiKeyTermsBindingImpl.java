/*
 * Wires the views of its layout to typed fields and keeps a view model that no view reads. The
 * constructor maps the root into a ten-slot array, hands slots 1 to 9 to the parent class,
 * attaches the binding to the root and calls invalidateAll. setVariable and setViewModel only
 * record the model and raise bit 0x1, while invalidateAll sets 0x2 and schedules a rebind.
 * executeBindings then clears every bit, and hasPendingBindings reports true until it does.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norrino.consumer.R;

/**
 * Concrete binding of fragment_angi_key_terms. The layout binds no expressions, so setting viewModel only stores it.
 */
public class FragmentAngiKeyTermsBindingImpl extends FragmentAngiKeyTermsBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand beyond the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is the root, so the
        // numbers start at 1 and the array passed to mapBindings has 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.get_started, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.mainView, 3);
        sViewsWithIds.put(R.id.save20_heading, 4);
        sViewsWithIds.put(R.id.save20_icon, 5);
        sViewsWithIds.put(R.id.saving20_body, 6);
        sViewsWithIds.put(R.id.your_happiness_body, 7);
        sViewsWithIds.put(R.id.your_happiness_heading, 8);
        sViewsWithIds.put(R.id.your_happiness_icon, 9);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAngiKeyTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAngiKeyTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and setRootTag now attaches this binding to the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. No
                // update is lost because executeBindings binds nothing.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // fails the cast with ClassCastException.
        if (com.norrino.consumer.BR.viewModel == variableId) {
            setViewModel((com.norrino.consumer.angikey.AngiKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norrino.consumer.angikey.AngiKeyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks a pending change but schedules no rebind, so hasPendingBindings stays true
            // until executeBindings next runs.
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent gets a local field count of 0, so nothing is observed and no change is
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is all a rebind does here, and it is what makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }
}
