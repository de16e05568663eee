/*
 * Gives the image view a checked flag reflected in its drawable state. setChecked records a change
 * and refreshes the drawable state. The framework then calls onCreateDrawableState, which merges
 * state_checked while checked. Toggle goes through setChecked.
 */
package com.norrino.consumer.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A AppCompatImageView that can be checked; the checked state reaches its drawable state (android:state_checked), so a
 * selector background and duplicateParentState children show it.
 */
public class CheckableImageView extends AppCompatImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    private boolean mChecked;

    public CheckableImageView(Context context) {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds state_checked, which mergeDrawableStates places after the parent's
        // states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value skips the drawable refresh entirely.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }
}
