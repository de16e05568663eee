/*
 * Holds typed references to the views of the chat_canned_message_list layout: a ConstraintLayout
 * root with a container, header text, header icon, card and top guideline. Callers either inflate
 * the layout through inflate, which then calls bind, or pass an existing root to bind directly.
 * bind looks up every child by id and fails with the name of the first one it cannot find, and
 * getRoot hands back the root view for placing in a hierarchy.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

public final class ChatCannedMessageListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout cannedMessagesContainer;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final CardView messageContentCard;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Kept private and exposed through getRoot, which returns it as the ConstraintLayout type that
     * the layout's root must have.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ChatCannedMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cannedMessagesContainer, @NonNull TextView header, @NonNull ImageView headerIcon, @NonNull CardView messageContentCard, @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.cannedMessagesContainer = cannedMessagesContainer;
        this.header = header;
        this.headerIcon = headerIcon;
        this.messageContentCard = messageContentCard;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public static ChatCannedMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCannedMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout
        // parameters; attaching is done by hand below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.chat_canned_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCannedMessageListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so when a lookup returns null the break lands
        // below with that id. The exception therefore names the first missing view in the order
        // container, header, header_icon, message_content_card, top_guideline; if header and
        // header_icon are both absent, it reports header.
        missingId: {
            id = R.id.canned_messages_container;
            LinearLayout cannedMessagesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cannedMessagesContainer != null) {
                id = R.id.header;
                TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    id = R.id.header_icon;
                    ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (headerIcon != null) {
                        id = R.id.message_content_card;
                        CardView messageContentCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (messageContentCard != null) {
                            id = R.id.top_guideline;
                            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (topGuideline != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout.
                                return new ChatCannedMessageListBinding((ConstraintLayout) rootView, cannedMessagesContainer, header, headerIcon, messageContentCard, topGuideline);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
