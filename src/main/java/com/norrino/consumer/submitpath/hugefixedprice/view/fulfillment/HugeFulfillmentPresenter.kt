/*
 * Drives the fulfillment page: it logs page views and clicks, and stores the chosen fixed price
 * card in the shared view model that later checkout steps read. When checkout starts, the card's
 * name, invoice and, for some tasks, its tier's extras are written into the view model. Leaving
 * the fixed price path navigates to the project profile at once, or, when the request is flagged
 * isHandyRequest, only after the IC manager's next decision call succeeds. That call runs on the
 * io scheduler, shows a loading dialog while it runs, and is handed to the lifecycle aware base
 * class through addManagedDisposable.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCard
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelImpl
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.Disposable

class HugeFulfillmentPresenter(
    view: HugeFulfillmentContract.View?,
    private val viewModel: HugeFixedPriceViewModel,
    private val icManager: IcManager,
    private val compLeadsManager: ComprehensiveLeadCreationManager,
    private val appPropertyManager: AppPropertyManager,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger) : RxLifecycleAwarePresenter(), HugeFulfillmentContract.Presenter
{


    // Nullable, and every use goes through a safe call, so with no view attached the dialog,
    // navigation and error calls do nothing.
    private var view: HugeFulfillmentContract.View?


    init
    {
        this.view = view
    }

    override fun onViewCreated()
    {
        super.onViewCreated()

        eventLogger.onPageView("Fulfillment Page")
    }

    override fun onCheckoutStarted(fixedPriceCard: FixedPriceCard)
    {
        // Overwrites any earlier selection, so tapping a second card replaces the first card's
        // name and invoice.
        viewModel.projectName = fixedPriceCard.name
        viewModel.selectedInvoice = fixedPriceCard.invoiceDto

        // Extras are only preset for these two tasks
        if (viewModel.taskInterview?.taskOid == 40006L || viewModel.taskInterview?.taskOid == 61240L)
        {
            // The when covers all three tiers. GOOD clears extras to null. For task oids outside
            // the check, selectedExtras keeps whatever value it already had.
            viewModel.selectedExtras = when (fixedPriceCard.bookingTier)
            {
                BookingTier.GOOD -> null
                BookingTier.BETTER -> HugeFixedPriceViewModelImpl.betterExtras
                BookingTier.BEST -> HugeFixedPriceViewModelImpl.bestExtras
            }
        }
        // When taskInterview is null, taskid is logged with a null value rather than being left
        // out.
        val eventParams = mapOf("taskid" to viewModel.taskInterview?.taskOid,
                "bookingTier" to fixedPriceCard.bookingTier.typeName)
        eventLogger.event("Fulfillment Page_Book Now", eventParams)
    }

    override fun onRequestQuoteClicked()
    {
        eventLogger.event("Fulfillment Page_RAQ")
    }

    override fun onRequestQuotesForAllClicked()
    {
        eventLogger.event("Fulfillment Page_RQFA")
    }

    override fun onProCellTapped()
    {
        eventLogger.event("Fulfillment Page_Tap Pro Cell")
    }


    override fun leaveFixedPricePath()
    {
        // Without a service request the method returns without navigating anywhere.
        val serviceRequest = viewModel.serviceRequest ?: return

        if (serviceRequest.isHandyRequest)
        {
            // Work is subscribed on io and observed on ui, so the dialog, navigation and error
            // handling run on the ui thread. doFinally dismisses the dialog after both success and
            // failure.
            val disposable: Disposable = icManager.getNextDecision(serviceRequest, listOf(25))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoadingDialog() }
                    .doFinally { view?.dismissLoadingDialog() }
                    .subscribe({ // success callback
                        this.view?.navigateToProjectProfile()
                    }, { exception -> // failed callback
                        view?.handleNetworkError(exception)
                    })
            addManagedDisposable(disposable)
        }
        else
        {
            // Requests that aren't flagged skip the network call and navigate straight away.
            this.view?.navigateToProjectProfile()
        }
    }
}
