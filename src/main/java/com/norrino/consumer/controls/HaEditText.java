/*
 * An EditText that adds an IME option to its existing ones, moves the cursor to the end when it
 * gains focus, and reports its state to an optional callback. On each focus change and each text
 * change, the callback gets three flags: whether the field is focused, whether it has text, and
 * whether that text passes the optional validator. If no validator is set, the text counts as
 * valid.
 */
package com.norrino.consumer.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrino.consumer.validation.TextInputValidator;
import com.norrino.library.utils.StringUtils;

public class HaEditText extends AppCompatEditText
{

    private EditTextStateCallback mEditTextStateCallback;
    private TextInputValidator mValidator;


    public HaEditText(Context context)
    {
        super(context);
        init();
    }

    public HaEditText(Context context, AttributeSet attrs)
    {
        // Passes the platform editTextStyle as the default style attribute, so views inflated from
        // XML keep standard EditText styling.
        super(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public HaEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so the IME flag is only applied at runtime.
        if (!isInEditMode()) {

            // add the 0x2000000 IME flag (no fullscreen editing)
            int ime_options = getImeOptions();

            ime_options |= 0x2000000;
            setImeOptions(ime_options);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        // Placing the selection at the text length puts the cursor after the last character.
        if (gainFocus)
            setSelection(this.getText().length());

        if (mEditTextStateCallback != null)
            mEditTextStateCallback.onStateChanged(gainFocus, hasContent(), hasValidInput(getText().toString()));

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after)
    {
        super.onTextChanged(text, start, before, after);

        if (mEditTextStateCallback != null)
            mEditTextStateCallback.onStateChanged(isFocused(), hasContent(), hasValidInput(text.toString()));

    }

    public boolean hasContent()
    {
        if (getText() == null)
            return false;
        else
            return !StringUtils.isEmpty(getText().toString());
    }

    /**
     * With no validator, any text is valid. With a validator, null text falls back to the
     * validator's own stored state instead of checking a string.
     */
    public boolean hasValidInput(String text)
    {
        if (mValidator != null)
        {
            if (text != null)
            {
                return mValidator.isInputValid(text);
            }
            else
            {
                return mValidator.hasValidInput();
            }
        }
        else
        {
            return true;
        }
    }

    /**
     * Despite its name, the callback set here also fires on every text change.
     */
    public void setFocusChangedCallback(EditTextStateCallback editTextStateCallback)
    {
        mEditTextStateCallback = editTextStateCallback;
    }

    public void setValidator(TextInputValidator validator)
    {
        mValidator = validator;
    }
}
