package com.norrino.consumer.submitpath.matchedresults.common

/**
 * Taps on a pro card, reported with the card's pro. Only the project details list has contact,
 * message and pay buttons; the other lists ignore those taps.
 */
interface ProCardEventHandler<T> {
    fun onRequestQuoteTapped(pro: T)
    fun onProCardTapped(pro: T)
    fun onCheckboxTapped(pro: T, isChecked: Boolean)
    fun fccSingleProGoToMyProjects()
    fun onContactProTapped(pro: T) {}
    fun onMessageProTapped(pro: T) {}
    fun onPaySpTapped(pro: T) {}
}
