/*
 * Holds a managed project's optional message text.
 */
package com.norrino.consumer.myprojects.repository

data class ManagedProjectMessageBox(val messageText: String?)
