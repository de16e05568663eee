package com.norrino.consumer.shortlink

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import io.reactivex.Scheduler

/**
 * Resolves the short link to its long link and hands that to the view to open in the app; when the
 * lookup fails, or no screen of the app takes the long link, the short link opens in the browser.
 */
class ShortLinkPresenter(
    private val view: ShortLinkContract.View,
    private val shortUrl: String,
    private val authenticationRepository: AuthenticationRepository,
    private val scheduler: Scheduler,
    private val linkConverterManager: LinkConverterManager,
    private val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), ShortLinkContract.Presenter {

    override fun onViewCreated() {
        super.onViewCreated()
        val consumer = if (authenticationRepository.isLoggedIn()) ConsumerManager.getInstance().cachedConsumer else null
        addManagedDisposable(
            linkConverterManager.getLongLinkFromShortLink(shortUrl, consumer)
                .observeOn(scheduler)
                .subscribe(
                    { response -> view.attemptDeepLink(response.longUrl) },
                    { view.loadInExternalBrowser(shortUrl) }
                )
        )
    }

    override fun failedToFindMatchingDeepLinkActivity() {
        view.loadInExternalBrowser(shortUrl)
    }
}
