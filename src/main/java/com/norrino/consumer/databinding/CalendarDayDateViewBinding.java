/*
 * Binds the calendar_day_date_view layout: a ConstraintLayout with text views for the date and the
 * day, plus a plain View used as a today indicator. bind looks up the three children by id in
 * order and throws NullPointerException naming the first one missing. inflate creates the view
 * unattached and adds it to the parent only when asked. The root is not held in a named field; it
 * is reachable only through getRoot().
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class CalendarDayDateViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView calendarDate;

    @NonNull
    public final TextView calendarDay;

    /**
     * Typed as a plain View, so any view class carrying the today_indicator id satisfies the
     * lookup.
     */
    @NonNull
    public final View todayIndicator;

    private CalendarDayDateViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView calendarDate, @NonNull TextView calendarDay,
            @NonNull View todayIndicator) {
        this.rootView = rootView;
        this.calendarDate = calendarDate;
        this.calendarDay = calendarDay;
        this.todayIndicator = todayIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayDateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayDateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only; attachToParent true requires a non-null parent for
        // the addView below.
        View root = inflater.inflate(R.layout.calendar_day_date_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayDateViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it.
        int id;
        missingId: {
            id = R.id.calendarDate;
            TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
            if (calendarDate == null) {
                break missingId;
            }

            id = R.id.calendarDay;
            TextView calendarDay = ViewBindings.findChildViewById(rootView, id);
            if (calendarDay == null) {
                break missingId;
            }

            // The resource id is today_indicator while the field is todayIndicator, so renaming
            // the id in the layout must be matched here.
            id = R.id.today_indicator;
            View todayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (todayIndicator == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed, so a missing
            // child is reported before a wrong root type.
            return new CalendarDayDateViewBinding((ConstraintLayout) rootView, calendarDate,
                    calendarDay, todayIndicator);
        }
        // id still holds the failed lookup, for example R.id.calendarDay when the day text is
        // absent, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
