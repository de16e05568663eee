/*
 * Builds a profile's quick-facts section from an Interview's yes/no answers. bindQuickFacts turns
 * the answers into strings with mapInterviewAnswers and hides the whole section when none apply.
 * It then fills the given CustomRecyclerView with a ProfileListAdapter capped at three rows. When
 * there are more than three facts, it shows a show-more control that runs the caller's callback,
 * removes the cap and hides itself.
 */
package com.norrino.consumer.submitpath.proprofile.view.helpers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.matchedresults.model.Interview
import com.norrino.consumer.submitpath.proprofile.view.adapters.ProfileListAdapter

class QuickFactsHelper {

    private lateinit var loadMore: TextView
    private lateinit var quickFactsHeader: TextView

    fun bindQuickFacts (view: ConstraintLayout, interview: Interview, factList: CustomRecyclerView, showMoreCallback: () -> Unit) {

        val facts = mapInterviewAnswers(interview)

        if(facts.isEmpty()) view.visibility = View.GONE
        else view.visibility = View.VISIBLE

        val layoutManager = LinearLayoutManager(view.context)

        val quickFactsAdapter: ProfileListAdapter
        loadMore = view.findViewById(R.id.show_more)
        quickFactsHeader = view.findViewById(R.id.quick_facts_header)

        // If length of string list greater than the maximum number of facts to show then show a button
        if(facts.size > MAX_FACTS_TO_SHOW_WITH_BUTTON) {
            quickFactsAdapter = ProfileListAdapter(facts,MAX_FACTS_TO_SHOW_WITH_BUTTON)
            factList.layoutManager = layoutManager
            factList.adapter = quickFactsAdapter
            // isExpanded makes the list measure to the full height of its content, so the rows
            // appear inline instead of scrolling inside a fixed box.
            factList.isExpanded = true
            loadMore.visibility = View.VISIBLE
            // The adapter is read back from factList at click time, so the click acts on whichever
            // adapter is attached then.
            loadMore.setOnClickListener {
                showMoreCallback()
                val listAdapter = (factList.adapter as ProfileListAdapter)
                listAdapter.loadMoreFacts()
                loadMore.visibility = View.GONE
            }
        } else {
            quickFactsAdapter = ProfileListAdapter(facts,MAX_FACTS_TO_SHOW_WITH_BUTTON)
            factList.layoutManager = layoutManager
            factList.adapter = quickFactsAdapter
            factList.isExpanded = true
        }
    }

    /**
     * Adds labels in a fixed order. A materials or warranty description goes right after its
     * label, and only when its flag is set and the description is non-null. For example, Bilingual
     * plus a warranty with a description gives three facts. That equals the cap, so all three show
     * without the show-more control.
     */
    private fun mapInterviewAnswers (interview: Interview): ArrayList<String> {
        val factList = arrayListOf<String>()

        if(interview.isBilingual) factList.add("Bilingual")
        if(interview.isCreditCardsAccepted) factList.add("Credit Cards Accepted")
        if(interview.isFreeEstimates) factList.add("Free Estimates")

        if(interview.isMaterials) {
            factList.add("Materials")
            interview.materialsDescription?.let { materials ->
                factList.add(materials)
            }
        }

        if(interview.isSmallJobsWelcome) factList.add("Small Jobs Welcome")
        if(interview.isTripCharge) factList.add("Trip Charge")
        if(interview.isWarrantyOffered) {
            factList.add("Warranty Offered")
            interview.warrantyDescription?.let { warranty ->
                factList.add(warranty)
            }
        }

        return factList
    }

    companion object {
        const val MAX_FACTS_TO_SHOW_WITH_BUTTON = 3
    }
}
