package com.norrino.consumer.projectsredesign.cancellationreasons

/** Whether the reasons are still loading. */
data class ShowLoading(val isShow: Boolean)
