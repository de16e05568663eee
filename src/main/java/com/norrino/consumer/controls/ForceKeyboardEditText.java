/*
 * Reacts to focus changes: when the view gains focus it asks the input method manager to show the
 * soft keyboard, and losing focus adds nothing.
 */
package com.norrino.consumer.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that brings up the soft keyboard whenever it takes focus.
 */
public class ForceKeyboardEditText extends AppCompatEditText
{
    public ForceKeyboardEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        // super runs first so the view's focused state is already updated when showSoftInput is
        // called for it.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused)
        {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
