/*
 * Reads the push registration token from the injected manager for display, and passes notification
 * and token-reset actions to the view. setView must be called before any other method, because
 * view is lateinit.
 */
package com.norrino.consumer.testsettings.gcm

import com.norrino.consumer.notification.push.GCMManagerInterface

import javax.inject.Inject

class DefaultGCMInfoPresenter @Inject constructor(private val gcmManager: GCMManagerInterface) : GCMInfoPresenter {
  private lateinit var view: GCMInfoView

  override fun updateTokenTextView() {
    // A null token is shown as an empty string.
    view.updateTokenTextView(gcmManager.getRegistrationToken().orEmpty())
  }

  override fun showTestNotification() {
    view.showTestNotification()
  }

  override fun showCustomTestNotification() {
    view.showCustomTestNotification()
  }

  override fun clearToken() {
    gcmManager
      .resetFirebaseRegistrationTokenInBackground()
      .subscribe()
    view.clearGcmToken()
  }

  override fun setView(view: GCMInfoView) {
    this.view = view
  }
}
