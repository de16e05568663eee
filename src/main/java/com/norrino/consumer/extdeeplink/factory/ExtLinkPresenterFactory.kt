/*
 * Builds the presenter for the external link view from the injected logger, property manager and
 * link manager, plus the given context's package manager.
 */
package com.norrino.consumer.extdeeplink.factory

import android.content.Context
import com.norrino.consumer.extdeeplink.manager.ExtManager
import com.norrino.consumer.extdeeplink.view.DefaultExtLinkPresenter
import com.norrino.consumer.extdeeplink.view.ExtLinkView
import com.norrino.consumer.extdeeplink.view.ExtLinkViewPresenter
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ExtLinkPresenterFactory @Inject constructor(
    val eventLogger: EventLogger,
    val appPropertyManager: AppPropertyManager,
    val schedulerProvider: SchedulerProvider,
    val extManager: ExtManager
) {

    /**
     * Creates a new presenter on every call, and nothing is cached.
     */
    fun createExtLinkViewPresenter(view: ExtLinkView?, context: Context): ExtLinkViewPresenter {
        // The presenter gets the Android main-thread scheduler, and a null view is handed through
        // as is.
        return DefaultExtLinkPresenter(
            view,
            eventLogger,
            context.packageManager,
            AndroidSchedulers.mainThread(),
            extManager,
            appPropertyManager
        )
    }
}
