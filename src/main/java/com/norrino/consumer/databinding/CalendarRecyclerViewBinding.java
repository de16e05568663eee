/*
 * Binds the calendar_recycler_view layout, whose root is itself the RecyclerView, so there are no
 * children to look up. bind only null-checks and casts the root. The same view is returned by
 * getRoot() and held in calendarView.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.consumer.R;

public final class CalendarRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView calendarView;

    private CalendarRecyclerViewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only; the view is added afterwards when attachToParent is
        // true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.calendar_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarRecyclerViewBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the calendar list; a root that is not a RecyclerView throws
        // ClassCastException here.
        RecyclerView calendarView = (RecyclerView) rootView;

        return new CalendarRecyclerViewBinding((RecyclerView) rootView, calendarView);
    }
}
