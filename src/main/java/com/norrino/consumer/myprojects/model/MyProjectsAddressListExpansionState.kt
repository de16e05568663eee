package com.norrino.consumer.myprojects.model

/**
 * An enum representing the current expansion state of the My Projects address list view.
 * The COLLAPSED and EXPANDED states indicate that the view is at rest,
 * and fully collapsed/expanded.
 * The COLLAPSING and EXPANDING states indicate that the view is currently animating,
 * and should ignore any click events that come in the meantime.
 */
enum class MyProjectsAddressListExpansionState {
    COLLAPSED,
    COLLAPSING,
    EXPANDING,
    EXPANDED,
}
