/*
 * Gives typed access to the image and delete button of an attachment preview. Both inflate methods
 * inflate the preview layout and pass the root to bind, which looks up the image first and then
 * the delete button, throwing on the first one missing. A returned binding therefore always has
 * both views, under a FrameLayout root.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

/**
 * Views of messaging_image, an attachment preview with its delete button.
 */
public final class MessagingImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView deleteImageButton;

    private MessagingImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ImageView deleteImageButton) {
        this.rootView = rootView;
        this.image = image;
        this.deleteImageButton = deleteImageButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagingImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the preview itself is returned and the parent lends only
        // layout params; attaching happens just below and only on request.
        View root = inflater.inflate(R.layout.messaging_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagingImageBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id on the view that was not found and skips the
        // return.
        missingId: {
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        // Reached only once the image was found; if the delete button is missing, id is
        // R.id.delete_image_button at the break.
        id = R.id.delete_image_button;
        ImageView deleteImageButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteImageButton == null) {
            break missingId;
        }

            // The preview's top view must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new MessagingImageBinding((FrameLayout) rootView, image, deleteImageButton);
        }
        // Converts the failing id to its resource name so the message points at the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
