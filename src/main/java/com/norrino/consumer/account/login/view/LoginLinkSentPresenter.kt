/*
 * Drives the login-link-sent page. On view creation it keeps the fragment, logs a page view and
 * hides the up indicator. Both close actions are logged, but only the close button finishes the
 * activity. Clearing the view on destroy makes later close clicks log without finishing anything.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger

class LoginLinkSentPresenter(
    val viewModel: LoginNavigationViewModel,
    val eventLogger: EventLogger
) : RxLifecycleAwarePresenter(), LoginLinkSentContract.Presenter {
    private var view: LoginLinkSentFragment? = null

    override fun onViewCreated(view: LoginLinkSentFragment) {
        super.onViewCreated()
        this.view = view
        eventLogger.onPageView("Login Link Sent")
        viewModel.setShowUpIndicator(false)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    override fun onCloseClicked() {
        eventLogger.event("Login Link Sent_Close")
        view?.finishActivity()
    }

    override fun onCloseXClicked() {
        eventLogger.event("Login Link Sent_Close X")
    }
}
