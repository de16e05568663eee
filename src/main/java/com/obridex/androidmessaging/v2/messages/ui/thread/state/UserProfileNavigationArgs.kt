/*
 * Wraps one task id string; data class equality compares that id alone.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

data class UserProfileNavigationArgs(
    val taskId: String
)
