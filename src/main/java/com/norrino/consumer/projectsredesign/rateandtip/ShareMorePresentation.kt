/*
 * A presentation event that bundles a title string, the share-more settings and the rating-areas
 * content.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class ShareMorePresentation(
    val title: String,
    val shareMore: ShareMore,
    val howWasYourProInTheseAreas: HowWasYourProInTheseAreas
): ShareMoreEvents()
