/*
 * Contract for items in the project details list; ViewTypes ordinals double as adapter view types.
 */
package com.norrino.consumer.projectdetails.ui.components

interface ProjectDetailsAdapterComponent {
    enum class ViewTypes { PROS_LIST, SERVICE_DIRECT, NO_PROS_MSG, DIRECTORY, DETAILS, HELP_CENTER_DISPLAY }

    val isVisible: Boolean
    val isLoading: Boolean
}
