/*
 * Combines a membership subscription and its member discount into one value that answers price
 * questions for each task. getMemberCompleteInfo follows the repository's subscription flow and,
 * for each successful subscription, switches to the discount flow, wrapping each pair in a
 * MemberCompleteInfo while passing Loading and Fail through. The instance methods look tasks up by
 * oid and format price ranges with the companion helpers.
 */
package com.norrino.consumer.home.data

import com.norrino.consumer.membership.FppTask
import com.norrino.consumer.membership.MemberDiscount
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

data class MemberCompleteInfo(
    val subscriptionDto: SubscriptionDTO? = null,
    val memberDiscount: MemberDiscount? = null,
    val isAngiKeyBranding: Boolean,
    val testEnabled: Boolean
) {
    /**
     * Needs both flags; only getPriceRangeForMembership consults it.
     */
    private val isMembershipEnabled = isAngiKeyBranding and (testEnabled)
    /**
     * Falls back to 0 when any link in the chain is null, so a range then repeats the price, e.g.
     * "100-100".
     */
    private val discount: Int = subscriptionDto?.run {
        subscriptionMembershipDto?.priceableDto?.discountAmount
    } ?: 0
    /**
     * Stays empty without a subscription or with the test off, matching the cases where
     * getMembershipDiscount emits Fail.
     */
    private val discountTasks: List<FppTask> = if (subscriptionDto == null || !testEnabled) emptyList() else {
        memberDiscount?.taskAssets ?: listOf()
    }



    /**
     * Gives the first matching task's price as text, or null when no task has this oid;
     * isMembershipEnabled is not checked here.
     */
    fun getSubtitle(oid: Long) = discountTasks.firstOrNull {
        it.taskOid == oid
    }?.price?.toString()

    /**
     * Null when membership is disabled or no task matches the oid.
     */
    fun getPriceRangeForMembership(oid: Long) =
        if (isMembershipEnabled) {
            discountTasks.firstOrNull {
                it.taskOid == oid
            }?.price?.let { getPriceRange(it, discount) }
        } else null

    fun getDiscount() = discount

    fun getDiscountTasks() = discountTasks

    fun isMembershipEnabled() = isMembershipEnabled

    companion object {
        @ExperimentalCoroutinesApi
        fun getMemberCompleteInfo(
            membershipRepository: MembershipRepository,
            angiBrandingEnabled: Boolean,
            testEnabled: Boolean
        ): Flow<StatusResource<MemberCompleteInfo>> = membershipRepository.subscriptionFlow
            .transformLatest { subscription ->
                emitAll(
                    when (subscription) {
                        is Loading -> flowOf(Loading())
                        is Fail -> flowOf(Fail(Exception()))
                        is Success -> getMembershipDiscount(membershipRepository, subscription.invoke(), testEnabled)
                            .transformLatest {
                                // Every non-Loading discount state, Fail included, becomes a
                                // Success built from it.invoke().
                                emitAll(
                                    if (it is Loading) {
                                        flowOf(Loading())
                                    } else {

                                        flowOf(
                                            Success(
                                                MemberCompleteInfo(
                                                    subscription.invoke(),
                                                    it.invoke(),
                                                    angiBrandingEnabled,
                                                    testEnabled
                                                )
                                            )
                                        )
                                    }
                                )
                            }
                    }
                )
            }


        /**
         * Without a subscription or with the test off, the discount side fails at once, which the
         * caller still wraps in Success.
         */
        private fun getMembershipDiscount(repository: MembershipRepository, subscriptionDto: SubscriptionDTO?, testEnabled: Boolean): Flow<StatusResource<MemberDiscount>> = if (subscriptionDto != null && testEnabled) {
            repository.membersDiscountsFlow
        } else {
            flowOf(Fail(Exception()))
        }

        /**
         * Price 100.0 with discount 25 gives 100 - 0.25 × 100 = 75, so "100-75"; toInt truncates
         * both ends.
         */
        fun getPriceRange(membershipPrice: Double, discount: Int): String {
            val discountPrice = getDiscountPrice(membershipPrice,discount)
            return "${membershipPrice.toInt()}-${discountPrice}"
        }

        // Price after taking off the given percentage
        private fun getDiscountPrice(membershipPrice: Double,discount: Int) = (membershipPrice - (discount/100f)*(membershipPrice)).toInt()


    }

}
