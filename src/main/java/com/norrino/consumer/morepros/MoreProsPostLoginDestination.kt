/*
 * Either a project-details target by service request id, or a web-view target holding a more-pros
 * deeplink.
 */
package com.norrino.consumer.morepros

sealed interface MoreProsPostLoginDestination {
    data class ProjectDetails(val srOid: Long): MoreProsPostLoginDestination
    data class MoreProsWebView(val moreProsDeeplink: MoreProsDeeplink): MoreProsPostLoginDestination
}
