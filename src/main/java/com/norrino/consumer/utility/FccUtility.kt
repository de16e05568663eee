/*
 * Finds the first list card whose request-quote checkbox is at least half hidden behind a bottom
 * container view. It returns that card's adapter position, or RecyclerView.NO_POSITION if there is
 * none.
 */
package com.norrino.consumer.utility

import android.graphics.Rect
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R

class FccUtility {
    // Returns firstProInListNotFullyVisible (position of pro card not fully visible)
    fun getFirstProCardNotFullyVisible(
        recyclerView: RecyclerView,
        bottomContainerView: View,
        itemCount: Int
    ): Int {
        var firstProInListNotFullyVisible = RecyclerView.NO_POSITION

        // Getting Y coordinate of top of bottomContainerView in window
        val scrRect = Rect()
        bottomContainerView.getGlobalVisibleRect(scrRect)
        val bottomContainerViewTopYGlobal = scrRect.top

        // Positions without a bound view holder, such as those scrolled off screen, return null
        // and are skipped, as are cards whose checkbox isn't shown.
        for (position in 0 until itemCount) {
            val viewHolder: RecyclerView.ViewHolder? =
                recyclerView.findViewHolderForAdapterPosition(position)
            val view = viewHolder?.itemView
            if (view?.isShown == true) {
                val requestQuoteCheckbox =
                    view.findViewById<CheckBox>(R.id.request_quote_checkbox)
                if (requestQuoteCheckbox?.isShown == true) {
                    // Getting Y coordinate of top of checkbox in window
                    val scrCheckboxRect = Rect()
                    requestQuoteCheckbox.getGlobalVisibleRect(scrCheckboxRect)
                    val checkboxTopYGlobal = scrCheckboxRect.top
                    // The checkbox midpoint is compared, using integer division. With the
                    // container top at 1500, a 60-pixel checkbox at 1460 gives 1490 and counts as
                    // visible, while one at 1480 gives 1510 and is returned.
                    if (checkboxTopYGlobal + requestQuoteCheckbox.height / 2 >= bottomContainerViewTopYGlobal) {
                        firstProInListNotFullyVisible = position
                        break
                    }
                }
            }
        }
        return firstProInListNotFullyVisible
    }
}
