/*
 * Holds the display data for one user row on the compose screen. Two states with the same name,
 * description and avatar are equal and hash alike, even when their callbacks differ.
 */
package com.obridex.androidmessaging.v2.inbox.ui.compose.state

import com.obridex.androidmessaging.v2.core.ui.Avatar

data class ComposeMessageDetailsUiState(
    val name: String,
    val taskDescription: String,
    val avatar: Avatar,
    val onClick: () -> Unit
) {
    // onClick is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        return if (other is ComposeMessageDetailsUiState) {
            other.name == this.name &&
                    other.taskDescription == this.taskDescription &&
                    other.avatar == this.avatar
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Each compared field is folded in as 31 times the running hash plus that field's hash.
        result = 31 * result + taskDescription.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }
}
