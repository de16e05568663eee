/*
 * Turns the membership subscription flow into the welcome row's UI state. Each emission becomes
 * either Loading or a Success whose header and message resource ids are picked from membership
 * status, a branding property, an A/B test variant and the cached consumer's name. Nothing is
 * collected until refresh() runs, and every call to it starts one more collector in delegateScope.
 * A tap on the search bar logs an event and then sends a navigation event.
 */
package com.norrino.consumer.home.welcome

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.error.UserNotAngiKeyMember
import com.norrino.consumer.appproperty.getHomeSearchHintText
import com.norrino.consumer.appproperty.isAngiKeyBrandingEnabled
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.consumer.R
import com.norrino.webservice.exception.HttpUnauthorizedException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

class WelcomeViewModelDelegate @Inject constructor(
    private val consumerManager: ConsumerManager,
    private val membershipRepository: MembershipRepository,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    private val eventLogger: EventLogger,
) : ViewModelDelegate<HomeEvent>(), WelcomeViewModelDelegateInterface {

    /**
     * The state stays Loading until the collector started by refresh() emits for the first time.
     */
    override val welcomeUiState = MutableStateFlow<StatusResource<AdapterItem.Welcome>>(Loading())

    fun refresh() {
        // A Fail is handled like a Success with no membership, so the row still renders and shows
        // the non-member header.
        membershipRepository.subscriptionFlow.map {
            // Non-members and unauthorized users are expected failures and are not logged
            if (it is Fail && (it.error !is UserNotAngiKeyMember && it.error !is HttpUnauthorizedException)) {
                Timber.e(it.error)
            }

            // A Loading emission carries whatever welcomeUiState.value() returns into the new
            // Loading. Fail and Success both build a full row.
            when (it) {
                is Loading -> Loading<AdapterItem.Welcome>(welcomeUiState.value())
                is Fail, is Success -> {
                    val memberTitleTestEnabled = getActiveMemberWelcomeTextTestVariant()
                    val showAngiKeyBranding = appPropertyManager.isAngiKeyBrandingEnabled
                    val isMember = it is Success
                    // Example: a member with branding on and variant 1 gets the angi_key string,
                    // and with branding off gets the plain member string. A non-member, or any
                    // variant other than 1, gets home_title.
                    val homeHeaderText = if (isMember &&
                        showAngiKeyBranding &&
                        memberTitleTestEnabled
                    ) {
                        R.string.make_the_most_of_your_member_benefits_angi_key
                    } else if (isMember && memberTitleTestEnabled) {
                        R.string.make_the_most_of_your_member_benefits
                    } else {
                        R.string.home_title
                    }

                    val consumer = consumerManager.getCachedConsumer()
                    // A null consumer, a null first name and an empty first name all pick the
                    // no-name message.
                    val welcomeBackMessageText = if (consumer?.firstName.isNullOrEmpty()) {
                        R.string.welcome_back_no_name_message
                    } else {
                        R.string.welcome_back_message
                    }

                    // Header and message are passed as resource ids, and the holder resolves them,
                    // formatting the message with the first name.
                    Success(
                        AdapterItem.Welcome(
                            appPropertyManager.getHomeSearchHintText,
                            consumer?.firstName,
                            consumer != null,
                            welcomeBackMessageText,
                            homeHeaderText,
                        ),
                    )
                }
            }
        }.onEach { welcome ->
            welcomeUiState.update { welcome }
        }.launchIn(delegateScope)
    }

    override fun onWelcomeSearchBarTapped() {
        // The tap is logged before navigating, with "Search Bar" as both the element description
        // and the page region.
        eventLogger.itemTappedEvent(elementDescription = "Search Bar", clickLocation = "Home", properties = mapOf(Pair("pageRegion", "Search Bar")))
        sendEvent(HomeEvent.NavigateToCategorySearch)
    }

    /**
     * The variant counts as active only when chosenCondition is exactly 1. Any exception from the
     * lookup yields false, so the default header is used.
     */
    internal fun getActiveMemberWelcomeTextTestVariant(): Boolean =
        try {
            abTestManager.getCachedABTestDecision(ABTests.activeMemberHomeWelcomeText).chosenCondition == 1
        } catch (e: Exception) {
            false
        }
}
