/*
 * Defines the book-now path operations and shares one implementation per process through a lazily
 * built singleton. getInstance reads the volatile field without locking, then locks and rechecks
 * before constructing, so racing first callers get the same object; arguments on later calls are
 * ignored.
 */
package com.norrino.consumer.entity

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single

interface DirectToBookNowManager {

    fun resetDirectToBookNow()

    fun setBookNowPath(isBookNowPath: Boolean)

    fun isBookNowPath(): Boolean

    fun isBookNowAlready(): Boolean

    fun setBookNowAlready(isBookNowAlready: Boolean)

    fun isValidForBookNowPath(): Boolean

    fun validateBookNowPath(project: NewProject): Single<Boolean>

    companion object {

        // Volatile so the lock-free read in getInstance sees an instance published by another
        // thread.
        @Volatile
        private var INSTANCE: DirectToBookNowManager? = null

        @JvmStatic
        fun setInstanceForTesting(newInstance: DirectToBookNowManagerImpl) = synchronized(this) {
            INSTANCE = newInstance
        }

        fun getInstance(
                membershipRepository: MembershipRepository,
                abTestManager: ABTestManager,
                appPropertyManager: AppPropertyManager,
                interviewManager: InterviewManager,
                schedulerProvider: SchedulerProvider): DirectToBookNowManager {
            val directToBookNowManager = INSTANCE
            if (directToBookNowManager != null) {
                return directToBookNowManager
            }
            return synchronized(this) {
                var instance = INSTANCE
                // Another thread may have built the instance after the unlocked read, so check
                // again while holding the lock.
                if (instance == null) {
                    instance = DirectToBookNowManagerImpl(
                            membershipRepository,
                            abTestManager,
                            appPropertyManager,
                            interviewManager,
                            schedulerProvider)
                    INSTANCE = instance
                }
                instance
            }
        }
    }
}
