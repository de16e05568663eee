/*
 * Binds the angi_spinner_button layout: a FrameLayout root that holds a button and a
 * LottieAnimationView spinner. inflate builds the view unattached, adds it to the parent only when
 * asked, then hands the root to bind. bind looks up each required child by id and throws on the
 * first one missing. The root doubles as buttonLayout, so that field and getRoot() return the same
 * FrameLayout.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrino.consumer.R;

public final class AngiSpinnerButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout buttonLayout;

    @NonNull
    public final AppCompatButton buttonView;

    @NonNull
    public final LottieAnimationView spinnerView;

    /**
     * Private: only bind calls it, after both lookups have returned views.
     */
    private AngiSpinnerButtonBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout buttonLayout, @NonNull AppCompatButton buttonView,
            @NonNull LottieAnimationView spinnerView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.buttonView = buttonView;
        this.spinnerView = spinnerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AngiSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return the view detached, without layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AngiSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only; attaching is done separately so that bind always
        // gets the layout's own root and not the parent. If attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.angi_spinner_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AngiSpinnerButtonBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it.
        int id;
        missingId: {
            // The root itself is buttonLayout; a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout buttonLayout = (FrameLayout) rootView;

            id = R.id.buttonView;
            // findChildViewById searches the root's descendants for the id; a null result means
            // the layout lacks that child and jumps to the error path.
            AppCompatButton buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.spinnerView;
            LottieAnimationView spinnerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerView == null) {
                break missingId;
            }

            // Reached only when both children were found.
            return new AngiSpinnerButtonBinding((FrameLayout) rootView, buttonLayout, buttonView,
                    spinnerView);
        }
        // Reached through break, with id still holding the lookup that failed: if spinnerView is
        // missing, id is R.id.spinnerView and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
