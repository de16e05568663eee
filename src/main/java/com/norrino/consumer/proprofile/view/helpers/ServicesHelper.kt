/*
 * Binds the services section of a profile layout. It finds the section's views inside the given
 * layout, then takes one of two paths: when there are no services it reveals the contact-pro text,
 * and otherwise it fills the supplied recycler view with a list adapter capped at three entries.
 * When more than three services exist, a load-more button appears, and tapping it runs the
 * caller's callback, asks the adapter to show the rest and hides itself.
 */
package com.norrino.consumer.proprofile.view.helpers

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.proprofile.view.adapters.ProfileListAdapter

class ServicesHelper {

    private lateinit var serviceList: CustomRecyclerView
    private lateinit var serviceListHeader: AppCompatTextView
    private lateinit var loadMore: TextView
    private lateinit var servicesContactPro: TextView

    /**
     * The view lookups must run first because the local setup function reads the lateinit fields
     * they assign, and the setup is called once at the end.
     */
    fun bindHeader(
        view: ConstraintLayout,
        services: MutableList<String>,
        servicesListView: CustomRecyclerView,
        showMoreCallback: () -> Unit
    ) {
        serviceList = view.findViewById(R.id.service_list)
        serviceListHeader = view.findViewById(R.id.services_header)
        loadMore = view.findViewById(R.id.service_list_more)
        servicesContactPro = view.findViewById(R.id.services_contact_pro)

        fun ServicesListHeaderSetup() {
            val businessAreasListLayoutManager = LinearLayoutManager(view.context)

            if (services.isNullOrEmpty()) {
                servicesContactPro.visibility = View.VISIBLE
            } else {
                // The adapter gets the same cap as the button check, so with 5 services it first
                // shows 3.
                val businessFactsListAdapter = ProfileListAdapter(services, MAX_FACTS_TO_SHOW_WITH_BUTTON)
                // setup recyler view
                servicesListView.apply {
                    layoutManager = businessAreasListLayoutManager
                    adapter = businessFactsListAdapter
                    isExpanded = true
                }

                //  when more than 3 facts then show see more
                if (services.size > MAX_FACTS_TO_SHOW_WITH_BUTTON) {
                    loadMore.visibility = View.VISIBLE
                    loadMore.setOnClickListener {
                        showMoreCallback.invoke()
                        (servicesListView.adapter as ProfileListAdapter).loadMoreFacts()
                        loadMore.visibility = View.GONE
                    }
                }
            }

        }


        ServicesListHeaderSetup()

    }

    companion object {
        private const val MAX_FACTS_TO_SHOW_WITH_BUTTON = 3
    }

}
