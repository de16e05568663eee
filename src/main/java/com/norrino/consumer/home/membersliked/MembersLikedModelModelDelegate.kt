/*
 * Drives the home screen's members-liked section by turning subscription and member-discount
 * streams into one UI state, and handles taps on that section. refresh() collects the subscription
 * flow through a hand-written mapping collector. A successful subscription result, when the cached
 * A/B condition is 1, starts a second collection of the discounts flow, and that collector writes
 * the final state. Every other non-loading result falls back to an empty, non-fixed-price item
 * that still carries the discount amount. The tap handlers log an event, prepare a new project or
 * pass the discount along, then send a navigation event to the host.
 */
package com.norrino.consumer.home.membersliked

import android.content.SharedPreferences
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.membership.FppTask
import com.norrino.consumer.membership.MemberDiscount
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.membership.error.UserNotAngiKeyMember
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.webservice.exception.HttpUnauthorizedException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MembersLikedModelModelDelegate @Inject constructor(
    private val consumerManager: ConsumerManager,
    @Named("HUGE_SHARED_PREFS_KEY")
    private val hugeSharedPreferences: SharedPreferences,
    private val membershipRepository: MembershipRepository,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    private val eventLogger: EventLogger,
    private val newProjectManager: NewProjectManager
) : ViewModelDelegate<HomeEvent>(), MembersLikedModelDelegateInterface {
    /**
     * Starts as Loading so the section shows a loading state until the first subscription result
     * arrives; the collectors below replace the whole value each time.
     */
    override val membersLikedUiState: MutableStateFlow<StatusResource<AdapterItem.MembersLike>> =
        MutableStateFlow(Loading())

    override fun isAngiKeyBrandingEnabled(): Boolean =
        ConsumerAppPropertyExtensions.isAngiKeyBrandingEnabled(appPropertyManager)

    /**
     * Logs the tap with its position, records the task as a membership project, then seeds a new
     * project and navigates to it.
     */
    override fun onMembersLikeClicked(task: FppTask, position: Int, isFixedPrice: Boolean) {
        // Track Event
        eventLogger.itemTappedEvent(
            position.toString(),
            "Home",
            mapOf(
                "pageRegion" to "Member Recommendations",
                "headline" to task.name
            )
        )

        consumerManager.trackMembershipFppProject(task)

        val categoryId: Long = task.taskOid
        // The cached consumer's primary zip wins over the stored preference: with "10001" stored
        // and a consumer zip of "60601", the project gets "60601"; with no cached consumer or zip
        // it keeps "10001", and with neither it stays null.
        var zipCode: String? = hugeSharedPreferences.getString("ZIP_KEY", null)
        val consumerZip: String? = consumerManager.getCachedConsumer()?.primaryZip
        if (consumerZip != null) {
            zipCode = consumerZip
        }

        // Initialization runs before the three fields are written, so the postal code, task name
        // and task id (the task's taskOid) are set after it.
        newProjectManager.initializeNewProject()
        newProjectManager.getProject().postalCode = zipCode
        newProjectManager.getProject().taskName = task.name
        newProjectManager.getProject().taskID = categoryId
        // Sent only after the project is populated, so navigation happens with the fields already
        // in place.
        sendEvent(HomeEvent.NavigateToNewProject)
    }

    /**
     * Logs a tap labelled View All, then navigates with isMember fixed to true and the given
     * discount amount.
     */
    override fun viewAllMembersClicked(isFromGrid: Boolean, discountAmount: Int) {
        eventLogger.itemTappedEvent(
            "View All",
            "Home",
            mapOf("pageRegion" to "Member Recommendations")
        )
        sendEvent(HomeEvent.NavigateToAllCategories(isMember = true, discount = discountAmount))
    }

    /**
     * Each call starts a new collection in delegateScope, and collections from earlier calls are
     * not cancelled here; the mapping collector updates state as a side effect while emitting Unit
     * downstream.
     */
    fun refresh() {
        membershipRepository.getSubscriptionFlow()
            .refreshMap()
            .launchIn(delegateScope)
    }

    private fun Flow<StatusResource<SubscriptionDTO>>.refreshMap(): Flow<Unit> =
        RefreshMapFlow(this)

    /**
     * Cold wrapper: nothing runs until launchIn collects it, and then the upstream flow is
     * collected through a RefreshMapCollector bound to that downstream collector.
     */
    private inner class RefreshMapFlow(
        private val upstream: Flow<StatusResource<SubscriptionDTO>>
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            upstream.collect(RefreshMapCollector(collector))
        }
    }

    private inner class RefreshMapCollector(
        private val downstream: FlowCollector<Unit>
    ) : FlowCollector<StatusResource<SubscriptionDTO>> {
        /**
         * Maps one subscription status onto the UI state, then emits Unit so the downstream
         * collector sees one item for every upstream item.
         */
        override suspend fun emit(value: StatusResource<SubscriptionDTO>) {
            val errorState = value is Fail
            // Failures of the two listed error types are not logged; any other failure's error
            // goes to Timber before the state is set.
            if (value is Fail) {
                when (value.error) {
                    is UserNotAngiKeyMember, is HttpUnauthorizedException -> {
                        // Expected handling of this error
                    }
                    else -> {
                        Timber.e(value.error)
                    }
                }
            }
            if (value is Loading) {
                membersLikedUiState.update {
                    Loading()
                }
            } else if (errorState || value is Success) {
                // Any missing link in the chain yields 0; for example, a Success whose priceable
                // discountAmount is 15 gives 15.
                val discountAmount: Int = value()?.subscriptionMembershipDto?.priceableDto?.discountAmount ?: 0
                // Only a Success in the A/B variant fetches discounts; a Fail, or a Success
                // outside the variant, publishes the empty item at once with isFixedPrice false.
                if (value is Success && getActiveMemberHomeTestVariant()) {
                    getMembershipDiscount(discountAmount)
                } else {
                    membersLikedUiState.update {
                        Success(
                            AdapterItem.MembersLike(
                                title = "",
                                savings = discountAmount,
                                isFixedPrice = false,
                                membersLikes = listOf()
                            )
                        )
                    }
                }
            }

            downstream.emit(Unit)
        }
    }

    private fun Flow<StatusResource<MemberDiscount>>.membershipDiscountMap(
        discountAmount: Int
    ): Flow<Unit> =
        MembershipDiscountMapFlow(this, discountAmount)

    private inner class MembershipDiscountMapFlow(
        private val upstream: Flow<StatusResource<MemberDiscount>>,
        private val discountAmount: Int
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            upstream.collect(MembershipDiscountMapCollector(collector, discountAmount))
        }
    }

    private inner class MembershipDiscountMapCollector(
        private val downstream: FlowCollector<Unit>,
        private val discountAmount: Int
    ) : FlowCollector<StatusResource<MemberDiscount>> {
        /**
         * Any non-Success discount status, Loading included, is published as the empty fallback
         * item, so this collector never puts the section back into Loading.
         */
        override suspend fun emit(value: StatusResource<MemberDiscount>) {
            if (value is Success<MemberDiscount>) {
                // Savings keep the subscription's discountAmount, while title and task list come
                // from the discount response and the item is marked fixed price.
                membersLikedUiState.update {
                    Success(
                        AdapterItem.MembersLike(
                            title = value().title,
                            savings = discountAmount,
                            isFixedPrice = true,
                            membersLikes = value().taskAssets
                        )
                    )
                }
            } else {
                membersLikedUiState.update {
                    Success(
                        AdapterItem.MembersLike(
                            title = "",
                            savings = discountAmount,
                            isFixedPrice = false,
                            membersLikes = listOf()
                        )
                    )
                }
            }
            downstream.emit(Unit)
        }
    }

    /**
     * Each qualifying subscription emission launches its own discounts collection in
     * delegateScope; the state itself is written by MembershipDiscountMapCollector.
     */
    private fun getMembershipDiscount(discountAmount: Int) {
        membershipRepository.getMembersDiscountsFlow().membershipDiscountMap(
            discountAmount
        ).onEach {
            membersLikedUiState.update { it }
        }.launchIn(delegateScope)
    }

    /**
     * Variant means chosenCondition equals 1: condition 1 gives true, 0 or 2 give false, and any
     * exception from the cached lookup is treated as not in the variant.
     */
    private fun getActiveMemberHomeTestVariant(): Boolean {
        return try {
            val assignmentDecision = abTestManager.getCachedABTestDecision(ABTests.activeMemberHome)
            val result = assignmentDecision.chosenCondition
            val isVariant = result == 1
            isVariant
        } catch (ex: Exception) {
            false
        }
    }
}
