/*
 * Shows a review filter with six rows, all reviews and then five down to one star, each labelled
 * with its review count. Tapping a row that has reviews moves the single visible checkmark to it
 * and asks the presenter to refilter by that star value, with 0 meaning all. init must run before
 * any tap or checkmark update, because it sets the lateinit presenter and fills checkMarks, whose
 * indexes match row positions 0 to 5.
 */
package com.norrino.consumer.proprofile.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R

import java.util.ArrayList

class CustomReviewFilterOverlay : ConstraintLayout {
    /**
     * Holds one checkmark per row, in row order. updateCheckMarks reads indexes 0 to 5, so it
     * needs all six entries.
     */
    private val checkMarks: ArrayList<ImageView> = ArrayList()
    private lateinit var presenter: ProReviewsContract.Presenter
    private var allReviews: Int = 0
    private var fiveStar: Int = 0
    private var fourStar: Int = 0
    private var threeStar: Int = 0
    private var twoStar: Int = 0
    private var oneStar: Int = 0
    /**
     * Star value of the last tapped row; 0 stands for the all reviews row.
     */
    private var currentSelection: Int = 0
    private var currentSelectionText: String? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * reviewTotals needs at least five entries, ordered five-star first. For [3, 1, 0, 0, 2] the
     * total is 6, and the three-star and two-star rows are shown disabled.
     */
    fun init(reviewTotals: ArrayList<Int>, presenter: ProReviewsContract.Presenter) {
        inflate(context, R.layout.reviews_filter_overlay, this)
        val filterCellView: LinearLayout = findViewById(R.id.reviews_filter_list)
        // When a previous init added rows, its rows and checkmarks are removed so
        // positions 0–5 match the new rows.
        if(checkMarks.isNotEmpty()){
            filterCellView.removeAllViews()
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
        // Rows after the first map position to stars as 6 minus position, so position 2 filters
        // four-star reviews.
        for (i in 0..5) {
            when (i) {
                0 -> setupCell(position = i, stars = 0, filterCellView = filterCellView, size = allReviews, cellText = "All reviews")
                1 -> setupCell(position = i, stars = 5, filterCellView = filterCellView, size = fiveStar, cellText = "5 Star reviews")
                2 -> setupCell(position = i, stars = 4, filterCellView = filterCellView, size = fourStar, cellText = "4 Star reviews")
                3 -> setupCell(position = i, stars = 3, filterCellView = filterCellView, size = threeStar, cellText = "3 Star reviews")
                4 -> setupCell(position = i, stars = 2, filterCellView = filterCellView, size = twoStar, cellText = "2 Star reviews")
                5 -> setupCell(position = i, stars = 1, filterCellView = filterCellView, size = oneStar, cellText = "1 Star reviews")
            }
        }
        updateCheckMarks(0)
    }

    private fun setupCell(position: Int, stars : Int, filterCellView: LinearLayout, size: Int, cellText: String) {
        val cell: ConstraintLayout = ConstraintLayout(context)
        inflate(context, R.layout.review_filter_cell, cell)

        val cellTextView: TextView = cell.findViewById(R.id.filter_cell_text)
        val cellCheckmark: ImageView = cell.findViewById(R.id.checkmark)

        // With a count of 12 the text reads 4 Star reviews (12). Rows with no reviews show the
        // bare label.
        if(size > 0) {
            //Set onclick listener
            cell.setOnClickListener{
                processCellClick(position, stars, cellText)
            }
            //Display the cells text
            cellTextView.text = "$cellText ($size)"
        }
        else {
            //Lower the alpha of the cell to show disabled
            cell.alpha = 0.5f
            //Display the cells text
            cellTextView.text = cellText
            //Actually disable the button
            cell.setOnClickListener { }
        }
        //Add our check mark to the tracker
        checkMarks.add(cellCheckmark)
        //Add cell to our parent view
        filterCellView.addView(cell)

    }

    private fun updateCheckMarks(position: Int) {
        for (i in 0..5) {
            if (position == i) {
                checkMarks[i].visibility = View.VISIBLE
            } else {
                checkMarks[i].visibility = View.GONE
            }
        }
    }

    /**
     * Marks the row, records its stars and label, logs the tap, then asks the presenter to filter.
     * The empty-string fallback is never reached because the text was just set.
     */
    private fun processCellClick(position: Int, stars: Int, cellText: String){
        updateCheckMarks(position)
        currentSelection = stars
        currentSelectionText = cellText
        presenter.logAcceptButtonTap()
        presenter.updateReviewsAdapter(currentSelection, currentSelectionText?:"")
    }
}
