/*
 * Wraps the appointment_time_button layout, whose root is itself an AppCompatTextView with no
 * child views to look up. inflate builds the view unattached and adds it to the parent when asked,
 * and bind only checks and casts the root.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class AppointmentTimeButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private AppointmentTimeButtonBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentTimeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppointmentTimeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the text view and not the parent; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.appointment_time_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentTimeButtonBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what keeps the stored root non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AppointmentTimeButtonBinding((AppCompatTextView) rootView);
    }
}
