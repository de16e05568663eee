/*
 * Shows a pressed state on a category tile while it is touched. ACTION_DOWN swaps in the pressed
 * background and flattens the card. The up, cancel, hover-exit and outside actions restore a
 * transparent background and 4dp elevation. Other actions, such as moves, leave the current look
 * unchanged.
 */
package com.norrino.consumer.submitpath.home2020

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.norrino.consumer.R
import com.norrino.consumer.extensions.dp

internal class CategoryIconTouchListener(
    private val imageView: ImageView,
    private val categoryView: View
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            imageView.setBackgroundResource(R.drawable.category_button_pressed_2020)
            // The card is looked up on every event rather than stored.
            categoryView
                .findViewById<CardView>(R.id.category_card)
                .cardElevation = 0f
        } else if (listOf(
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_HOVER_EXIT,
                MotionEvent.ACTION_OUTSIDE
            )
                .contains(event.action)
        ) {
            imageView.setBackgroundResource(R.color.transparent)
            categoryView
                .findViewById<CardView>(R.id.category_card)
                .cardElevation = 4.dp.toFloat()
        }
        // The touch is never consumed, so the view's own click handling still runs.
        return false
    }
}
