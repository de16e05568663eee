/*
 * Runs the screen where a user picks a reason for cancelling a recurring booking plan and confirms
 * it. onViewCreated stores the view and booking details, records a start time and loads the
 * reasons, which are flattened and pushed to the view. Picking a reason enables the cancel button.
 * Pressing cancel either hands off to the unassign-pro flow or shows a confirmation overlay, whose
 * listeners post the cancellation and then show a success overlay. Both requests subscribe on the
 * io scheduler, deliver results on the ui scheduler, show loading while running and are passed to
 * addManagedDisposable.
 */
package com.norrino.consumer.handy.presenter

import android.view.View

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRecurringBookingCancellationRequestDTO
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.handy.view.HandyRecurringBookingCancellationReasonsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class HandyRecurringBookingCancellationReasonsPresenter @Inject constructor(
	private val handyBookingsRepository: HandyBookingsRepository,
	private val schedulerProvider: SchedulerProvider,
	private val eventLogger: EventLogger,
	private val abTestManager: ABTestManager,
	private val loadTimeLogger: LoadTimeLogger,
	private val unassignProManager: UnassignProManager,
) : RxLifecycleAwarePresenter(), HandyBookingCancellationReasonsContract.Presenter {

	/**
	 * Set only in onViewCreated, so any handler that runs before it throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var view: HandyBookingCancellationReasonsContract.View
	private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject
	/**
	 * Assigned only after reasons load successfully; reading it earlier, or after a failed load,
	 * throws.
	 */
	lateinit var handyRecurringBookingCancellationReasonsViewObject: HandyRecurringBookingCancellationReasonsViewObject

	/**
	 * Stays null until the user taps a reason; while it is null, confirming cancellation sends no
	 * request.
	 */
	private var selectedReason: ReasonDTO? = null
	private var startTime: Long = 0
	/**
	 * Filled from the booking details by fetchCancellationReasons; the cancel request reads this
	 * field, not the details.
	 */
	private var recurringBookingId: String = ""

	override fun onStart() {

	}

	override fun onViewCreated(
		view: HandyBookingCancellationReasonsContract.View,
		handyBookingDetailsViewObject: HandyBookingDetailsViewObject
	) {
		super.onViewCreated()
		// Epoch milliseconds that logLoadTimeSuccess measures from.
		startTime = Date().time
		this.view = view
		this.handyBookingDetailsViewObject = handyBookingDetailsViewObject
		eventLogger.onPageView("FP Cancel Plan Page")
		fetchCancellationReasons()
		// Passing false shows the help center test view and logs the redesign page view.
		displayHelpCenterOnCancel(false)
	}

	override fun onBackPressed() {
		eventLogger.event("FP Cancel Plan Page - Tap Back Arrow")
		view.navigateBackwards()
	}

	override fun onClosePressed() {
		eventLogger.event("FP Cancel Plan Page - Tap X")
		view.navigateBackwardsFromClosePress()
	}

	private fun fetchCancellationReasons() {
		val recurringBookingId = handyBookingDetailsViewObject.handyBookingDetails.recurringBookingId

		// With no recurring id, the error is shown with flag true, no request is made and the
		// stored id keeps its earlier value.
		if (recurringBookingId == null) {
			view.showInvalidBookingError(R.string.handy_recurring_booking_cancellation_reasons_network_error, true)
			return
		} else {
			this.recurringBookingId = recurringBookingId
		}

		addManagedDisposable(
			handyBookingsRepository.getPlanCancellationReasons(recurringBookingId)
				.observeOn(schedulerProvider.ui())
				.subscribeOn(schedulerProvider.io())
				.doOnSubscribe { view.showLoading(true) }
				.doFinally { view.showLoading(false) }
				.subscribe({
					// A top-level reason that has an id is kept and its sub-reasons are ignored. A
					// reason with no id contributes its sub-reasons that have ids. For example,
					// [A(id 1), B(no id, subs C(id 2), D(no id))] becomes [A, C].
					val reasons: MutableList<ReasonDTO> = mutableListOf()
					it.reasons?.forEach {
						if (it.id != null) {
							reasons.add(it)
						} else if (!it.subReasons.isNullOrEmpty()) {
							it.subReasons.forEach {
								if (it.id != null) {
									reasons.add(it)
								}
							}
						}
					}
					handyRecurringBookingCancellationReasonsViewObject =
						HandyRecurringBookingCancellationReasonsViewObject(
							recurringBookingCancellationReasonsDTO = it,
							reasons = reasons
						)

					view.displayCancellationReasons(
						viewObject = handyRecurringBookingCancellationReasonsViewObject
					)

					view.setNavigationTitle(handyRecurringBookingCancellationReasonsViewObject.getNavigationTitleText())

					view.displayBanner(handyRecurringBookingCancellationReasonsViewObject)

					view.setTitle(handyRecurringBookingCancellationReasonsViewObject.getTitle())
					view.setButtonLabel(handyRecurringBookingCancellationReasonsViewObject.getButtonLabel())
				},
				{error->
					Timber.e(error, "Unable to fetch reasons")

					// The return value says whether the view dealt with the error; if it did not,
					// the generic error below is shown. Try again re-runs the whole fetch,
					// including the id check.
					val didHandleNetworkError = view.showNetworkError(
						throwable = error,
						tryAgain = {
							fetchCancellationReasons()
						},
						dismiss = {
							view.navigateBackwards()
						},
						serverErrorTextResId = R.string.handy_recurring_booking_cancellation_reasons_network_error,
						clientErrorTextResId = R.string.handy_recurring_booking_cancellation_reasons_network_error
					)

					if (!didHandleNetworkError) {
						view.showInvalidBookingError(R.string.handy_recurring_booking_cancellation_reasons_network_error, true)
					}
				})
		)
	}

	override fun onCancelBookingPressed() {
		// With no reason selected, 0 is passed as the id.
		val isUnassignProEnablesWithCancel = unassignProManager.isUnassignProEnablesWithCancel(selectedReason?.id ?: 0)

		if (isUnassignProEnablesWithCancel) {
			unassignProManager.beginUnassignProFlowFromCancel(
				booking = handyBookingDetailsViewObject.handyBookingDetails,
				source = UnassignProType.cancel_recurring,
				selectedReason = selectedReason
			)
			view.showUnassignProCancellation()
		} else {
			eventLogger.onPageView("FP Cancel Plan Confirm Cancellation Overlay")
			eventLogger.event("FP Cancel Plan Page - Tap Continue")
			displayHelpCenterOnCancel(true)
			// A missing first appointment or repeat value gives an empty string; the overlay gets
			// the lowercased text.
			val repeat = handyBookingDetailsViewObject.handyBookingDetails.firstAppointment?.repeat ?: ""
			val text = repeat.lowercase()
			view.showPlanConfirmCancellationOverlay(text, cancelPlanClickListener, keepPlanClickListener)
		}

	}

	/**
	 * Reached only through cancelPlanClickListener. The tap is logged even when no reason is
	 * selected, but then nothing is posted.
	 */
	private fun onCancelBookingConfirmed() {
		eventLogger.event("FP Cancel Plan Confirm Cancellation Overlay - Tap Cancel")
		selectedReason?.let{

			val requestDto = HandyRecurringBookingCancellationRequestDTO(
				cancellationReasonId = it.externalId,
				cilentMessages = emptyList()
			)
			addManagedDisposable(
				handyBookingsRepository.postCancelRecurringBooking(
                    recurringBookingId = recurringBookingId,
					handyRecurringBookingCancellationRequestDTO = requestDto
				)
					.observeOn(schedulerProvider.ui())
					.subscribeOn(schedulerProvider.io())
					.doOnSubscribe { view.showLoading(true) }
					.doFinally { view.showLoading(false) }
					.subscribe({
							   eventLogger.onPageView("FP Cancel Plan Cancellation Success Overlay")
							   view.showPlanCancellationSuccessOverlay(handyBookingDetailsViewObject.taskNameLowercase,gotItButtonClickListener)
					},{ error ->
						Timber.e(error, "Unable to Cancel Booking")
						val didHandleNetworkError = view.showNetworkError(
							throwable = error,
							tryAgain = {
								onCancelBookingPressed()
							},
							dismiss = {
								view.navigateBackwards()
							},
							serverErrorTextResId = R.string.handy_recurring_booking_cancellation_reasons_network_error,
							clientErrorTextResId = R.string.handy_recurring_booking_cancellation_reasons_network_error
						)
						if (!didHandleNetworkError) {
							// The flag is false here, unlike the true passed when loading reasons
							// fails.
							view.showInvalidBookingError(R.string.handy_recurring_booking_cancellation_reasons_network_error, false)
						}
					})
			)
		}
	}

	/**
	 * Each read of this getter builds a new listener that calls back into this presenter.
	 */
	private val cancelPlanClickListener:View.OnClickListener
	get() = View.OnClickListener {
			 onCancelBookingConfirmed()
	}
	private val keepPlanClickListener:View.OnClickListener
	get() = View.OnClickListener {
			eventLogger.event("FP Cancel Plan Confirm Cancellation Overlay - Tap Keep")
			view.showMyProjects()
	}

	private val gotItButtonClickListener:View.OnClickListener
	get() = View.OnClickListener {
		eventLogger.event("FP Cancel Plan Cancellation Success Overlay - Tap Got It")
			view.showMyProjects()
	}

	/**
	 * Overwrites any earlier selection; nothing here disables the cancel button again.
	 */
	override fun onReasonPressed(reason: ReasonDTO) {
		eventLogger.event("FP Cancel Plan Page - Tap Reason",
						  mapOf("reason" to reason.label) )
		selectedReason = reason
		view.setCancelButtonEnabledAttribute(true)
	}

	override fun onHelpCenterPressed() {
		eventLogger.event("FP Cancel Plan Page_Help Center")
		view.showHelpCenter()
	}

	override fun onDontCancelBookingPressed() {
        eventLogger.event("FP Cancel Plan Page_Don’t Cancel")
		view.navigateBackwardsFromDontCancelPress()
	}

	private fun displayHelpCenterOnCancel(isCancelButtonClick: Boolean){
			if(isCancelButtonClick){
               eventLogger.onPageView("FP Redesign Cancel Plan Page_Tap Continue")
		    }else{
			  view.displayHelpCenterTest()
			  eventLogger.onPageView("FP Redesign Cancel Plan Page")
		}
	}

	/**
	 * Logs the time since startTime under the confirmation overlay page name.
	 */
	override fun logLoadTimeSuccess() =
		loadTimeLogger.onPageLoaded(startTime, "FP Cancel Plan Confirm Cancellation Overlay")

	/**
	 * Resets the logger and restarts startTime, so a later success is measured from this point.
	 */
	override fun logLoadTimeFailure() {
		loadTimeLogger.onPageLoadFailed("FP Cancel Plan Confirm Cancellation Overlay")
		loadTimeLogger.resetLogger()
		startTime = Date().time

	}
}
