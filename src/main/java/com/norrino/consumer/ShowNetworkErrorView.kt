/*
 * Declares how a screen reports network failures with retry and dismiss actions.
 */
package com.norrino.consumer

interface ShowNetworkErrorView {
    fun handleNetworkError(throwable: Throwable,tryAgain: Runnable?,dismiss: Runnable?,serverErrorText :String,clientErrorText : String) : Boolean
}
