/*
 * Binds the blurred_popup_window layout: a FrameLayout root with a RealtimeBlurView child that
 * acts as its background. bind looks the blur view up by id and throws NullPointerException naming
 * the id if it is absent; otherwise it casts the root and builds the binding. inflate creates the
 * view unattached and adds it to the parent only when asked.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.norrino.consumer.R;

public final class BlurredPopupWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RealtimeBlurView blurredPopupBackground;

    private BlurredPopupWindowBinding(@NonNull FrameLayout rootView,
            @NonNull RealtimeBlurView blurredPopupBackground) {
        this.rootView = rootView;
        this.blurredPopupBackground = blurredPopupBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlurredPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlurredPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only; the view is added below when attachToParent is
        // true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.blurred_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlurredPopupWindowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it.
        int id;
        missingId: {
            id = R.id.blurredPopupBackground;
            // Searches the root's descendants; a null result skips the return and falls to the
            // error path.
            RealtimeBlurView blurredPopupBackground = ViewBindings.findChildViewById(rootView, id);
            if (blurredPopupBackground == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new BlurredPopupWindowBinding((FrameLayout) rootView, blurredPopupBackground);
        }
        // id still holds R.id.blurredPopupBackground here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
