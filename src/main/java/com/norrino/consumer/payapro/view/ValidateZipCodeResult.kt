/*
 * Handles a zip code validation result and runs onSuccess only when the zip is both known and
 * valid.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.georef.manager.GeoRefManager

internal class ValidateZipCodeResult(
  private val onSuccess: () -> Unit,
  private val presenter: PayAProConfirmPaymentPresenter
) : (GeoRefManager.ValidationResult) -> Unit {
  override fun invoke(result: GeoRefManager.ValidationResult) {
    if (result.isKnown && result.isValid) {
      onSuccess.invoke()
    } else {
      // Otherwise it shows the invalid zip error and clears the loading indicator, the spinner and
      // the purchase overlay, so none stays showing.
      presenter.view?.showInvalidZipError()
      presenter.view?.hideLoadingIndicator()
      presenter.stopSpinner(true)
      presenter.showPurchaseProgressOverlay(false)
    }
  }
}
