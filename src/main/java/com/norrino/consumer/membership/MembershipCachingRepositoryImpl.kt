/*
 * Every read goes through cached, which looks up the row of the consumer currently logged in.
 * saveMembership replaces all rows, so at most one consumer's subscription is held at a time.
 */
package com.norrino.consumer.membership

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.getMembershipApiCachingMaxAge
import com.norrino.consumer.memorydatabase.HAMemoryDatabase
import com.norrino.consumer.memorydatabase.entities.MembershipSubscription
import com.norrino.library.appproperty.AppPropertyManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The subscription is kept per consumer in the in-memory database; it is stale once older than the
 * app property's max age (seconds), and gone when another consumer logs in.
 */
class MembershipCachingRepositoryImpl @Inject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val authenticationRepository: AuthenticationRepository,
    private val haMemoryDatabase: HAMemoryDatabase
) : MembershipCachingRepository {

    /**
     * A row saved under a different entity id reads as no cache, exactly as if nothing had been
     * saved.
     */
    private fun cached(): MembershipSubscription? =
        haMemoryDatabase.subscriptionDao().get().firstOrNull { it.entityId == authenticationRepository.getCachedEntityIdAsLong() }

    override fun getMembership(): SubscriptionDTO? = cached()?.subscription

    override fun saveMembership(subscription: SubscriptionDTO?) {
        val dao = haMemoryDatabase.subscriptionDao()
        dao.deleteAll()
        dao.insert(MembershipSubscription(authenticationRepository.getCachedEntityIdAsLong(), subscription, System.currentTimeMillis()))
    }

    override fun resetMembership() {
        haMemoryDatabase.subscriptionDao().deleteAll()
    }

    override fun toCallMembershipAPI(): Boolean {
        // With no row, the API is called. For a max age of 300 seconds the limit is 300,000 ms: a
        // row saved 200 s ago is used, while one saved 301 s ago is not. A row exactly 300 s old
        // still counts as fresh. A saved null subscription counts as fresh too.
        val savedAt = cached()?.timestamp ?: return true
        return System.currentTimeMillis() - savedAt > TimeUnit.SECONDS.toMillis(appPropertyManager.getMembershipApiCachingMaxAge)
    }
}
