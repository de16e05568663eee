package com.norrino.consumer.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells its listener when the user closes the soft keyboard with the back key, with the text
 * entered so far.
 */
public class EditTextWithKeyboardEvents extends AppCompatEditText
{
    public interface Listener
    {
        void onKeyboardClose(EditTextWithKeyboardEvents editText, String lastText);
    }

    private Listener listener;

    public EditTextWithKeyboardEvents(Context context)
    {
        super(context);
    }

    public EditTextWithKeyboardEvents(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null)
        {
            listener.onKeyboardClose(this, String.valueOf(getText()));
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
