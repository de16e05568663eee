/*
 * Pairs a title's text with whether it belongs to a pre-priced package.
 */
package com.norrino.consumer.projectsredesign.model

data class ProjectTitle(
    val title: String,
    val isPrePricedPackage: Boolean
)
