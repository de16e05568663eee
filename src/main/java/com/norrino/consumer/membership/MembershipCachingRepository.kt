package com.norrino.consumer.membership

/** Keeps the logged-in consumer's subscription for a while, so the membership API isn't asked on every screen. */
interface MembershipCachingRepository {
    fun getMembership(): SubscriptionDTO?
    fun saveMembership(subscription: SubscriptionDTO?)
    fun resetMembership()
    fun toCallMembershipAPI(): Boolean
}
