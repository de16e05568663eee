/*
 * These are callbacks the presenter uses to update the token screen and post notifications.
 */
package com.norrino.consumer.testsettings.gcm

interface GCMInfoView {
  fun updateTokenTextView(token: String)
  fun clearGcmToken()
  fun showTestNotification()
  fun showCustomTestNotification()
}
