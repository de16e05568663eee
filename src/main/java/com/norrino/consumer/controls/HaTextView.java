/*
 * AppCompatTextView subclass whose constructors only pass their arguments through to the parent.
 */
package com.norrino.consumer.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class HaTextView extends AppCompatTextView {
    public HaTextView(Context context) {
        super(context);
    }

    public HaTextView(Context context, AttributeSet attrs) {
        // Supplies the platform textViewStyle theme attribute as the default style for views
        // inflated from layout attributes.
        super(context, attrs, android.R.attr.textViewStyle);
    }

    public HaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
