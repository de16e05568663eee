/*
 * Callback that ProsWebWrapViewHolder calls when the request-a-quote button is tapped.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

interface ProsWebWrapViewModelInterface {
    fun requestAQuoteTapped()
}
