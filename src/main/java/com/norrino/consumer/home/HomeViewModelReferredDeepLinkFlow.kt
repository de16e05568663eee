/*
 * Maps each referral-info status to one emitted value. Loading emits LOADING, and Success first
 * sends a referral welcome popup event with the referrer's first name and the give amount. Fail
 * logs the error.
 */
package com.norrino.consumer.home

import com.norrino.consumer.mypros.ui.LoadingState
import com.norrino.consumer.referralsandcredits.model.ReferralInfoDTO
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HomeViewModelReferredDeepLinkFlow(
    private val flow: Flow<StatusResource<ReferralInfoDTO>>,
    private val viewModel: HomeViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect {
            collector.emit(
                when(it) {
                    is Loading -> LoadingState.LOADING
                    is Success -> {
                        // For Success the emitted value is whatever sendEvent returns, and for
                        // Fail it is Timber.e's Unit, so downstream consumers receive mixed types.
                        viewModel.sendEvent(
                            HomeEvent.ShowReferralWelcomePopup(
                                it().referrerFirstName,
                                viewModel.referralRepository.referralGiveAmountInDollarsNoDecimals
                            )
                        )
                    }
                    is Fail -> {
                        Timber.e(it.error)
                    }
                }
            )
        }
    }
}
