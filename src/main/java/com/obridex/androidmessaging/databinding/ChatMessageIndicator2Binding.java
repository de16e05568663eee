/*
 * Binds the chat_message_indicator_2 layout, a LinearLayout root holding a single
 * AvatarTypingIndicatorView. inflate creates the tree and passes it to bind, which finds that one
 * child by id and returns a binding wrapping it with the root.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.AvatarTypingIndicatorView;

public final class ChatMessageIndicator2Binding implements ViewBinding {

    @NonNull
    public final AvatarTypingIndicatorView avatarTypingIndicator;

    @NonNull
    private final LinearLayout rootView;

    private ChatMessageIndicator2Binding(@NonNull LinearLayout rootView, @NonNull AvatarTypingIndicatorView avatarTypingIndicator) {
        this.rootView = rootView;
        this.avatarTypingIndicator = avatarTypingIndicator;
    }

    @NonNull
    public static ChatMessageIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageIndicator2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added to parent
        // explicitly, so parent must then be non-null.
        View root = inflater.inflate(R.layout.chat_message_indicator_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageIndicator2Binding bind(@NonNull View rootView) {
        int id = R.id.avatar_typing_indicator;
        AvatarTypingIndicatorView avatarTypingIndicator = (AvatarTypingIndicatorView) ViewBindings.findChildViewById(rootView, id);
        // Without a labeled block, a missing avatar_typing_indicator throws at once with its
        // resource name. The casts require the found view to be an AvatarTypingIndicatorView and
        // the root to be a LinearLayout.
        if (avatarTypingIndicator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChatMessageIndicator2Binding((LinearLayout) rootView, avatarTypingIndicator);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
