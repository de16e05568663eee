/*
 * Gives typed access to the single image of one media gallery slide. Both inflate methods end in
 * bind, which looks up the image by id and throws if it is absent, so a returned binding always
 * has a non-null image view under a FrameLayout root.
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
 * Views of image_gallery_item, one slide of the media gallery.
 */
public final class ImageGalleryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ImageGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the slide gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the slide itself; adding it to the
        // parent is done separately below.
        View root = inflater.inflate(R.layout.image_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGalleryItemBinding bind(@NonNull View rootView) {
        // The id of the first missing view is reported by its resource name.
        int id;
        // With only one required view, a failed lookup breaks straight to the exception with id
        // equal to R.id.iv_image.
        missingId: {
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            break missingId;
        }

            // The slide's top view must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            return new ImageGalleryItemBinding((FrameLayout) rootView, ivImage);
        }
        // The message carries the view's resource name rather than its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
