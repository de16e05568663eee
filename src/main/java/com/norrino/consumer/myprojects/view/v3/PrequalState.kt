/*
 * Immutable prequal display state whose defaults are hidden and not approved.
 */
package com.norrino.consumer.myprojects.view.v3

data class PrequalState(
    val visible: Boolean = false,
    val isApproved: Boolean = false,
    val amount: String = ""
)
