/*
 * Receives a payment quote, copies its amountToBeCharged into the request DTO, then asks the
 * presenter to charge with the stored payment method.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.payapro.model.PaymentQuoteDTO
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO

internal class PostSubscriptionDiscountCharge(
  private val paymentCharge: PayProV3RequestDTO,
  private val presenter: PayAProConfirmPaymentPresenter,
  private val paymentMethod: PaymentMethod,
) : (PaymentQuoteDTO) -> Unit {
  override fun invoke(quote: PaymentQuoteDTO) {
    // Writes into the held DTO object, so the charge uses the quoted amount.
    paymentCharge.chargedAmount = quote.amountToBeCharged
    presenter.chargePayForAll(paymentCharge, paymentMethod)
  }
}
