/*
 * Declares the typed view references and the view model slot of the contact details screen, whose
 * layout includes the contact info form as a nested binding. Every inflate and bind overload
 * routes through ViewDataBinding with the contact_fragment layout id and a binding component. When
 * none is given, DataBindingUtil's default component is used. The concrete subclass supplies
 * setViewModel and the binding logic, and getViewModel reads back whatever that setter last
 * stored.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.view.contact.ContactViewModel;
import com.norrino.consumer.utility.view.SpinnerButtonPrimary;

public abstract class ContactFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contactConstraintLayout;

    /**
     * A binding for the included form layout, not a view; the subclass forwards this screen's view
     * model to it.
     */
    @NonNull
    public final ContactInfoFormBinding contactInfoForm;

    @NonNull
    public final AppCompatTextView contactInfoHeaderTv;

    @NonNull
    public final AppCompatTextView contactInfoSubHeaderTv;

    @NonNull
    public final AppCompatTextView contactInfoTermsAndConditions;

    @NonNull
    public final SpinnerButtonPrimary contactInfoViewProsButton;

    @NonNull
    public final ScrollView projectAddressRoot;

    @Bindable
    protected ContactViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks by local
     * id.
     */
    protected ContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contactConstraintLayout, ContactInfoFormBinding contactInfoForm,
            AppCompatTextView contactInfoHeaderTv, AppCompatTextView contactInfoSubHeaderTv,
            AppCompatTextView contactInfoTermsAndConditions,
            SpinnerButtonPrimary contactInfoViewProsButton, ScrollView projectAddressRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactConstraintLayout = contactConstraintLayout;
        this.contactInfoForm = contactInfoForm;
        this.contactInfoHeaderTv = contactInfoHeaderTv;
        this.contactInfoSubHeaderTv = contactInfoSubHeaderTv;
        this.contactInfoTermsAndConditions = contactInfoTermsAndConditions;
        this.contactInfoViewProsButton = contactInfoViewProsButton;
        this.projectAddressRoot = projectAddressRoot;
    }

    public abstract void setViewModel(@Nullable ContactViewModel viewModel);

    @Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through inflateInternal, and not through LayoutInflater alone, lets the base
        // class build the binding and map the view references in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this type relies on the layout id: contact_fragment yields a
        // ContactFragmentBinding.
        return ViewDataBinding.<ContactFragmentBinding>inflateInternal(inflater, R.layout.contact_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ContactFragmentBinding>inflateInternal(inflater, R.layout.contact_fragment, null, false, component);
    }

    public static ContactFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from contact_fragment, and the cast assumes the lookup
        // yields this binding type.
        return (ContactFragmentBinding)bind(component, view, R.layout.contact_fragment);
    }
}
