/*
 * Declares the one tap callback a service direct row sends upward.
 */
package com.norrino.consumer.projectdetails.ui.components.servicedirect

interface ServiceDirectViewModelInterface {
    fun onViewYourPriceTapped()
}
