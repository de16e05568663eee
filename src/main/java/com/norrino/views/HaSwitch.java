/*
 * A Switch whose text color, background, thumb and track tint, and on/off label follow attributes
 * from the HaSwitch styleable, reapplied whenever the checked state changes. The two constructors
 * that take attributes read them into one TypedArray kept for the view's lifetime, then call init
 * to style the initial state. After that, setChecked restyles on each change. Built without
 * attributes, the array stays null and changeColors does nothing.
 */
package com.norrino.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Switch;

import com.norrino.library.R;

import timber.log.Timber;

public class HaSwitch extends Switch {


    private TypedArray obtainStyledAttributes;

    public HaSwitch(final Context context) {
        super(context);
    }

    public HaSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Assigned only after super returns, so if the superclass constructor calls setChecked,
        // changeColors finds the array still null and skips. init then applies the styling once
        // the attributes are available.
        this.obtainStyledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.HaSwitch);

        init();
    }

    public HaSwitch(final Context context, final AttributeSet attrs,
                    final int defStyle) {
        super(context, attrs, defStyle);
        this.obtainStyledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.HaSwitch);

        init();
    }

    private void init() {

        changeColors(isChecked());
    }

    @Override
    public void setChecked(final boolean checked) {
        super.setChecked(checked);

        // Skipped in the layout editor preview, though init still styles the view there once.
        if (!isInEditMode()) {
            changeColors(checked);
        }
    }

    @SuppressWarnings("deprecation")
    private void changeColors(final boolean checked) {
        try {
            if (obtainStyledAttributes != null) {
                if (obtainStyledAttributes
                        .hasValue(R.styleable.HaSwitch_textColorStateList)) {
                    setTextColor(obtainStyledAttributes
                            .getColorStateList(R.styleable.HaSwitch_textColorStateList));
                }

                final ColorStateList backgroundColorStateList = obtainStyledAttributes
                        .getColorStateList(R.styleable.HaSwitch_textColorStateList);
                if (backgroundColorStateList != null) {


                    setTextColor(backgroundColorStateList);
                }

                final Drawable backgroundColorStateDrawable = obtainStyledAttributes
                        .getDrawable(R.styleable.HaSwitch_backgroundColorStateList);

                if (backgroundColorStateDrawable != null) {
                    setBackground(backgroundColorStateDrawable);
                }

                // Colors whose attribute is absent read as 0, which is fully transparent.
                int thumbColor;
                int trackColor;
                if (checked) {
                    thumbColor = obtainStyledAttributes.getColor(
                            R.styleable.HaSwitch_thumbColorOn, 0);
                    trackColor = obtainStyledAttributes.getColor(
                            R.styleable.HaSwitch_trackColorOn, 0);
                } else {
                    thumbColor = obtainStyledAttributes.getColor(
                            R.styleable.HaSwitch_thumbColorOff, 0);
                    trackColor = obtainStyledAttributes.getColor(
                            R.styleable.HaSwitch_trackColorOff, 0);
                }


                // The thumb tint uses MULTIPLY, so it is applied only when the color for the
                // current state is set. Otherwise any earlier filter is cleared rather than
                // multiplying by 0.
                if (obtainStyledAttributes.hasValue(checked
                        ? R.styleable.HaSwitch_thumbColorOn
                        : R.styleable.HaSwitch_thumbColorOff)) {
                    getThumbDrawable().setColorFilter(thumbColor,
                            PorterDuff.Mode.MULTIPLY);
                } else {
                    getThumbDrawable().clearColorFilter();
                }
                // The track is always tinted. With SRC_ATOP, a color of 0 has zero alpha and
                // leaves the track drawable unchanged.
                getTrackDrawable().setColorFilter(trackColor,
                        PorterDuff.Mode.SRC_ATOP);

                // The label changes only when both texts exist; a switch with just one of them
                // keeps its existing text.
                if (obtainStyledAttributes
                        .hasValue(R.styleable.HaSwitch_onText)
                        && obtainStyledAttributes
                        .hasValue(R.styleable.HaSwitch_offText)) {

                    // The title text of the switch is parsed as html

                    String switchTitle = null;
                    if (checked) {
                        switchTitle = obtainStyledAttributes
                                .getString(R.styleable.HaSwitch_onText);
                    } else {
                        switchTitle = obtainStyledAttributes
                                .getString(R.styleable.HaSwitch_offText);
                    }
                    setText(Html.fromHtml(switchTitle));
                }
            }
        } catch (final NullPointerException e) {
            // Any failure while styling is logged, not thrown, so construction and setChecked
            // still complete.
            Timber.e(e, "Null object caught");
        } catch (final Exception e) {
            Timber.e(e, "Other exception caught");
        }
    }

}
