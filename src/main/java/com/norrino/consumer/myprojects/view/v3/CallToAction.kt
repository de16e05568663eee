package com.norrino.consumer.myprojects.view.v3

import androidx.annotation.StringRes
import com.norrino.consumer.myprojects.repository.MyProjectsProject

/** A project card button: its label and what a tap does with the card's project. */
data class CallToAction(
    @StringRes val textResId: Int,
    val onClick: (MyProjectsProject) -> Unit
)

/** The buttons of one project card; a card may have none. */
data class CallToActions(
    val primaryAction: CallToAction? = null,
    val secondaryAction: CallToAction? = null
)
