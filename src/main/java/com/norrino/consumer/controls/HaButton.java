/*
 * AppCompatButton subclass whose constructors only pass their arguments through to the parent.
 */
package com.norrino.consumer.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

@Deprecated
public class HaButton extends AppCompatButton {


    public HaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Supplies the platform buttonStyle theme attribute as the default style for buttons inflated
     * from layout attributes.
     */
    public HaButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.buttonStyle);
    }

    public HaButton(Context context) {
        super(context);
    }
}
