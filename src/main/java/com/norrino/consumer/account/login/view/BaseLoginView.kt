/*
 * A contract for showing or hiding a loading overlay with a string-resource message.
 */
package com.norrino.consumer.account.login.view

import androidx.annotation.StringRes

interface BaseLoginView {
  fun hideLoadingOverlay()
  fun showLoadingOverlay(show: Boolean, @StringRes messageResourceId: Int)
}
