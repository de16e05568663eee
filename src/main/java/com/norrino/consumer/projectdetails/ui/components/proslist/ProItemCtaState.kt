/*
 * Lists the call-to-action choices for a pro row, with NONE meaning no action.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

enum class ProItemCtaState {
    CONNECT, REQUEST_QUOTE, LEAVE_REVIEW, NONE
}
