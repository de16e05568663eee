/*
 * These are the actions of the token screen; setView must be called before the others.
 */
package com.norrino.consumer.testsettings.gcm

interface GCMInfoPresenter {
  fun updateTokenTextView()
  fun showTestNotification()
  fun showCustomTestNotification()
  fun clearToken()
  fun setView(view: GCMInfoView)
}
