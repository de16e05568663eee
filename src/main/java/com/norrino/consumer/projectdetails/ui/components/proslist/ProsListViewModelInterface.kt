/*
 * Each callback receives the tapped MyProjectsPro: one for the row and one each for message, call,
 * request quote and leave review.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

import com.norrino.consumer.myprojects.repository.MyProjectsPro

/** The taps of a pro row. */
interface ProsListViewModelInterface {
    fun prosListProTapped(pro: MyProjectsPro)
    fun prosListMessageCtaTapped(pro: MyProjectsPro)
    fun prosListCallCtaTapped(pro: MyProjectsPro)
    fun prosListRequestQuoteTapped(pro: MyProjectsPro)
    fun prosListLeaveReviewTapped(pro: MyProjectsPro)
}
