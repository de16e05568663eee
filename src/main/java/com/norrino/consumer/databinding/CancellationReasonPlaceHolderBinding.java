/*
 * Wraps the cancellation_reason_place_holder layout, whose root is a LinearLayout with no child
 * views bound by id. inflate builds it unattached and adds it to the parent when asked, and bind
 * null-checks and casts the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class CancellationReasonPlaceHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CancellationReasonPlaceHolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationReasonPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationReasonPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the root, not parent, as the value bind receives;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cancellation_reason_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationReasonPlaceHolderBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what keeps rootView non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CancellationReasonPlaceHolderBinding((LinearLayout) rootView);
    }
}
