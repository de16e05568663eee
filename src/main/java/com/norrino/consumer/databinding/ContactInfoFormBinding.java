/*
 * Declares the typed references for the contact info form: four HATextInput fields, an EditText,
 * and a slot for the ContactViewModel. The contact screen's binding includes this form and passes
 * it the same view model it holds. Every inflate and bind overload resolves through
 * ViewDataBinding with the contact_info_form layout id, falling back to DataBindingUtil's default
 * component when none is given.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.view.contact.ContactViewModel;
import com.norrino.consumer.utility.view.HATextInput;

public abstract class ContactInfoFormBinding extends ViewDataBinding {
    @NonNull
    public final HATextInput contactInfoEmailTi;

    @NonNull
    public final HATextInput contactInfoFirstNameTi;

    @NonNull
    public final EditText contactInfoFocusableView;

    @NonNull
    public final HATextInput contactInfoLastNameTi;

    @NonNull
    public final HATextInput contactInfoPhoneNumberTi;

    /**
     * Filled by the subclass's setViewModel; it stays null until a model is passed.
     */
    @Bindable
    protected ContactViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the concrete binding tracks.
     */
    protected ContactInfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HATextInput contactInfoEmailTi, HATextInput contactInfoFirstNameTi,
            EditText contactInfoFocusableView, HATextInput contactInfoLastNameTi,
            HATextInput contactInfoPhoneNumberTi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactInfoEmailTi = contactInfoEmailTi;
        this.contactInfoFirstNameTi = contactInfoFirstNameTi;
        this.contactInfoFocusableView = contactInfoFocusableView;
        this.contactInfoLastNameTi = contactInfoLastNameTi;
        this.contactInfoPhoneNumberTi = contactInfoPhoneNumberTi;
    }

    /**
     * Abstract, so the concrete binding can mark its own dirty state when the model changes.
     */
    public abstract void setViewModel(@Nullable ContactViewModel viewModel);

    @Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContactInfoFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactInfoFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates contact_info_form and builds the binding in one step. With
        // attachToRoot true, the form is added to root.
        return ViewDataBinding.<ContactInfoFormBinding>inflateInternal(inflater, R.layout.contact_info_form, root, attachToRoot, component);
    }

    @NonNull
    public static ContactInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactInfoFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ContactInfoFormBinding>inflateInternal(inflater, R.layout.contact_info_form, null, false, component);
    }

    public static ContactInfoFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactInfoFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from contact_info_form, so the lookup returns this
        // binding type.
        return (ContactInfoFormBinding)bind(component, view, R.layout.contact_info_form);
    }
}
