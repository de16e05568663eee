/*
 * Builds a StartPagePresenter for a start-page view by collecting its collaborators from shared
 * singletons and a newly made scheduler provider. It is the default factory held in
 * StartPagePresenterFactory.Holder.
 */
package com.norrino.consumer.submitpath.startpage.factory

import android.content.Context

import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.submitpath.startpage.StartPageContract
import com.norrino.consumer.submitpath.startpage.StartPagePresenter
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.utils.DefaultSchedulerProvider

class DefaultStartPagePresenterFactory : StartPagePresenterFactory {

    /**
     * Each call makes a new presenter and a new DefaultSchedulerProvider. The project manager,
     * conversion event manager and event logger come from getInstance lookups, and the context is
     * used only to look up the conversion event manager.
     */
    override fun createStartPagePresenter(view: StartPageContract.View, context: Context): StartPageContract.Presenter {
        val mf = ManagerFactory.getInstance()
        val newProjectManager = mf.newProjectManager
        val conversionEventManager = ConversionEventManager.getInstance(context)
        val schedulerProvider = DefaultSchedulerProvider()
        val eventLogger = EventLoggerImpl.getInstance()
        return StartPagePresenter(view, newProjectManager, conversionEventManager, schedulerProvider, eventLogger)
    }
}
