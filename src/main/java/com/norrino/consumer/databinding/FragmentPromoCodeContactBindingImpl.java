package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norrino.consumer.R;

/**
 * Concrete binding of fragment_promo_code_contact. The layout binds no expressions, so setting viewModel only stores it.
 */
public class FragmentPromoCodeContactBindingImpl extends FragmentPromoCodeContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPromoCodeContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPromoCodeContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in the layout is bound to an expression.
    }
}
