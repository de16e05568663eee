/*
 * Drives the fixed-price booking confirmation screen: onViewCreated logs a page view, stores the
 * view and fills in the total and membership display from the invoice status, while the other
 * methods answer taps by logging an event and asking the view to navigate. The view and start time
 * are fields set in onViewCreated, so click handlers and load-time logging depend on it having run
 * first. Project cards are built from the view model's current task, invoice and interview, and
 * the photos action fetches the project through a flow launched in the caller's scope.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.LifecycleCoroutineScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger

import java.util.Date

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class BookingConfirmationRedesignPresenter(
    internal val viewModel: FixedPriceNavigationInterface,
    private val eventLogger: EventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val booking: MyProjectsRepository,
    private val auth: AuthenticationRepository,
    private val projectManager: ProjectManager
) : RxLifecycleAwarePresenter(),
    BookingConfirmationRedesignContract.Presenter {


    /**
     * Null until onViewCreated runs; handlers call through it with ?. so earlier taps still log
     * their event but navigate nowhere.
     */
    private var view: BookingConfirmationRedesignContract.View? = null
    /**
     * Wall-clock milliseconds captured in onViewCreated and later handed to the load-time logger;
     * stays 0 if logLoadTimeSuccess runs first.
     */
    private var startTime: Long = 0L
    override fun onViewCreated(view: BookingConfirmationRedesignContract.View) {
        val userOptedIntoNewMembership = viewModel.userOptedIntoMemberships
        super.onViewCreated()
        this.startTime = Date().time
        this.eventLogger.onPageView(
            "FP Confirmation Redesign",
            mapOf("taskid" to viewModel.getServiceRequest().taskOId)
        )
        this.view = view

        // Members who just opted in are priced from the member invoice status, everyone else from
        // the current one.
        SafeLet.safeLet(if (userOptedIntoNewMembership) {
            viewModel.memberInvoiceStatus.value
        } else {
            viewModel.currentInvoiceStatus()
        }) { invoiceStatus ->
            if (invoiceStatus is HandyInvoiceStatus.Success) {
                // Nothing is shown until the booking has a start time
                invoiceStatus.invoice.invoiceDto.startsAt
                    ?: return@safeLet null
                // The total is set only when the invoice carries an amount due.
                val totalPrice = invoiceStatus.invoice.invoiceDto.amountDueInDollars
                if (totalPrice != null) {
                    view.setBookingTotal(totalPrice)
                }
                // The member discount amount is passed as it is to whichever display is chosen
                // below.
                val hasMembersPricing = invoiceStatus.invoice.invoiceDto.memberDiscountInDollars
                if (userOptedIntoNewMembership) {
                    view.setNewMemberDisplay(hasMembersPricing)
                } else {
                    // Without a fresh opt-in, the member display is set only for existing members,
                    // so non-members get neither display.
                    if (viewModel.isMember()) {
                        view.setMemberDisplay(hasMembersPricing)

                    }
                }
            }
        }
    }

    override fun onCloseXClicked() {
        eventLogger.event(
            "FP Confirmation Redesign_Close X",
        )
        view?.navigateToMyProjectsPage()
    }

    override fun onProjectsClicked() {
        eventLogger.itemTappedEvent(
            "My Projects",
            "FP Confirmation Redesign"
        )
        view?.navigateToMyProjectsPage()
    }

    override fun getBookingInformationForCards() {
        // Holds at most one card; if the invoice status isn't Success nothing is added, and the
        // list is still sent to the view.
        val list = mutableListOf<ProjectCardImplementationDetails>()
        SafeLet.safeLet(
            viewModel.currentTask(),
            viewModel.currentInvoiceStatus(),
            viewModel.currentTaskInterview()
        ) { task, invoiceStatus, taskInterview ->
            if (invoiceStatus is HandyInvoiceStatus.Success) {
                // A null duration becomes 0 minutes on the card.
                list.add(
                    ProjectCardImplementationDetails(
                        task.taskName,
                        invoiceStatus.invoice.invoiceDto.startsAt,
                        invoiceStatus.invoice.invoiceDto.invoiceDurationMinutes?.toInt() ?: 0,
                        taskInterview,
                        viewModel.getServiceRequest(),
                        viewModel.getAddressOnSingleLine(),
                        taskInterview.prettyFrequencyAnswer,
                        viewModel.getTimeWindows()
                    )
                )
            }
        }
        this.view?.displayProjectDetailCards(list)
    }

    override fun onAddToCalendarClicked(taskName: String, startsAt: Date?, endsAt: Date) {
        eventLogger.event("FP Confirmation Redesign_Add To Calendar")
        view?.createCalendarEvent(taskName, startsAt, endsAt)
    }

    override fun onPhotosCTAClicked(
        scope: LifecycleCoroutineScope,
        projectDetails: ProjectCardImplementationDetails
    ) {
        // With no cached auth entity id nothing is logged or fetched; a missing service id falls
        // back to 0.
        auth.getCachedAuthEntity()?.entityId?.let { entityId ->
            eventLogger.event("FP Confirmation Redesign_Add Photos")
            booking.fetchProject(
                entityId, projectDetails.serviceRequest?.serviceOId ?: 0L
            )
                .mapNotNull { it() }
                .onEach {
                    // Each non-null project from the flow is registered with projectManager before
                    // the view opens the photos screen with it; collection stops when the given
                    // scope is cancelled.
                    projectManager.onProject(it)
                    view?.navigateToAddPhotosActivity(
                        it,
                        projectDetails
                    )
                }
                .launchIn(scope)
        }
    }

    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(
            startTime,
            "FP Confirmation Redesign",
        )
    }

    override fun onBookingExpectationsClicked() {
        eventLogger.itemTappedEvent(
            elementDescription = "Booking Expectations",
            clickLocation = "FP Confirmation Redesign",
        )
        view?.showBookingExpectationsWebpage()
    }
}
