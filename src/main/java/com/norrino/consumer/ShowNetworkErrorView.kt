package com.norrino.consumer

/**
 * Callers pass both retry and dismiss actions, plus separate texts for server-side and client-side
 * failures.
 */
interface ShowNetworkErrorView {
    fun handleNetworkError(throwable: Throwable,tryAgain: () -> Unit,dismiss: () -> Unit,serverErrorText :String,clientErrorText : String) : Boolean
}
