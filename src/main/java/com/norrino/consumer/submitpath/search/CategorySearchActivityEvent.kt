/*
 * Events the search activity handles; LaunchNewProject is the only one.
 */
package com.norrino.consumer.submitpath.search

sealed class CategorySearchActivityEvent {
    internal object LaunchNewProject : CategorySearchActivityEvent()
}
