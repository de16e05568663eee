/*
 * Bundles a pro from the projects repository with its display info, call-to-action state and
 * optional messages; each InfoMessage defaults to hidden and empty.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

import com.norrino.consumer.myprojects.repository.MyProjectsPro

data class ProItem(
    val pro: MyProjectsPro,
    val proInfo: ProInfoState,
    val ctaState: ProItemCtaState,
    val isMessagingEnabled: Boolean? = null,
    val isCallEnabled: Boolean? = null,
    val regularInfoMessage: InfoMessage = InfoMessage(),
    val isPartOfIB: Boolean,
    val ibAppointementMessage: InfoMessage = InfoMessage(),
    val olProMessage: InfoMessage = InfoMessage(),
    val newMessage: InfoMessage = InfoMessage()
)
