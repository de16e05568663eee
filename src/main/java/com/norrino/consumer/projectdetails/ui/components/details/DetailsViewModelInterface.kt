/*
 * Receives taps from the expand and collapse controls of the details list.
 */
package com.norrino.consumer.projectdetails.ui.components.details

interface DetailsViewModelInterface {
    fun detailsExpandToggleTapped()
}
