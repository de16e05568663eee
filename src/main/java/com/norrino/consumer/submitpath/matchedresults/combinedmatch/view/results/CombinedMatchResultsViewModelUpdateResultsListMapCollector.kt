/*
 * The incoming flag is written to the view model before any check, so every later read of
 * useFccLight in emit sees the new value. Downstream receives one Unit per flag, and only after
 * all of that flag's events have been sent.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchEvents

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each "use FCC light" value to a refresh of the results list and of the
 * request-quotes-from-all / done buttons, then emits [Unit] downstream.
 */
class CombinedMatchResultsViewModelUpdateResultsListMapCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: CombinedMatchResultsViewModel,
    private val sortedResults: List<CombinedMatchPro>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.useFccLight = value
        // Builds one view object per pro, in sortedResults order. The last argument is true only
        // for index 0.
        val results = sortedResults.mapIndexed { index, pro ->
            with(viewModel) { pro.toViewObject(value, isCombinedResultsRedesignEnabled(), index == 0) }
        }
        viewModel.sendEvent(CombinedMatchEvent.UpdateResultsList(results, viewModel.showServicesDirect))

        // Pros that are not MHC and have not been requested yet
        val count = viewModel.combinedResults.count { pro -> !pro.isMHC() }
        // More than one non-MHC pro must remain unrequested. For example, 4 non-MHC pros with 2
        // requested gives 2 > 1 and shows the button, while 3 with 2 requested gives 1 and hides
        // it. The count is taken from combinedResults, not sortedResults.
        if (count - viewModel.requestedSpIds.size > 1 &&
            !viewModel.decidedExperienceIds.contains(MatchingExperienceType.INSTANT_BOOKING.id) &&
            !viewModel.useFccLight
        ) {
            viewModel.sendEvent(CombinedMatchEvent.ShowRequestQuotesFromAllButton)
            // The done button joins it only when services-direct is on and at least one pro has
            // been requested.
            if (viewModel.showServicesDirect && viewModel.requestedSpIds.size >= 1) {
                viewModel.sendEvent(CombinedMatchEvent.ShowDoneButtonWithRequestQuotesFromAll)
            }
            // Records that the button was shown, subscribing on the io scheduler. The outcome is
            // not used.
            val disposable: Disposable = viewModel.combinedMatchRepository.createCombinedMatchEvent(
                viewModel.newProjectManager.project.serviceRequest.serviceOId,
                CombinedMatchEvents.CC_REQUEST_QUOTES_FROM_ALL_SHOWN,
                MatchingExperienceType.CONSUMER_CHOICE.id
            ).subscribeOn(viewModel.schedulerProvider.io())
                .subscribe({}, {})
            // The subscription is handed to the view model rather than kept here.
            viewModel.addManagedDisposable(disposable)
        } else {
            viewModel.sendEvent(CombinedMatchEvent.HideRequestQuotesFromAllButton)
            // When the all-button is hidden, the done button appears on its own under the same
            // services-direct and requested conditions, but not when the flag is true.
            if (viewModel.showServicesDirect && viewModel.requestedSpIds.size >= 1 && !viewModel.useFccLight) {
                viewModel.sendEvent(CombinedMatchEvent.ShowOnlyDoneButton)
            }
        }
        // Runs whichever branch was taken above, and only when there are results and the flag is
        // true.
        if (viewModel.combinedResults.isNotEmpty() && viewModel.useFccLight) {
            viewModel.sendEvent(CombinedMatchEvent.SetupServicesDirectOrFccLight)
        }
        collector.emit(Unit)
    }
}
