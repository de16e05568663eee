/*
 * Builds a six-row review filter list from five star-count totals and reports the row picked to
 * the presenter. init must run before the overlay is used. It fills the count fields, adds one
 * cell per row and records each row's check mark in checkMarks, so a row's position and its
 * check-mark index match. A tap on a row that has reviews moves the check mark, logs the tap and
 * passes the row's star value to the presenter. ProReviewsPresenter then either dismisses the
 * overlay or swaps in the filtered reviews.
 */
package com.norrino.consumer.proprofile.full.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R

class CustomReviewFilterOverlay : ConstraintLayout {

    /**
     * Holds the star value of the last tapped row, where 0 means all reviews; it is not the row
     * position.
     */
    private var currentSelection = 0
    private var currentSelectionText: String? = null
    private val checkMarks = ArrayList<ImageView>()
    private var oneStar = 0
    private var twoStar = 0
    private var threeStar = 0
    private var fourStar = 0
    private var fiveStar = 0
    private var allReviews = 0
    private lateinit var presenter: ProReviewsContract.Presenter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * reviewTotals needs at least five entries, ordered from five-star down to one-star as
     * ProReviewsPresenter.sortReviews returns them. The All count is their sum, so [3,1,0,0,2]
     * gives 6.
     */
    fun init(reviewTotals: ArrayList<Int>, presenter: ProReviewsContract.Presenter) {
        inflate(context, R.layout.reviews_filter_overlay, this)
        val linearLayout = findViewById<LinearLayout>(R.id.reviews_filter_list)
        // Rows from an earlier init are dropped whenever that init added rows; this
        // keeps checkMarks aligned with the six rows added below.
        if (checkMarks.isNotEmpty()) {
            linearLayout.removeAllViews()
            checkMarks.clear()
            allReviews = 0
        }
        fiveStar = reviewTotals[0]
        fourStar = reviewTotals[1]
        threeStar = reviewTotals[2]
        twoStar = reviewTotals[3]
        oneStar = reviewTotals[4]
        this.presenter = presenter
        allReviews = fiveStar + fourStar + threeStar + twoStar + oneStar

        // Row position i and star value differ. Row 0 is All with stars 0, then row 1 is 5 stars,
        // down to row 5 at 1 star.
        for (i in 0..5) {
            when (i) {
                0 -> {
                    setupCell(i, 0, linearLayout, allReviews, "All Reviews")
                }
                1 -> {
                    setupCell(i, 5, linearLayout, fiveStar, "5 Star Reviews")
                }
                2 -> {
                    setupCell(i, 4, linearLayout, fourStar, "4 Star Reviews")
                }
                3 -> {
                    setupCell(i, 3, linearLayout, threeStar, "3 Star Reviews")
                }
                4 -> {
                    setupCell(i, 2, linearLayout, twoStar, "2 Star Reviews")
                }
                5 -> {
                    setupCell(i, 1, linearLayout, oneStar, "1 Star Reviews")
                }
            }
        }
        // The All row starts checked. This needs all six check marks to be in checkMarks already.
        updateCheckMarks(0)
    }

    private fun setupCell(
        position: Int,
        stars: Int,
        layout: LinearLayout,
        size: Int,
        cellText: String
    ) {
        val cell = ConstraintLayout(context)
        inflate(context, R.layout.review_filter_cell, cell)
        val cellTextView = cell.findViewById<TextView>(R.id.filter_cell_text)
        val checkmark = cell.findViewById<ImageView>(R.id.checkmark)
        // Only rows with reviews get a count suffix, such as "4 Star Reviews (2)", and a working
        // click. Rows with zero reviews are dimmed to half opacity.
        if (size > 0)  {
            cell.setOnClickListener { processCellClick(position, stars, cellText) }
            cellTextView.text = "$cellText ($size)"
        } else {
            cell.alpha = .5f
            cellTextView.text = cellText
            // Empty cells swallow clicks without changing the selection
            cell.setOnClickListener {

            }
        }

        checkMarks.add(checkmark)
        layout.addView(cell)
    }

    /**
     * position is a row index from 0 to 5, not a star value. Exactly that row's check mark is
     * shown and the other five are set to GONE.
     */
    private fun updateCheckMarks(position: Int) {
        for (i in 0..5) {
            checkMarks[i].visibility = if (position == i) View.VISIBLE else View.GONE
        }
    }

    private fun processCellClick(position: Int, stars: Int, cellText: String) {
        updateCheckMarks(position)
        currentSelection = stars
        currentSelectionText = cellText
        presenter.logAcceptButtonTap()
        presenter.updateReviewsAdapter(currentSelection, currentSelectionText!!, context)
    }

}
