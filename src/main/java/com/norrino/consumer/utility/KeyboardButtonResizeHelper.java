package com.norrino.consumer.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norrino.consumer.R;

/**
 * Helper class for adjusting a button's view on keyboard
 * display. Button padding, size, etc.
 */

public class KeyboardButtonResizeHelper {

    private boolean keyboardIsDisplaying;

    public KeyboardButtonResizeHelper(){}

    /**
     * Attaches the root view and view to form a relationship between the
     * two, and adjusts attached view accordingly when keyboard is
     * displayed or hidden.
     * @param rootView - the root view (ie. getWindow().getDecorView().getRootView() )
     *                 that will make the keyboard visibility determination
     * @param attachedView - the view attached to the root view that will be adjusted.
     */
    public void attach(final View rootView, final View attachedView){
        // Runs on every layout pass of the root. keyboardIsDisplaying makes the view change only
        // when keyboard visibility flips, not on every pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = rootView.getHeight();
                // Height of the root hidden below the visible frame, taken as the keyboard.
                // Example: a 2000 px root whose visible frame ends at 1200 gives 800 px.
                int keypadHeight = screenHeight - r.bottom;

                int originalHeight = rootView.getResources().getDimensionPixelSize(R.dimen.orange_button_attached_height);

                //if keyboard is displaying, and it wasnt already, lets adjust attachedView
                if (keypadHeight > screenHeight * 0.15){
                    if(!keyboardIsDisplaying) {
                        keyboardIsDisplaying = true;
                        //hook attached button size and padding to keyboard display
                        ViewGroup.LayoutParams buttonLayoutParams = attachedView.getLayoutParams();
                        // Shrinks the view to 80% of the dimension, rounded to the nearest pixel,
                        // so 100 px becomes 80 px.
                        buttonLayoutParams.height = (int)Math.rint(0.80 * originalHeight);
                        attachedView.setLayoutParams(buttonLayoutParams);
                        attachedView.setPadding(0,0,0,0);
                        attachedView.requestLayout();

                    }
                }
                //keyboard is not displaying and it was displaying
                else if (keyboardIsDisplaying){
                    keyboardIsDisplaying = false;

                    //hook attached button size and padding to keyboard display
                    ViewGroup.LayoutParams buttonLayoutParams = attachedView.getLayoutParams();
                    // Restores the full dimension height once the keyboard hides. Padding is zero
                    // in both states.
                    buttonLayoutParams.height = (int)Math.rint(originalHeight);
                    attachedView.setLayoutParams(buttonLayoutParams);

                    attachedView.setPadding(0,0,0,0);
                    attachedView.requestLayout();
                }
            }
        });
    }
}
