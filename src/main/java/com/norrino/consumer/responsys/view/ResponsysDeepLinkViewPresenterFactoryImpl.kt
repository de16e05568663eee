/*
 * Builds a presenter for an external-URL lookup view, giving it the context's package manager, the
 * Android main-thread scheduler and a new ExternalUrlLookupUtilityImpl.
 */
package com.norrino.consumer.responsys.view

import android.content.Context
import com.norrino.consumer.deeplink.view.ExternalUrlLookupDeepLinkView
import com.norrino.consumer.deeplink.view.ExternalUrlLookupUtilityImpl
import io.reactivex.android.schedulers.AndroidSchedulers

class ResponsysDeepLinkViewPresenterFactoryImpl {
    /**
     * Only the package manager is taken from the context and passed on.
     */
    fun createResponsysDeepLinkViewPresenter(view: ExternalUrlLookupDeepLinkView, context: Context) : ResponsysDeepLinkViewPresenter {
        return ResponsysDeepLinkViewPresenterImpl(view, context.packageManager,
                AndroidSchedulers.mainThread(), ExternalUrlLookupUtilityImpl())
    }
}
