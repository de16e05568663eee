package com.norrino.consumer.proprofile.view.helpers

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrino.consumer.R
import com.norrino.consumer.proprofile.view.adapters.ProfileListAdapter
import com.norrino.consumer.submitpath.matchedresults.model.Interview

/**
 * Helper class that populates and binds the ConstraintLayout for the Quick Facts
 * section of the Pro Profile Screen/View
 */
class QuickFactsHelper {
    /**
     * Set on every bindQuickFacts call, so they refer to the most recently bound view.
     */
    private lateinit var loadMore: TextView
    private lateinit var quickFactsHeader: TextView

    companion object {
        /**
         * Property const that determines if the see more button should appear in the quickfacts section
         */
        const val MAX_FACTS_TO_SHOW_WITH_BUTTON: Int = 3
    }

    /**
     * Called from the Pro Profile Screen/View that binds a RecyclerView to the UI
     * @param view The ConstraintLayout view that contains the RecyclerView
     * @param interview The interview that gets passed into the screen/view that contains the answers
     * we select to display
     * @param factList The CustomReyclerView parent that holds the list items
     * @param showMoreCallback A callback function meant to invoke whatever bit of code we need done when the See More button is clicked
     */
    fun bindQuickFacts(
        view: ConstraintLayout,
        interview: Interview,
        factList: CustomRecyclerView,
        showMoreCallback: () -> Unit
    ) {
        val list = mapInterviewAnswers(interview)
        // With no facts the section is hidden but still gets an empty adapter below.
        if (list.isEmpty()) view.visibility = View.GONE else view.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(view.context)
        loadMore = view.findViewById(R.id.show_more)
        quickFactsHeader = view.findViewById(R.id.quick_facts_header)

        // The button appears only with more than 3 facts. With exactly 3, all of them show and
        // there is no button.
        if (list.size > MAX_FACTS_TO_SHOW_WITH_BUTTON) {
            val adapter = ProfileListAdapter(list, MAX_FACTS_TO_SHOW_WITH_BUTTON)
            factList.layoutManager = linearLayoutManager
            factList.adapter = adapter
            // Both branches expand the list so it measures its full height rather than scrolling
            // inside its parent.
            factList.isExpanded = true
            loadMore.visibility = View.VISIBLE
            // The callback runs first, then the list expands and the button hides. The button
            // works once per binding.
            loadMore.setOnClickListener {
                showMoreCallback.invoke()
                // Reads the adapter back from the list, so the cast relies on nothing having
                // replaced it since binding.
                val profileListAdapter = factList.adapter as ProfileListAdapter
                profileListAdapter.loadMoreFacts()
                loadMore.visibility = View.GONE
            }
        } else {
            val adapter = ProfileListAdapter(list, MAX_FACTS_TO_SHOW_WITH_BUTTON)
            factList.layoutManager = linearLayoutManager
            factList.adapter = adapter
            factList.isExpanded = true
        }
    }

    /**
     * Helper function that selects the answers that we choose to display in the Quick Facts section
     * @param interview The interview that holds the answers
     * @return The labels of the answers that are true, each followed by its description where present
     */
    private fun mapInterviewAnswers(interview: Interview): ArrayList<String> {
        // Labels come in a fixed order, and each description goes right after its label and counts
        // as a fact. For example, Bilingual plus Materials with a description gives 3 items and no
        // button.
        val fullStringList = arrayListOf<String>()
        if (interview.isBilingual)
            fullStringList.add("Bilingual")
        if (interview.isCreditCardsAccepted)
            fullStringList.add("Credit Cards Accepted")
        if (interview.isFreeEstimates)
            fullStringList.add("Free Estimates")
        if (interview.isMaterials) {
            fullStringList.add("Materials")
            // A description is only added when its flag is true; a null description is skipped.
            interview.materialsDescription?.let { fullStringList.add(it) }
        }
        if (interview.isSmallJobsWelcome)
            fullStringList.add("Small Jobs Welcome")
        if (interview.isTripCharge)
            fullStringList.add("Trip Charge")
        if (interview.isWarrantyOffered) {
            fullStringList.add("Warranty Offered")
            interview.warrantyDescription?.let { fullStringList.add(it) }
        }
        return fullStringList
    }
}
