/*
 * Declares the contract the fixed-price path screens use to obtain their presenters, so a test or
 * another setup can supply different presenters without changing the screens.
 */
package com.norrino.consumer.fixedpricepath.factory

import com.norrino.consumer.fixedpricepath.pricingdetailsoverlay.PricingDetailsOverlayContract
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationContract
import com.norrino.consumer.fixedpricepath.view.BookingConfirmationRedesignContract
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationInterface
import com.norrino.consumer.fixedpricepath.view.PaymentInfoContract
import com.norrino.consumer.membershippos.MembershipInterface

interface FixedPricePathPresenterFactory {
    fun createPricingDetailsPresenter(viewModel: FixedPriceNavigationInterface): PricingDetailsOverlayContract.Presenter
    /**
     * isFromPasswordReset is nullable, so implementations must accept null alongside the non-null
     * deep link flag and URL.
     */
    fun createPaymentInfoPresenter(viewModel: FixedPriceNavigationInterface,
                                   membershipViewModel: MembershipInterface,
                                   isFromDeepLink: Boolean,
                                   isFromPasswordReset: Boolean?,
                                   deepLinkUrl: String): PaymentInfoContract.Presenter
    fun createConfirmationPresenter(viewModel: FixedPriceNavigationInterface): BookingConfirmationContract.Presenter
    /**
     * An alternative to createConfirmationPresenter; the caller chooses which confirmation
     * presenter to request.
     */
    fun createConfirmationRedesignPresenter(viewModel: FixedPriceNavigationInterface): BookingConfirmationRedesignContract.Presenter
}
