/*
 * Gives typed access to the chat_typing_indicator_2 layout. inflate builds the layout and can add
 * it to a parent. bind finds the avatar and the three dots under the root and fails on the first
 * one that is absent. The dots are held as plain View, so any view type under those ids binds.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of chat_typing_indicator_2: the other user's avatar and three animated dots.
 */
public final class ChatTypingIndicator2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MessagingAvatarView avatarIcon;

    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final View dot3;

    /**
     * Only bind calls this constructor, after each of its lookups has succeeded.
     */
    private ChatTypingIndicator2Binding(@NonNull LinearLayout rootView, @NonNull MessagingAvatarView avatarIcon, @NonNull View dot1, @NonNull View dot2, @NonNull View dot3) {
        this.rootView = rootView;
        this.avatarIcon = avatarIcon;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTypingIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from its layout_ attributes until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTypingIndicator2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the call returns the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.chat_typing_indicator_2, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTypingIndicator2Binding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // The lookups run in field order; a break leaves id at the failing one, so the message
        // after the block can name it.
        missingId: {
        id = R.id.avatar_icon;
        MessagingAvatarView avatarIcon = ViewBindings.findChildViewById(rootView, id);
        if (avatarIcon == null) {
            break missingId;
        }

        id = R.id.dot_1;
        View dot1 = ViewBindings.findChildViewById(rootView, id);
        if (dot1 == null) {
            break missingId;
        }

        id = R.id.dot_2;
        View dot2 = ViewBindings.findChildViewById(rootView, id);
        if (dot2 == null) {
            break missingId;
        }

        id = R.id.dot_3;
        View dot3 = ViewBindings.findChildViewById(rootView, id);
        if (dot3 == null) {
            break missingId;
        }

            // Casting the root needs the layout's top view to be a LinearLayout.
            return new ChatTypingIndicator2Binding((LinearLayout) rootView, avatarIcon, dot1, dot2, dot3);
        }
        // getResourceName gives a package:type/entry name, so a missing dot_2 is reported with a
        // name ending in id/dot_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
