/*
 * Runs the thank-you screen: creation is reported for load tracking, and when the animation ends
 * the view model collects the project manager's booking flow. Each booking goes to either the
 * repeat-booking or the recommended-for-you display in the rate-and-tip manager, and then an
 * AnimationComplete event with the booking's external ID is emitted. Collection runs in
 * viewModelScope under a stored job that onCleared cancels.
 */
package com.norrino.consumer.projectsredesign.repeatbooking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouViewEvent
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class ThankYouViewModel @Inject constructor(
    val projectManager: ProjectManager,
    val rateAndTipManager: RateAndTipManager,
    val consumerAppPropertyManager : ConsumerAppPropertyManager,
    val rateAndTipTracker: RateAndTipTracker
) : ViewModel() {

    private var job: Job? = null
    private val _events = MutableSharedFlow<ThankYouViewEvent>()
    val events: SharedFlow<ThankYouViewEvent> = _events.asSharedFlow()


    fun onViewCreated(){
        rateAndTipTracker.onThankYouPageLoad()
    }
    fun onAnimationEnd() {
        job = projectManager
            .booking
            .onStart { delay(1500) }
            .onEach {
                if (consumerAppPropertyManager.isPBRepeatBookingEnabled()) {
                    // Task OIDs that get the repeat booking flow instead of recommendations
                    val list = listOf(40092L, 60471L, 12014L, 40006L, 61240L)
                    // A missing service info or task OID becomes 0, which is not in the list, so
                    // such bookings get recommendations.
                    if (list.contains(it.serviceInfo?.taskOid ?: 0L) && consumerAppPropertyManager.isPBRepeatBookingEnabled())
                        rateAndTipManager.onShowRepeatBooking()
                    else
                        rateAndTipManager.onShowRecommendedForYou(it)
                }
                // Runs for every booking whatever the flag is; a null externalBookingId throws
                // here, the catch below logs it, and collection stops.
                _events.emit(ThankYouViewEvent.AnimationComplete(it.externalBookingId!!))
            }.catch {
                Timber.e(it)
            }.launchIn(viewModelScope)
    }


    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
    }

}
