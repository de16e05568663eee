/*
 * Gives typed access to one entry of the long-press menu, whose layout is a single TextView with
 * no children. bind needs no id lookups: it checks that the root is not null and wraps it, so
 * getRoot returns that TextView itself.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of message_popup_window_item, one entry of the long-press menu.
 */
public final class MessagePopupWindowItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MessagePopupWindowItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagePopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagePopupWindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The entry is inflated detached; the parent supplies only layout params, and the entry is
        // added to it below only when attachToParent is true.
        View root = inflater.inflate(R.layout.message_popup_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagePopupWindowItemBinding bind(@NonNull View rootView) {
        // Without children to find, the only check left is that a root was given; a null root
        // fails here with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The whole layout is the TextView, so the root is stored as is; another view type makes
        // this cast throw ClassCastException.
        return new MessagePopupWindowItemBinding((TextView) rootView);
    }
}
