/*
 * One-shot navigation outcomes for the more-pros screen; project details carry a numeric srOid.
 */
package com.norrino.consumer.morepros

sealed interface MoreProsEvent {
    object Dismiss : MoreProsEvent
    object NavigateToLogin : MoreProsEvent
    data class NavigateToProjectDetails(val srOid : Long) : MoreProsEvent
}
