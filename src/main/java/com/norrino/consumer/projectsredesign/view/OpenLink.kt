package com.norrino.consumer.projectsredesign.view

/** Opens the link in the browser. */
data class OpenLink(val url: String) : ProjectDetailsTrackerEvent()
