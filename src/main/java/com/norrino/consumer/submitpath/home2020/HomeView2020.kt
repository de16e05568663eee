/*
 * Defines the operations the home screen presenter can ask its screen to perform. These cover
 * loading state, booking details, launching other activities, supplying and refreshing list items,
 * a dismissible carousel overlay, a rating and tip overlay sequence, and a payment-requested
 * modal. Because it extends LifecycleOwner, a presenter can tie work to the screen's lifecycle.
 * ShowNetworkErrorView adds network error display.
 */
package com.norrino.consumer.submitpath.home2020

import androidx.lifecycle.LifecycleOwner

import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.home2020.model.CarouselItemOverlay
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

interface HomeView2020 : ShowNetworkErrorView, LifecycleOwner {
    fun showLoading()
    fun hideLoading()

    /**
     * proPhotoUrl is the only nullable parameter, so implementations must handle a booking without
     * a photo.
     */
    fun populateView(
        externalBookingId: String,
        taskName: String,
        proName: String,
        proPhotoUrl: String?
    )

    fun startPayAProActivity(
        serviceRequest: ServiceRequest,
        pro: ServiceProvider,
        paymentStatus: PaymentStatus
    )

    fun launchNewProjectActivity()

    fun launchPopularProjectsActivity(project: FixedPriceCategory)

    fun launchInspirationActivity(inspiration: InspirationItem2020)

    /**
     * The ABTestManager is passed in along with the listener, so the adapter gets its test state
     * from the caller.
     */
    fun setUpAdapter(listener: HomeAdapter2020.Listener, abTestManager: ABTestManager)

    fun onSearchClicked()

    fun onEnterZipClicked()

    fun launchAllCategoriesActivity()

    fun updateAdapter(adapterItems: List<HomePresenter2020.AdapterItem>)

    /**
     * onX and onClose are separate callbacks, so an implementation must invoke the one that
     * matches how the overlay was left.
     */
    fun showCarouselOverlay(
        item: CarouselItemOverlay,
        onX: () -> Unit,
        onClose: () -> Unit
    )

    fun dismissCarouselOverlay()

    fun showHandy(isFullScreen: Boolean)
    fun showHandyTip(show: Boolean)
    fun showHandyTipOther(show: Boolean)
    fun showHandySuccess()
    fun hideHandyOverlay()

    /**
     * This is keyed by the same externalBookingId that populateView receives, so the presenter can
     * check per booking before showing the rating.
     */
    fun hasHandyRatingBeenShown(externalBookingId: String): Boolean

    fun hideNewPaymentRequestedModal()

    /**
     * The screen supplies this title as a String, so the presenter does not build it.
     */
    fun getIndexTitle(): String

    fun showNewPaymentRequestedModal(
        proName: String,
        paymentStatus: PaymentStatus
    )

    fun navigateToUrl(url: String)
    fun hideEmailLinkSent()
}
