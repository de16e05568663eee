/*
 * Loads one pro's availability for a service request and then opts the consumer in with that pro,
 * either booking an appointment or only requesting a quote. setView must run first, because view,
 * pro and sr are lateinit and every other method reads them. onViewCreated then shows loading and
 * fetches the schedule. Each Rx chain subscribes on the io scheduler, observes on the ui scheduler
 * and hands its Disposable to addManagedDisposable. On failure an alert is shown whose retry
 * Runnable calls the same method again with the same arguments.
 */
package com.norrino.consumer.submitpath.ccbooking.presenter

import com.norrino.consumer.entity.ActivityType
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.ccbooking.manager.CCBookingOverlayManager
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingContract
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchEvents
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CMBookingOverlayPresenter @Inject constructor(private val manager: CCBookingOverlayManager,
                                private val compManager: ComprehensiveLeadCreationManager,
                                private val scheduler: SchedulerProvider,
                                private val eventLogger: EventLogger,
                                private val combinedMatchRepository: CombinedMatchRepository
) : RxLifecycleAwarePresenter(), CCBookingContract.Presenter {

    companion object {
        /**
         * Lead creation status that optInConsumer compares against only the first returned lead
         * object.
         */
        private const val BAD_DATA_CREATING_LEAD = "BAD_DATA_CREATING_LEAD"
        private const val AVAILABILITY_ERROR: String = "There was a problem with determining availability for this pro. Please try again."
        private const val BOOKING_ERROR: String = "There was a problem with booking your appointment. Please try again."
        private const val RAQ_ERROR: String = "There was a problem requesting a quote from this pro. Please try again."
    }

    /**
     * Public and lateinit, but assigned only through setView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CCBookingContract.View

    private lateinit var pro: BaseHAProInterface
    private lateinit var sr: ServiceRequest


    override fun onViewCreated() {
        super.onViewCreated()

        // Loading is dismissed only in the success branch of loadProAvailablity, so on failure it
        // stays up behind the error alert.
        view.showLoading()

        loadProAvailablity(pro)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }


    override fun loadProAvailablity(pro: BaseHAProInterface) {
        // The fetch uses the stored sr, while the pro id comes from the parameter.
        val single: Single<ProAvailability> = manager.loadProAvailability(pro.id, sr)
          .observeOn(scheduler.ui())
          .subscribeOn(scheduler.io())

        val disposable: Disposable = single.subscribe(
          { availability: ProAvailability ->
              availability.request = sr

              view.dismissLoading()
              view.onScheduleLoaded(availability)
          },
          { throwable: Throwable ->
              view.showCustomAlert(AVAILABILITY_ERROR, Runnable {
                  // Each retry starts a new subscription and adds another managed disposable.
                  loadProAvailablity(pro)
              })
          })

        addManagedDisposable(disposable)
    }

    override fun optInConsumer(appointment: CCAppointmentInfo?) {
        val pros = listOf(this.pro.id)

        // If pro is not a ServiceProvider, or its matchExperienceTypeId is null, the comparison is
        // false and activityTypeId is sent as null.
        val activityType =
          if ((pro as? ServiceProvider)?.matchExperienceTypeId?.toInt() == MatchingExperienceType.INSTANT_BOOKING.id) {
              ActivityType.IN_PERSON_ESTIMATE
          } else {
              null
          }

        val single: Single<List<LeadCreationObject>> = compManager
          .optIn(
            this.sr.serviceOId, pros, appointment,
            activityTypeId = activityType?.id)
          .observeOn(scheduler.ui())
          .subscribeOn(scheduler.io())

        val disposable: Disposable = single.subscribe(
          { leadObjects: List<LeadCreationObject> ->
              // Booking Appointment
              if (appointment != null) {
                  // Shared by the two failure cases below: the spinner is stopped with true and a
                  // BOOKING_ERROR alert retries the same appointment.
                  fun updateConsumerOnError() {
                      view.stopConfirmButtonSpinner(true)
                      val retry = Runnable {
                          optInConsumer(appointment)
                      }
                      view.showCustomAlert(BOOKING_ERROR, retry)
                  }

                  // A booking fails when the list is empty or when its first element has the
                  // bad-data status. For example, a two-item list whose second item has that
                  // status still navigates to projects, because only index 0 is checked.
                  if (leadObjects.isNotEmpty() && leadObjects[0].leadCreationStatus == BAD_DATA_CREATING_LEAD) {
                      updateConsumerOnError()
                  } else {
                      if (leadObjects.isEmpty()) {
                          updateConsumerOnError()
                      } else {
                          view.stopConfirmButtonSpinner(false)
                          view.navigateToProjects()
                      }
                  }
              } else {
                  // RAQ
                  view.stopConfirmButtonSpinner(false)
                  // Without an appointment, any result, including an empty list, counts as
                  // success.
                  view.navigateToProjects()
              }
          },
          { throwable: Throwable ->
              view.stopConfirmButtonSpinner(true)
              val retry = Runnable {
                  optInConsumer(appointment)
              }
              // The alert text depends on whether an appointment was passed, and retry reuses that
              // same appointment, including null.
              if (appointment != null) {
                  view.showCustomAlert(BOOKING_ERROR, retry)
              } else {
                  view.showCustomAlert(RAQ_ERROR, retry)
              }
          })

        addManagedDisposable(disposable)
    }

    override fun closeTapped() {
        // closeTapped, quoteOnlyTapped and backPressed run identical logic. An instant-booking pro
        // just leaves, while any other pro is opted in with a null appointment, which takes the
        // quote-request path.
        if ((pro as? ServiceProvider)?.matchExperienceTypeId?.toInt() == MatchingExperienceType.INSTANT_BOOKING.id) {
            view.navigateToProjects()
        } else {
            // Quote Only
            optInConsumer()
        }
    }

    override fun quoteOnlyTapped() {
        if ((pro as? ServiceProvider)?.matchExperienceTypeId?.toInt() == MatchingExperienceType.INSTANT_BOOKING.id) {
            view.navigateToProjects()
        } else {
            // Quote Only
            optInConsumer()
        }
    }

    override fun logArrowTap() {
    }

    override fun logDateTap() {
    }

    override fun logTimeTileTapped() {
    }

    override fun confirmTapped(appointment: CCAppointmentInfo?) {
        // The analytics event and the combined-match event are both sent before the opt-in starts.
        eventLogger.event("CM SR Path Results Booking Overlay_Book Appointment")

        // Fire-and-forget: this call has no observeOn, and its empty handlers ignore both the
        // result and any error, so the booking does not wait on it.
        val disposable: Disposable = combinedMatchRepository.createCombinedMatchEvent(
          this.sr.serviceOId,
          CombinedMatchEvents.CC_BOOKING_APPOINTMENT_MADE,
          MatchingExperienceType.CONSUMER_CHOICE.id)
          .subscribeOn(scheduler.io())
          .subscribe({ }, { })
        addManagedDisposable(disposable)

        // The spinner starts here and is stopped only inside optInConsumer's result or error
        // handlers.
        view.startConfirmButtonSpinner()
        optInConsumer(appointment)
    }

    override fun backPressed() {
        if ((pro as? ServiceProvider)?.matchExperienceTypeId?.toInt() == MatchingExperienceType.INSTANT_BOOKING.id) {
            view.navigateToProjects()
        } else {
            // Quote Only
            optInConsumer()
        }
    }

    override fun logPage() {}

    /**
     * Must be called before onViewCreated and before any tap handler, since these fields back
     * every other method.
     */
    override fun setView(view: CCBookingContract.View, pro: BaseHAProInterface, sr: ServiceRequest) {
        this.view = view
        this.pro = pro
        this.sr = sr
    }
}
