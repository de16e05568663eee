/*
 * Moves an existing appointment to a time block the user has already picked, and reports the
 * outcome to the view. setView must run first to supply the view, request and ids. onViewCreated
 * then finds the pro and appointment, checks the chosen block against suggested availability,
 * reloads the matches from the server, and sends a rebuilt appointment as an update request. Each
 * async result is observed on the UI scheduler and held in one CompositeDisposable, which
 * onViewDestroyed disposes. Each path ends in a success screen, a failure screen or the view's
 * error handler.
 */
package com.norrino.consumer.reschedule.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.projectsredesign.extension.getToAddressOnSingleLine
import com.norrino.consumer.reschedule.manager.IbRescheduleManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import com.norrino.consumer.webservice.ibreschedule.request.EventDTO
import com.norrino.consumer.webservice.ibreschedule.request.EventLocation
import com.norrino.consumer.webservice.ibreschedule.request.UpdateAppointmentRequest
import com.norrino.consumer.webservice.ibreschedule.response.SuggestedAvailabilityDto
import com.norrino.entities.appointment.Appointment
import com.norrino.entities.appointment.AppointmentTypeAdapter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject

class DefaultIbRescheduleViewPresenter @Inject constructor (
        var ibRescheduleManager: IbRescheduleManager,
        var serviceRequestResultsManager: ServiceRequestResultsManager,
        var eventLogger: EventLogger,
        val scheduler: SchedulerProvider,
        val consumerManager: ConsumerManager,
        private val authenticationRepository: AuthenticationRepository
) : IbRescheduleViewPresenter {

    /**
     * Set only by setView; reading it before that call throws
     * UninitializedPropertyAccessException, so setView must precede onViewCreated.
     */
    private lateinit var serviceRequest: ServiceRequest
    private var view: IbRescheduleView? = null
    private var appointmentId: Long = 0
    /**
     * A value of -1 marks that no offered time worked, which onViewCreated turns into the "no
     * times work" failure without any network call.
     */
    private var appointmentBlockId: Long = 0
    /**
     * Replaced in onViewCreated because a disposed CompositeDisposable immediately disposes
     * anything added later, so a view recreated after onViewDestroyed needs a fresh one.
     */
    private var disposables = CompositeDisposable()
    /**
     * Both this and appointment stay null when no matched pro holds the appointment; the failure
     * screen then falls back to an empty name, a zero rating and the current date.
     */
    private var serviceProvider: ServiceProvider? = null
    private var appointment: Appointment? = null
    /**
     * Set only when a suggested block has the requested id and is not blocked; its start and end
     * become the new event times.
     */
    private var chosenAppointmentBlock: SuggestedAvailabilityDto? = null

    override fun onViewCreated() {
        disposables = CompositeDisposable()
        view?.showLoadingDialog(R.string.loading)

        val matchedServiceProviders: List<ServiceProvider> = serviceRequest.matchedServiceProviders
        getServiceProAndAppointment(matchedServiceProviders)

        if (appointmentBlockId != -1L) {
            getSuggestedAvailability()
        } else {
            showUnsuccessful(true)
        }
    }

    override fun onViewDestroyed() {
        view = null
        disposables.dispose()
    }

    /**
     * Takes the first pro whose appointment OID equals appointmentId. A pro with no appointment
     * gives null, which never equals the Long, so it is skipped. When nothing matches, earlier
     * values are kept rather than cleared.
     */
    private fun getServiceProAndAppointment(matchedPros: List<ServiceProvider>) {
        for (sp in matchedPros) {
            val appt = sp.appointment
            if (appt?.appointmentOID == appointmentId) {
                serviceProvider = sp
                appointment = appt
                break
            }
        }
    }

    private fun getSuggestedAvailability() {
        disposables.add(
            ibRescheduleManager.getSuggestedAvailability(appointmentId)
                .observeOn(scheduler.ui())
                .subscribe(
                    { response ->
                        for (block in response.suggestedAvailabilityDtos) {
                            // A block with the right id but isBlocked set is passed over. If no
                            // block qualifies, the loop ends and the "Reschedule Unavailable"
                            // failure is shown.
                            if (block.suggestedAvailabilityId == appointmentBlockId && !block.isBlocked) {
                                chosenAppointmentBlock = block
                                refreshAppointmentFromServer()
                                // Leaves only the success lambda, so the failure call after the
                                // loop is not also made.
                                return@subscribe
                            }
                        }

                        showUnsuccessful(false)
                    },
                    { e ->
                        view?.handleError(e)
                    }
                )
        )
    }

    /**
     * Reloads the matches, passing true, and matches them again, so the update is built from the
     * server's copy of the appointment rather than the one passed in.
     */
    private fun refreshAppointmentFromServer() {
        disposables.add(
            serviceRequestResultsManager
                .loadServiceRequestMatchesFromServer(this.serviceRequest, true)
                .observeOn(scheduler.ui())
                .subscribe(
                    { response ->
                        getServiceProAndAppointment(response.matchedPros)
                        // Runs even when matching found nothing; updateAppointment handles a null
                        // appointment itself.
                        updateAppointment()
                    },
                    { e ->
                        view?.handleError(e)
                    }
                )
        )
    }

    private fun updateAppointment() {
        if (appointment == null) {
            showUnsuccessful(false)
            return
        }
        val updateAppointmentRequest = UpdateAppointmentRequest()
        // Missing ids fall back to 0 and missing text fields fall back to empty strings.
        updateAppointmentRequest.actionInitiatorId = appointment?.serviceProviderId ?: 0
        updateAppointmentRequest.actionUserId = appointment?.consumerId ?: 0
        updateAppointmentRequest.appointmentOID = appointmentId

        val eventDto = EventDTO()
        eventDto.description = appointment?.eventDescription ?: ""
        eventDto.uuid = appointment?.icsUUID ?: ""
        eventDto.startDt = chosenAppointmentBlock?.startDateTime ?: ""
        eventDto.endDt = chosenAppointmentBlock?.endDateTime ?: ""
        // Uses the current time as the created date when the appointment has none.
        eventDto.createdDt = AppointmentTypeAdapter.JSON_DATE_FORMAT.format(appointment?.createDate ?: Date())
        eventDto.timezone = serviceRequest.timeZoneInstance.toString()
        // Sends the stored sequence plus one, so 3 goes out as 4; the null check at the top rules
        // out null here.
        eventDto.sequence = appointment!!.sequence + 1
        eventDto.status = appointment?.status ?: ""
        eventDto.summary = appointment?.eventSummary ?: ""
        eventDto.taskDescription = appointment?.taskDescription ?: ""

        val eventLocation = EventLocation()
        eventLocation.addressLine1 = serviceRequest.conAddr1
        eventLocation.state = serviceRequest.conState
        eventLocation.city = serviceRequest.conCity
        eventLocation.zip = serviceRequest.conZip
        eventDto.eventLocation = eventLocation

        eventDto.homeOwner = appointment?.homeOwner
        eventDto.serviceProvider = appointment?.serviceProvider

        updateAppointmentRequest.eventDTO = eventDto

        disposables.add(
            ibRescheduleManager.updateAppointment(updateAppointmentRequest)
                .observeOn(scheduler.ui())
                .subscribe(
                    { response ->
                        if (response.currentState == "Confirmed") {
                            showSuccessful(response.startTime)
                        } else {
                            showUnsuccessful(false)
                        }
                    },
                    { e ->
                        view?.handleError(e)
                    }
                )
        )
    }

    private fun showSuccessful(appointmentStart: Date) {
        eventLogger.onPageView("Reschedule Successful")

        var address: String = consumerManager.cachedConsumer.getToAddressOnSingleLine()
        // Blanks the address unless the access level grants SR rights; the !! throws if no access
        // level is set.
        if (!authenticationRepository.accessLevel!!.hasRightsTo(AccessLevel.SR)) {
            address = ""
        }

        this.view?.showRescheduleSuccess(
            serviceProvider?.companyName ?: "",
            serviceRequest.taskDescription,
            ProAvailabilityUiHelper.DATE_AND_TIME_FORMAT.format(appointmentStart),
            address
        )
    }

    /**
     * True only for the -1 block id ("Reschedule Unsuccessful"). False covers a missing or blocked
     * block, no matching appointment and an unconfirmed update ("Reschedule Unavailable").
     */
    private fun showUnsuccessful(noTimesWork: Boolean) {
        if (noTimesWork) {
            eventLogger.onPageView("Reschedule Unsuccessful")
        } else {
            eventLogger.onPageView("Reschedule Unavailable")
        }

        view?.showRescheduleFailed(
            serviceProvider?.companyName ?: "",
            serviceProvider?.compositeRating?.toFloat() ?: 0f,
            serviceProvider?.ratingCount ?: 0,
            serviceRequest.taskDescription,
            ProAvailabilityUiHelper.DATE_AND_TIME_FORMAT.format(appointment?.eventStartDate ?: Date()),
            consumerManager.cachedConsumer.getToAddressOnSingleLine(),
            serviceProvider?.phoneNumber ?: "",
            noTimesWork
        )
    }

    /**
     * Only stores its arguments; it starts no work and must be called before onViewCreated.
     */
    override fun setView(view: IbRescheduleView, serviceRequest: ServiceRequest, appointmentId: Long, appointmentBlockId: Long) {
        this.view = view
        this.serviceRequest = serviceRequest
        this.appointmentId = appointmentId
        this.appointmentBlockId = appointmentBlockId
    }
}
