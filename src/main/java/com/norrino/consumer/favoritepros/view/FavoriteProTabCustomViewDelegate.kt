/*
 * Declares the callbacks a favorite-pros tab view uses to ask its host for toolbar, keyboard,
 * loading and error-dialog behaviour; FavoriteProsActivity implements them.
 */
package com.norrino.consumer.favoritepros.view

import android.view.View
import androidx.annotation.StringRes
import com.norrino.consumer.dialogs.GenericAlertDialog

interface FavoriteProTabCustomViewDelegate {
    fun hideBottomToolbar()

    fun showBottomToolbar()

    fun hideKeyboard(view: View)

    fun showNetworkError(dismissHandler: (() -> Unit)?, tryAgainHandler: (() -> Unit)?)

    fun showClientError(errorText: String, dismissHandler: (() -> Unit)?)

    fun showTimeoutError(errorText: String, dismissHandler: (() -> Unit)?, tryAgainHandler: (() -> Unit)?)

    fun showAlertDialog(alertDialog: GenericAlertDialog)

    /**
     * Takes the raw Throwable so the implementer can choose the dialog from the error itself; both
     * handlers are nullable, so callers may omit either.
     */
    fun showCommonApiErrorDialogs(error: Throwable, errorText: String, dismissHandler: (() -> Unit)?, tryAgainHandler: (() -> Unit)?)

    fun showLoadingDialog(@StringRes stringId: Int)

    fun dismissLoadingDialog()

    fun showKeyboard()
}
