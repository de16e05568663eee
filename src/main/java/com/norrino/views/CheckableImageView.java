/*
 * An ImageView whose Checkable state controls whether it shows. Checked makes it VISIBLE;
 * unchecked makes it INVISIBLE, which hides the image but keeps its layout space.
 */
package com.norrino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckableImageView extends ImageView implements Checkable {
    /**
     * Starts false, so a newly created view is unchecked until setChecked or toggle is called.
     */
    private boolean checked;

    public CheckableImageView(Context context) {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateVisibility();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        checked = !this.checked;
        updateVisibility();
    }

    private void updateVisibility() {
        if(checked) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the default unchecked state after inflation, so the view starts INVISIBLE.
        updateVisibility();
    }
}
