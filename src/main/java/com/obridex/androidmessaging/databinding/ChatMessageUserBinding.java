/*
 * Binds the views of the chat_message_user layout. inflate inflates the layout, can add it to a
 * parent, and hands the root to bind. bind looks up each child by id and builds the binding from
 * them. A missing view therefore fails at bind time with its resource name, rather than later as a
 * null field.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of chat_message_user, a text message the user sent.
 */
public final class ChatMessageUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateStamp;

    @NonNull
    public final ConstraintLayout messageCard;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView notDeliveredIcon;

    @NonNull
    public final TextView notDeliveredText;

    /**
     * This constructor is private, so instances come only from bind, which has already found every
     * view it passes in.
     */
    private ChatMessageUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateStamp, @NonNull ConstraintLayout messageCard, @NonNull TextView message, @NonNull TextView statusText, @NonNull ImageView notDeliveredIcon, @NonNull TextView notDeliveredText) {
        this.rootView = rootView;
        this.dateStamp = dateStamp;
        this.messageCard = messageCard;
        this.message = message;
        this.statusText = statusText;
        this.notDeliveredIcon = notDeliveredIcon;
        this.notDeliveredText = notDeliveredText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until the view is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent but told not to attach, so the root takes its
        // LayoutParams from the parent and the call returns the layout's own root, which bind
        // needs.
        View root = inflater.inflate(R.layout.chat_message_user, parent, false);
        if (attachToParent) {
            // A null parent throws here when attachToParent is true, so any caller that attaches
            // must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageUserBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the id that
        // failed; reaching the return inside the block means every view was found.
        missingId: {
        id = R.id.date_stamp;
        TextView dateStamp = ViewBindings.findChildViewById(rootView, id);
        if (dateStamp == null) {
            break missingId;
        }

        id = R.id.messageCard;
        ConstraintLayout messageCard = ViewBindings.findChildViewById(rootView, id);
        if (messageCard == null) {
            break missingId;
        }

        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            break missingId;
        }

        id = R.id.status_text;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            break missingId;
        }

        id = R.id.not_delivered_icon;
        ImageView notDeliveredIcon = ViewBindings.findChildViewById(rootView, id);
        if (notDeliveredIcon == null) {
            break missingId;
        }

        id = R.id.not_delivered_text;
        TextView notDeliveredText = ViewBindings.findChildViewById(rootView, id);
        if (notDeliveredText == null) {
            break missingId;
        }

            // The cast needs the layout's top view to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new ChatMessageUserBinding((RelativeLayout) rootView, dateStamp, messageCard, message, statusText, notDeliveredIcon, notDeliveredText);
        }
        // Example: if message is missing, id still equals R.id.message, so the exception names
        // that id and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
