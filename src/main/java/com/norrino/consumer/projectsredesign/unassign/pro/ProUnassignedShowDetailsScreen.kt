/*
 * A data-free singleton UnassignProEvent for the show-details screen.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

object ProUnassignedShowDetailsScreen : UnassignProEvent()
