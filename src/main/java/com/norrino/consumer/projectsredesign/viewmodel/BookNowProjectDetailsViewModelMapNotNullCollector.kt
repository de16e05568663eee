package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector

// Maps each non-null upstream string to a deep link and drops nulls.
class BookNowProjectDetailsViewModelMapNotNullCollector(
    @JvmField val downstream: FlowCollector<ProjectDetailsDeepLink>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A non-null value that is not a String throws ClassCastException here.
    val text = value as String?
    val link = if (text != null) ProjectDetailsDeepLink(text) else null
    if (link != null) downstream.emit(link)
}
}
