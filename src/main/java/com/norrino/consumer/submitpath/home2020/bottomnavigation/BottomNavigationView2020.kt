/*
 * A bottom bar of four tab buttons inflated from a layout. Every constructor runs init, which
 * inflates the layout into this view and attaches click handlers. A handler navigates only when
 * its button is not already selected. setSelectedState writes the selected flags, highlights and
 * visibility, and getSelectedState reads those same flags back, so the two agree only if selection
 * changes go through setSelectedState. Each navigation handler casts context to SMBaseActivity, so
 * the view must be hosted by one.
 */
package com.norrino.consumer.submitpath.home2020.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.navigation.NavigationHelper

/**
 * New Bottom Navigation UI.
 * Call `setSelectedState` to highlight a particular button.
 * Buttons already handle navigation by themselves.
 */
class BottomNavigationView2020 : LinearLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * This must run in every constructor, because the findViewById calls only find the buttons
     * once inflation has attached them to this view.
     */
    private fun init() {
        View.inflate(context, R.layout.home_bottom_navigation_view_2020, this)

        findViewById<ConstraintLayout>(R.id.bottom_nav_home_button).setOnClickListener {
            // Tapping the tab that is already selected does nothing, so re-tapping the current tab
            // does not launch its screen again.
            if (!it.isSelected) {
                onHomeButtonClicked()
            }
        }
        findViewById<ConstraintLayout>(R.id.bottom_nav_projects_button).setOnClickListener {
            if (!it.isSelected) {
                onProjectsButtonClicked()
            }
        }
        findViewById<ConstraintLayout>(R.id.bottom_nav_cost_guide_button).setOnClickListener {
            if (!it.isSelected) {
                onCostGuideButtonClicked()
            }
        }
        findViewById<ConstraintLayout>(R.id.bottom_nav_more_button).setOnClickListener {
            if (!it.isSelected) {
                onMoreButtonClicked()
            }
        }
    }

    fun onHomeButtonClicked() {
        NavigationHelper.getInstance().launchNewHomeActivity(context as SMBaseActivity, true)
    }

    fun onProjectsButtonClicked() {
        NavigationHelper.getInstance().launchMyProjectsAction(context as SMBaseActivity, true)
    }

    fun onCostGuideButtonClicked() {
        NavigationHelper.getInstance().launchCostGuideAction(context as SMBaseActivity)
    }

    fun onMoreButtonClicked() {
        NavigationHelper.getInstance().launchMoreAction(context as SMBaseActivity)
    }

    fun setSelectedState(state: State) {
        // Only HIDE_NAVBAR hides the bar. No button matches HIDE_NAVBAR or NO_SELECTION, so both
        // states leave every button unselected and every highlight gone.
        visibility = if (state == State.HIDE_NAVBAR) View.GONE else View.VISIBLE

        findViewById<ConstraintLayout>(R.id.bottom_nav_home_button).isSelected = state == State.HOME
        findViewById<ConstraintLayout>(R.id.bottom_nav_projects_button).isSelected = state == State.PROJECTS
        findViewById<ConstraintLayout>(R.id.bottom_nav_cost_guide_button).isSelected = state == State.COST_GUIDE
        findViewById<ConstraintLayout>(R.id.bottom_nav_more_button).isSelected = state == State.MORE

        // Highlights follow the selected flags one to one. For example, PROJECTS shows only
        // bottom_nav_projects_highlight.
        findViewById<View>(R.id.bottom_nav_home_highlight).visibility = if (state == State.HOME) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bottom_nav_projects_highlight).visibility = if (state == State.PROJECTS) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bottom_nav_cost_guide_highlight).visibility = if (state == State.COST_GUIDE) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bottom_nav_more_highlight).visibility = if (state == State.MORE) View.VISIBLE else View.GONE
    }

    fun getSelectedState(): State {
        // The checks run in order. A GONE bar reports HIDE_NAVBAR even if a button flag is still
        // set, and otherwise the first selected button wins. If nothing is selected the result is
        // NO_SELECTION. For example, after setSelectedState(COST_GUIDE) this returns COST_GUIDE.
        return when {
            visibility == View.GONE -> State.HIDE_NAVBAR
            findViewById<ConstraintLayout>(R.id.bottom_nav_home_button).isSelected -> State.HOME
            findViewById<ConstraintLayout>(R.id.bottom_nav_projects_button).isSelected -> State.PROJECTS
            findViewById<ConstraintLayout>(R.id.bottom_nav_cost_guide_button).isSelected -> State.COST_GUIDE
            findViewById<ConstraintLayout>(R.id.bottom_nav_more_button).isSelected -> State.MORE
            else -> State.NO_SELECTION
        }
    }

    /**
     * NO_SELECTION shows the bar with nothing highlighted, while HIDE_NAVBAR sets it to GONE so it
     * takes no layout space.
     */
    enum class State {
        HOME, PROJECTS, COST_GUIDE, MORE, NO_SELECTION, HIDE_NAVBAR
    }
}
