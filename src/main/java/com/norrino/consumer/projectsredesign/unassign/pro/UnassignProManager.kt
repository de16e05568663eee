package com.norrino.consumer.projectsredesign.unassign.pro

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.model.HandyBookingCancellationRequestDTO
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRecurringBookingCancellationRequestDTO
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.handy.model.UnassignProReasonDTO
import com.norrino.consumer.handy.model.UnassignProReasonsResponse
import com.norrino.consumer.handy.model.UnassignProRequest
import com.norrino.consumer.handy.view.managebooking.UnassignProEnabled
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Singleton
class UnassignProManager @Inject constructor(
    private val repo: HandyBookingsRepository,
    private val appPropManager: ConsumerAppPropertyManager,
    private val tracker: UnassignProTracker,
) {
    /**
     * Replay of 1 means a late collector still gets the latest booking and source.
     */
    private val _booking = MutableSharedFlow<Pair<HandyBookingDetailsDTO, UnassignProType>>( 1)
    private val _reasons = MutableSharedFlow<Pair<HandyBookingDetailsDTO, UnassignProReasonsResponse>>(1)
    /**
     * No replay or buffer, so errors emitted while nobody collects are lost.
     */
    private val _reasonsError = MutableSharedFlow<Throwable>()
    /**
     * No replay, so only collectors active at the time see an unassign success.
     */
    private val _proUnassigned = MutableSharedFlow<Pair<HandyBookingDetailsDTO, UnassignProType>>()

    val booking: SharedFlow<Pair<HandyBookingDetailsDTO, UnassignProType>> = _booking.asSharedFlow()
    val reasons: SharedFlow<Pair<HandyBookingDetailsDTO, UnassignProReasonsResponse>> = _reasons.asSharedFlow()
    val proUnassigned: SharedFlow<Pair<HandyBookingDetailsDTO, UnassignProType>> = _proUnassigned.asSharedFlow()
    val reasonsError: SharedFlow<Throwable> = _reasonsError.asSharedFlow()
    private var bookingCache: Pair<HandyBookingDetailsDTO, UnassignProType>? = null
    /**
     * Stored as reasons then booking, the reverse of the pairs emitted on reasons.
     */
    private var reasonsCache: Pair<UnassignProReasonsResponse, HandyBookingDetailsDTO>? = null
    private var fetchReasonsJob: Job? = null
    private var reasonDTO: ReasonDTO? = null
    private val defaultCancellationReasonId = "1008"

    /**
     * allows the caller to instantiate the unassign flow, emits the booking and starts fetching for reasons
     * @param booking: booking that we want a pro to un-assign from
     * @param source: view that is initiating the flow
     */
    fun beginUnassignProFlow(booking: HandyBookingDetailsDTO, source: UnassignProType) {
        //track
        tracker.onClickUnassignPro(booking, source)
        //create flow
        flowOf(booking).onEach { booking ->
                    //cache latest booking emission to interact with if needed
                    val pair = booking to source
                    // Set before fetchReasons(), which reads bookingCache to pick the booking
                    // whose reasons it loads.
                    bookingCache = pair
                    //emit booking to observers
                    _booking.emit(pair)
                    //if our cache has a different booking, reset its value
                    if (booking != reasonsCache?.second) reasonsCache = null
                    //start fetching for reasons
                    fetchReasons()
                }
            .launchIn(Scopes.foreverRunning)
    }
    /**
     * Unlike beginUnassignProFlow, this neither tracks, clears reasonsCache nor fetches reasons.
     * It only caches the booking and keeps the chosen cancellation reason for the cancel calls.
     */
    fun beginUnassignProFlowFromCancel(booking: HandyBookingDetailsDTO, source: UnassignProType, selectedReason: ReasonDTO?) {
        flowOf(booking).onEach { booking ->
            //cache latest booking emission to interact with if needed
            val pair = booking to source
            bookingCache = pair
            //emit booking to observers
            _booking.emit(pair)
            //preselect reason from cancellation reasons
            this.reasonDTO = selectedReason
        }
            .launchIn(Scopes.foreverRunning)
    }

    /**
     * fetches reasons for the latest booking cached
     */
    private fun fetchReasons() {
        //cancel any reason fetching job that's in progress
        fetchReasonsJob?.cancel()
        //start again new job
        fetchReasonsJob = bookingCache?.first?.let { booking ->
            repo.unassignProReasons(booking)
                //save to internal / share with observers on success
                .onEach { it.also {
                    // Cached before emitting, so a collector that calls loadReasons(false) while
                    // handling it finds the cache filled.
                    reasonsCache  = it to booking
                    _reasons.emit(booking to it)
                }
                }
                //errors allow observer to decide what to do
                .catch { e ->
                    _reasonsError.emit(e)
                }
                //start process in the long running scope
                .launchIn(Scopes.foreverRunning)
        }
    }

    /**
     * re-emits cached reasons paired with the latest cached booking
     * @param force: if flag is set, forces a new fetch to happen irrespective
     */
    fun loadReasons(force: Boolean) {
        // Nothing happens until a begin* call has cached a booking.
        bookingCache?.first?.let { booking ->
            if (force) {
                // Forcing cancels any fetch still in progress before starting a new one.
                fetchReasons()
            }
            else {
                reasonsCache?.takeIf { pair -> pair.second == booking }
                    ?.let { cache ->
                        flowOf(cache)
                            .onEach { (reasons, _) ->
                                _reasons.emit(booking to reasons)
                            }
                            .launchIn(Scopes.foreverRunning)
                    }
            }
        }
    }

    fun cancelBooking(bookingDetailsDTO: HandyBookingDetailsDTO): Flow<Boolean> = flowOf(bookingDetailsDTO).flatMapLatest {
        // With no preselected reason, reasonId is sent as an empty string. Any failure, thrown or
        // flagged by error, turns into a single false.
        repo.cancelBookingAsFlow(
            HandyBookingCancellationRequestDTO(
                cancellationReasonExternalId = reasonDTO?.externalId ?: "",
                appointmentExternalId = bookingDetailsDTO.firstAppointment?.externalId ?: "",
                srOid = bookingDetailsDTO.srOid
            )
        )

            .map { !it.error }
            .catch { emit(false) }
    }
    /**
     * A null recurringBookingId is sent as an empty string. Thrown errors become false.
     */
    fun cancelRecurringBooking(bookingDetailsDTO: HandyBookingDetailsDTO): Flow<Boolean> = flowOf(bookingDetailsDTO).flatMapLatest {
        repo.postCancelRecurringBookingAsFlow(
            recurringBookingId = bookingDetailsDTO.recurringBookingId ?: "",
            HandyRecurringBookingCancellationRequestDTO(
                cancellationReasonId = reasonDTO?.externalId ?: "",
                cilentMessages = emptyList()
            )
        )
            .catch { emit(false) }
    }

    /**
     * using the cached booking, submits a request to unassign the current pro from the booking
     * start the flow with [beginUnassignProFlow]
     */
    fun unassignPro(reason: UnassignProReasonDTO): Flow<Boolean> {
        // Snapshot the cache so the pair emitted on success is the one submitted, even if another
        // flow replaces bookingCache while the request runs. If nothing is cached, the filter
        // drops it and the returned flow completes without emitting.
        val cache = bookingCache
        return flowOf(cache)
            .filterNotNull()
            .flatMapLatest { (booking, type) ->
                //track
                tracker.onClickSubmitUnassignPro(booking, type)
                //unassign a pro
                repo.unassignPro(
                    externalId = requireNotNull(booking.externalBookingId) { "need a bookingId! $bookingCache" },
                    request = UnassignProRequest(
                        reason.externalId,
                        requireNotNull(booking.serviceProvider?.externalId) { "is a pro defined? ${booking.serviceProvider}" }
                    ),
                    isRecurringBooking = false,
                )
            }.onEach { success ->
                //emit result of submission to our listeners that may act upon result
                if (success && cache != null) _proUnassigned.emit(cache)
            }
    }


    /**
     * provides the caller with a [UnassignProEnabled] object, which takes into consideration the
     * [type] in which the action was requested and the values of the passed [details] to verify if
     * the pro can be contacted. the flow emits once
     */
    fun isUnassignProEnabled(details: HandyBookingDetailsDTO, type: UnassignProType): Flow<UnassignProEnabled> =
        flow {
            // A manage_booking source enables unassigning even when the booking flag is off. The
            // contacts flag also needs a non-empty pro phone number, and a null number gives
            // false.
            val unassignProEnabled = details.unassignProEnabled ||
                    type  == UnassignProType.manage_booking
            val unassignProConsumerContactsEnabled = details.unassignProEnabled &&
                    details.serviceProvider?.phoneNumber?.isNotEmpty() ?: false


            emit(UnassignProEnabled(unassignProConsumerContactsEnabled, unassignProEnabled))
        }

    /**
     * Uses the given ids directly, without bookingCache, tracking or a proUnassigned emission.
     */
    fun unassignProFlow(bookingExternalId: String, reasonExternalId: String, providerId: String, isRecurringBooking: Boolean):Flow<Boolean> =
        repo.unassignPro(
            externalId = bookingExternalId,
            request = UnassignProRequest(
                reasonExternalId, providerId
            ),
            isRecurringBooking = isRecurringBooking,
        )

    // If the cancellation reason is applicable for unassigning pro
    fun isUnassignProEnablesWithCancel(selectedReason:Int):Boolean{
        // The reason id is compared as text, so 5 matches an entry "5".
        return appPropManager.unassignProCancelReasons.contains(selectedReason.toString())
    }
    /**
     * Same rule as the contacts flag in isUnassignProEnabled, with no source type involved.
     */
    fun isUnassignProEnablesWithCancelv2( details: HandyBookingDetailsDTO):Boolean{
         return details.unassignProEnabled &&
                details.serviceProvider?.phoneNumber?.isNotEmpty() ?: false
    }

}
