/*
 * Gives typed access to the content container of a message's long-press menu. Both inflate methods
 * inflate the menu layout and pass the root to bind, which finds the content LinearLayout by id
 * and throws if it is missing. The root is a CardView, and the menu's entries are expected to be
 * placed in content.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of message_popup_window, the long-press menu of a message.
 */
public final class MessagePopupWindowBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout content;

    private MessagePopupWindowBinding(@NonNull CardView rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagePopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the card rather than the
        // parent; the parent only lends layout params.
        View root = inflater.inflate(R.layout.message_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagePopupWindowBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // A missing content view breaks out of this block with id still set to R.id.content,
        // reaching the exception.
        missingId: {
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            break missingId;
        }

            // Requires the layout's top view to be a CardView, or the cast throws
            // ClassCastException.
            return new MessagePopupWindowBinding((CardView) rootView, content);
        }
        // The message reports the resource name of the missing view, which is clearer in a log
        // than the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
