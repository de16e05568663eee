/*
 * Passes each categories-of-services page event from a flow to the activity's current categories
 * page. Events are silently dropped while that page is still null.
 */
package com.norrino.consumer.ratingandreview.view

import com.norrino.consumer.ratingandreview.view.adburnpro.categoryofservices.AdBurnReviewCategoryOfServicesPage.AdBurnCategoriesOfServicesPageEvents
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesOfServicesPageEventCollector(
    private val activity: AdBurnProWriteReviewActivity
) : FlowCollector<AdBurnCategoriesOfServicesPageEvents> {

    override suspend fun emit(value: AdBurnCategoriesOfServicesPageEvents) {
        activity.categoriesOfServicesPage?.handleEvent(value)
    }
}
