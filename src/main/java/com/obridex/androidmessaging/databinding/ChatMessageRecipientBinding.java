/*
 * Binds the chat_message_recipient layout for a text message: a RelativeLayout root with an
 * avatar, date stamp, message text, a ConstraintLayout message card and status text. inflate
 * produces the view tree and sends it through bind. bind checks the five children by id in
 * sequence and returns a binding only if all exist, otherwise throwing with the name of the first
 * missing id.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;

public final class ChatMessageRecipientBinding implements ViewBinding {

    @NonNull
    public final MessagingAvatarView avatar;

    @NonNull
    public final TextView dateStamp;

    @NonNull
    public final TextView message;

    /**
     * Here the card is a ConstraintLayout, so the cast in bind fails if the layout declares
     * messageCard as another type.
     */
    @NonNull
    public final ConstraintLayout messageCard;

    @NonNull
    public final TextView statusText;

    @NonNull
    private final RelativeLayout rootView;

    private ChatMessageRecipientBinding(@NonNull RelativeLayout rootView, @NonNull MessagingAvatarView avatar, @NonNull TextView dateStamp, @NonNull TextView message, @NonNull ConstraintLayout messageCard, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.dateStamp = dateStamp;
        this.message = message;
        this.messageCard = messageCard;
        this.statusText = statusText;
    }

    @NonNull
    public static ChatMessageRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.chat_message_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageRecipientBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, and a null result skips to the break with that id
        // still set. For instance, a missing message view stops the chain after avatar and
        // date_stamp, and the error names message.
        missingId: {
            id = R.id.avatar;
            MessagingAvatarView avatar = (MessagingAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.date_stamp;
                TextView dateStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dateStamp != null) {
                    id = R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (message != null) {
                        id = R.id.messageCard;
                        ConstraintLayout messageCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (messageCard != null) {
                            id = R.id.status_text;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (statusText != null) {
                                return new ChatMessageRecipientBinding((RelativeLayout) rootView, avatar, dateStamp, message, messageCard, statusText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, after a lookup found nothing; the exception text ends
        // with the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
