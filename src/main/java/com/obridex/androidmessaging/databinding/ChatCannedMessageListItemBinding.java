/*
 * Binds the chat_canned_message_list_item layout, a LinearLayout root holding one TextView,
 * cannedMessage. inflate creates the view tree and hands it to bind, which finds the text view by
 * id and wraps it together with the root.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

public final class ChatCannedMessageListItemBinding implements ViewBinding {

    @NonNull
    public final TextView cannedMessage;

    @NonNull
    private final LinearLayout rootView;

    private ChatCannedMessageListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cannedMessage) {
        this.rootView = rootView;
        this.cannedMessage = cannedMessage;
    }

    @NonNull
    public static ChatCannedMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCannedMessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that attachment is done explicitly; parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_canned_message_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCannedMessageListItemBinding bind(@NonNull View rootView) {
        int id = R.id.canned_message;
        TextView cannedMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labeled block: a missing canned_message view
        // throws a NullPointerException carrying its resource name, so the field is never null.
        if (cannedMessage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChatCannedMessageListItemBinding((LinearLayout) rootView, cannedMessage);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
