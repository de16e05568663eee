/*
 * Builds a presenter for one short link, passing through the view, URL and scheduler and taking
 * its other collaborators from the shared manager factory.
 */
package com.norrino.consumer.shortlink

import com.norrino.consumer.utility.managerfactory.ManagerFactory

import io.reactivex.Scheduler

class ShortLinkViewPresenterFactoryImpl : ShortLinkViewPresenterFactory {
    /**
     * Each call returns a new presenter, and the three collaborators come from three separate
     * reads of managerFactory.
     */
    override fun createShortLinkViewPresenter(view: ShortLinkContract.View, shortUrl: String, scheduler: Scheduler): ShortLinkContract.Presenter =
        ShortLinkPresenter(
            view = view,
            shortUrl = shortUrl,
            authenticationRepository = managerFactory.authenticationRepository,
            scheduler = scheduler,
            linkConverterManager = managerFactory.linkConverterManager,
            eventLogger = managerFactory.eventLogger

        )

    /**
     * Looks up ManagerFactory.getInstance() on every access instead of storing it, so each
     * presenter uses the current instance.
     */
    val managerFactory: ManagerFactory
        get() = ManagerFactory.getInstance()

}
