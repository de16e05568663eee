/*
 * Binds a list of service names into a profile section. Empty input shows a contact prompt instead
 * of the list. Input longer than the threshold also shows a show-more button. The lateinit fields
 * hold the views found under the given layout on the latest bindHeader call, and each field is
 * assigned before it is read.
 */
package com.norrino.consumer.submitpath.proprofile.view.helpers

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrino.consumer.R
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.submitpath.proprofile.view.adapters.ProfileListAdapter

class ServicesHelper {

    private lateinit var serviceList: CustomRecyclerView
    private lateinit var serviceListHeader: HaTextView
    private lateinit var loadMore: TextView
    private lateinit var servicesContactPro : TextView

    fun bindHeader(
        view: ConstraintLayout,
        services: List<String>,
        servicesListView: CustomRecyclerView,
        showMoreCallback: () -> Unit
    ) {
        serviceList = view.findViewById(R.id.service_list)
        serviceListHeader = view.findViewById(R.id.services_header)
        loadMore = view.findViewById(R.id.service_list_more)
        servicesContactPro = view.findViewById(R.id.services_contact_pro)
        val layoutManager = LinearLayoutManager(view.context)

        // With no services, the method returns before any layout manager or adapter is attached,
        // so the list passed in keeps whatever it had.
        if(services.isEmpty()){
            servicesContactPro.visibility = View.VISIBLE
            return
        }
        // Example: 5 services exceed the limit of 3, so the show-more button appears; exactly 3
        // services take the else branch with no button.
        if (services.size > MAX_FACTS_TO_SHOW_WITH_BUTTON) {
            val profileListAdapter = ProfileListAdapter(services, MAX_FACTS_TO_SHOW_WITH_BUTTON)
            servicesListView.layoutManager = layoutManager
            servicesListView.adapter = profileListAdapter
            servicesListView.isExpanded = true
            loadMore.visibility = View.VISIBLE
            // On a click, the callback runs first, then the adapter is asked for more entries,
            // then the button is hidden.
            loadMore.setOnClickListener {
                showMoreCallback()
                (servicesListView.adapter as ProfileListAdapter).loadMoreFacts()
                loadMore.visibility = View.GONE
            }

        } else {
            val profileListAdapter = ProfileListAdapter(services, MAX_FACTS_TO_SHOW_WITH_BUTTON)
            servicesListView.layoutManager = layoutManager
            servicesListView.adapter = profileListAdapter
            servicesListView.isExpanded = true
        }

    }

    companion object {
        /**
         * Threshold above which the button is shown; it is also the count passed to every
         * ProfileListAdapter built here.
         */
        private const val MAX_FACTS_TO_SHOW_WITH_BUTTON = 3
    }

}
