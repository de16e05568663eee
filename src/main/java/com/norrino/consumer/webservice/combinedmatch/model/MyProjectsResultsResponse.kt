package com.norrino.consumer.webservice.combinedmatch.model

/** A project's pros: potential leads not yet connected, and leads already created. */
data class MyProjectsResultsResponse(
    val potLeads: List<MyProjectsProDto>,
    val leads: List<MyProjectsProDto>,
)
