/*
 * Collects its upstream through the map-not-null collector, so each non-null string reaches the
 * downstream collector as a deep link and nulls are dropped.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookNowProjectDetailsViewModelMapNotNullFlow(
    @JvmField val upstream :  Flow<Any?>,
) : Flow<ProjectDetailsDeepLink> {
  override suspend fun collect(collector: FlowCollector<ProjectDetailsDeepLink>) {
    upstream.collect(BookNowProjectDetailsViewModelMapNotNullCollector(collector))
  }
}
