/*
 * Gives typed access to the letter and image views of an avatar. Both inflate methods inflate the
 * avatar layout and pass the root to bind, which finds the text view and then the image view by id
 * and throws on the first one missing. A returned binding therefore holds both views under a
 * FrameLayout root, leaving the caller to decide which of the two to show.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of view_messaging_avatar, a letter or image avatar.
 */
public final class ViewMessagingAvatarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView avatarIconText;

    @NonNull
    public final ImageView avatarIconImage;

    private ViewMessagingAvatarBinding(@NonNull FrameLayout rootView, @NonNull TextView avatarIconText, @NonNull ImageView avatarIconImage) {
        this.rootView = rootView;
        this.avatarIconText = avatarIconText;
        this.avatarIconImage = avatarIconImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessagingAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessagingAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the avatar's own root; the parent only
        // supplies layout params, and the root is added to it below only when requested.
        View root = inflater.inflate(R.layout.view_messaging_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessagingAvatarBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id on the view not found, skipping the
        // return.
        missingId: {
        id = R.id.avatar_icon_text;
        TextView avatarIconText = ViewBindings.findChildViewById(rootView, id);
        if (avatarIconText == null) {
            break missingId;
        }

        // Checked only after the text view was found; if the image is absent, id is
        // R.id.avatar_icon_image when the break fires and the text view is discarded.
        id = R.id.avatar_icon_image;
        ImageView avatarIconImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarIconImage == null) {
            break missingId;
        }

            // The avatar layout's top view must be a FrameLayout; any other type makes this cast
            // throw ClassCastException.
            return new ViewMessagingAvatarBinding((FrameLayout) rootView, avatarIconText, avatarIconImage);
        }
        // Puts the resource name of the missing view into the exception message instead of the
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
