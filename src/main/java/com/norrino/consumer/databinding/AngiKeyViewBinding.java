/*
 * Gives typed access to the subtitle text and to the member and regular price option views of the
 * angi_key_view layout, through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in the library's bind with
 * that layout id. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The class is abstract, so callers get instances
 * only through these static methods.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.payapro.view.MembershipAngiKeyMemberOption;
import com.norrino.consumer.payapro.view.MembershipAngiKeyRegularOption;

public abstract class AngiKeyViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView angiKeySubtitle;

    @NonNull
    public final MembershipAngiKeyMemberOption memberPriceOption;

    @NonNull
    public final MembershipAngiKeyRegularOption regularPriceOption;

    /**
     * For subclasses: passes the binding component, the root view and the count of observed local
     * fields to ViewDataBinding, then keeps the three child views it is handed.
     */
    protected AngiKeyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView angiKeySubtitle, MembershipAngiKeyMemberOption memberPriceOption,
            MembershipAngiKeyRegularOption regularPriceOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.angiKeySubtitle = angiKeySubtitle;
        this.memberPriceOption = memberPriceOption;
        this.regularPriceOption = regularPriceOption;
    }

    @NonNull
    public static AngiKeyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AngiKeyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies layout parameters, and attachToRoot decides whether the
        // inflated view is added to it.
        return ViewDataBinding.<AngiKeyViewBinding>inflateInternal(inflater, R.layout.angi_key_view, root, attachToRoot, component);
    }

    @NonNull
    public static AngiKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AngiKeyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return the view unattached and without layout parameters taken
        // from a parent.
        return ViewDataBinding.<AngiKeyViewBinding>inflateInternal(inflater, R.layout.angi_key_view, null, false, component);
    }

    public static AngiKeyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AngiKeyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for this view, and the result is
        // cast to this type.
        return (AngiKeyViewBinding)bind(component, view, R.layout.angi_key_view);
    }
}
