/*
 * An image view that keeps a checked flag and adds android's state_checked to its drawable state
 * while checked. Selector drawables can then show a different image for checked and unchecked
 * states.
 */
package com.norrino.consumer.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageViewBD extends AppCompatImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    private boolean mChecked;

    public CheckableImageViewBD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the merged state_checked value fits into the array.
        final int [] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value returns early, so the drawable state is refreshed only on a real
        // change.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refreshDrawableState();
    }
}
