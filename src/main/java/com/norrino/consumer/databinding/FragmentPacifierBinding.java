/*
 * Wraps the pacifier layout into typed references: a ConstraintLayout root holding an image, a
 * progress bar, a header and a subtitle. inflate builds the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and throws with the resource name of the first
 * one it cannot find.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

@SuppressWarnings("unused")
public final class FragmentPacifierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView categoryIv;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final ProgressBar interstitialProgressBar;

    @NonNull
    public final AppCompatTextView pacifierHeader;

    @NonNull
    public final AppCompatTextView pacifierSubtitle;

    private FragmentPacifierBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView categoryIv, @NonNull ConstraintLayout frameLayout,
            @NonNull ProgressBar interstitialProgressBar, @NonNull AppCompatTextView pacifierHeader,
            @NonNull AppCompatTextView pacifierSubtitle) {
        this.rootView = rootView;
        this.categoryIv = categoryIv;
        this.frameLayout = frameLayout;
        this.interstitialProgressBar = interstitialProgressBar;
        this.pacifierHeader = pacifierHeader;
        this.pacifierSubtitle = pacifierSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPacifierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPacifierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still gives the root layout params from parent; addView then
        // attaches it, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pacifier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPacifierBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        missingId: {
            // Lookups run in the order category_iv, interstitialProgressBar, pacifier_header,
            // pacifier_subtitle; each stores its id first, so the error names the first missing
            // view.
            id = R.id.category_iv;
            ImageView categoryIv = ViewBindings.findChildViewById(rootView, id);
            if (categoryIv == null) {
                break missingId;
            }

            // frameLayout is the root itself, not a looked-up child, so it cannot be missing; a
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout frameLayout = (ConstraintLayout) rootView;

            id = R.id.interstitialProgressBar;
            ProgressBar interstitialProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (interstitialProgressBar == null) {
                break missingId;
            }

            id = R.id.pacifier_header;
            AppCompatTextView pacifierHeader = ViewBindings.findChildViewById(rootView, id);
            if (pacifierHeader == null) {
                break missingId;
            }

            id = R.id.pacifier_subtitle;
            AppCompatTextView pacifierSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (pacifierSubtitle == null) {
                break missingId;
            }

            // rootView is passed twice, so getRoot() and frameLayout return the same view.
            return new FragmentPacifierBinding((ConstraintLayout) rootView, categoryIv,
                    frameLayout, interstitialProgressBar, pacifierHeader, pacifierSubtitle);
        }
        // Reached only by a break, with id still holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
