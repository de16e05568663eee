/*
 * Shows a date as a small card: the full weekday name over the day-of-month number, both formatted
 * in a given time zone. The constructor inflates the layout and keeps the two text views, and
 * initialize must be called afterwards to fill them.
 */
package com.norrino.consumer.datecard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.DateUtility;

import java.util.Date;

import org.joda.time.DateTimeZone;

public class DateCardView extends FrameLayout {

    private final TextView todayDayTextView;
    private final TextView todayDateTextView;

    public DateCardView(final Context context) {
        this(context, null);
    }

    public DateCardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, and the layout is inflated straight into this frame so the
     * lookups below find its own children.
     */
    public DateCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate child elements
        inflate(getContext(), R.layout.view_date_card, this);

        // Grab references
        todayDayTextView = (TextView) findViewById(R.id.tv_date_card_month);
        todayDateTextView = (TextView) findViewById(R.id.tv_date_card_date);
    }

    public void initialize(final Date date, final DateTimeZone dateTimeZone) {

        // Set the day of the week and the day of the month
        todayDayTextView.setText(DateUtility.INSTANCE.getDateAsString(date, "EEEE", dateTimeZone));
        // Both texts use the same zone, so the weekday and the day number describe the same
        // calendar day.
        todayDateTextView.setText(DateUtility.INSTANCE.getDateAsString(date, "d", dateTimeZone));
    }
}
