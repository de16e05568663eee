/*
 * Declares how set-password presenters are created and keeps a replaceable, process-wide factory
 * that starts out as the default implementation.
 */
package com.norrino.consumer.settings.factory

import com.norrino.consumer.settings.model.SetPasswordDeepLinkData
import com.norrino.consumer.settings.view.SetPasswordContract

interface SetPasswordPresenterFactory {
    /**
     * singleUseDeepLink is false when a caller omits it.
     */
    fun createSetPasswordPresenter(view: SetPasswordContract.View, deepLinkData: SetPasswordDeepLinkData?, singleUseDeepLink: Boolean = false): SetPasswordContract.Presenter

    companion object Holder {
        var instance: SetPasswordPresenterFactory = DefaultSetPasswordPresenterFactory()
    }
}
