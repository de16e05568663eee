package com.norrino.consumer

import androidx.annotation.StringRes

/** A screen that shows a loading dialog (or the large loading overlay) with a message. */
interface LoadingDialogManager {
    fun showLoadingDialog(@StringRes stringId: Int)
    fun dismissLoadingDialog()
    fun showLargeLoadingDialog(@StringRes stringId: Int)
    fun dismissLargeLoadingDialog()
}
