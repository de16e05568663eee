package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.CoroutineScope

// Started from UpsellDialog.onViewCreated to observe the dialog's events in the given scope
internal class UpsellDialogOnViewCreatedCoroutine(
    private val dialog: UpsellDialog
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in the caller's coroutine, and the scope it is given is passed on unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.observeEvents(scope)
    }
}
