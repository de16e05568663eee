/*
 * A closed set of the events the navigation view model emits.
 */
package com.norrino.consumer.submitpath.newproject.model

sealed class NewProjectNavigationEvent {
    object TrashClicked: NewProjectNavigationEvent()
    object CloseXClicked: NewProjectNavigationEvent()
}
