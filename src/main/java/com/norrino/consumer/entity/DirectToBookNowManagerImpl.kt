/*
 * Decides whether a member's project goes down the direct-to-book-now path, and keeps that
 * decision in two mutable flags. validateBookNowPath checks membership and the task-id list first.
 * It then asks the interview manager about task coverage on the io scheduler, fetches an A/B test
 * decision on the ui scheduler, and records the outcome through setBookNowPath.
 * isValidForBookNowPath reads both flags afterwards, and resetDirectToBookNow clears them. The
 * companion is a SingletonHolderFive over the five-argument constructor.
 */
package com.norrino.consumer.entity

import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.getListOfDirectToBookNowTasks
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.submitpath.manager.InterviewManager
import com.norrino.consumer.utility.singleton.SingletonHolderFive
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single

class DirectToBookNowManagerImpl(
    private val membershipRepository: MembershipRepository,
    private val abTestManager: ABTestManager,
    private val appPropertyManager: AppPropertyManager,
    private val interviewManager: InterviewManager,
    private val schedulerProvider: SchedulerProvider
) : DirectToBookNowManager {

    /**
     * Only callers set this, through setBookNowAlready. Once it is true, isValidForBookNowPath
     * returns false whatever the A/B result was.
     */
    private var isBookNowAlready = false
    private var isBookNowPath = false

    override fun isValidForBookNowPath(): Boolean {
        // True only when the last validation chose the path and nothing has marked it as already
        // booked.
        return isBookNowPath() && !isBookNowAlready()
    }

    override fun validateBookNowPath(project: NewProject): Single<Boolean> {
        // Non-members, and tasks whose id string is missing from the property list, get a plain
        // false. The flags are left untouched, so an earlier true for isBookNowPath survives.
        var isValidFlow: Single<Boolean> = Single.just(false)
        if (membershipRepository.isMember && appPropertyManager.getListOfDirectToBookNowTasks.contains(project.taskID.toString())
        ) {
            isValidFlow =
                interviewManager.getHandyTaskCoverageV2(project).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .flatMap { isCovered ->
                        if (isCovered) {
                            // The A/B decision is fetched only for covered tasks.
                            abTestManager.getDecisionForABTest(ABTests.membershipsDirectToBookNowTest)
                        } else {
                            // Uncovered tasks skip the A/B call and pass a fixed ABTest to the
                            // next step instead.
                            Single.just(ABTest("", 0, 0, "", ""))
                        }
                    }.flatMap { abTest ->
                        val showDirectBookNowPath: Boolean = abTest.chosenCondition == 1
                        // Only chosenCondition 1 turns the path on; 0 or 2 give false. This setter
                        // runs only when the returned Single is subscribed, so an unsubscribed
                        // result changes no state.
                        setBookNowPath(showDirectBookNowPath) // True or False based on AB test
                        Single.just(showDirectBookNowPath)
                    }
        }

        return isValidFlow
    }

    override fun resetDirectToBookNow() {
        // Clears both flags so a later project starts from a fresh decision.
        setBookNowPath(false)
        setBookNowAlready(false)
    }

    override fun isBookNowAlready(): Boolean = isBookNowAlready

    override fun isBookNowPath(): Boolean = isBookNowPath

    override fun setBookNowAlready(isBookNowAlready: Boolean) {
        this.isBookNowAlready = isBookNowAlready
    }

    override fun setBookNowPath(isBookNowPath: Boolean) {
        this.isBookNowPath = isBookNowPath
    }


    companion object : SingletonHolderFive<DirectToBookNowManagerImpl, MembershipRepository, ABTestManager, AppPropertyManager, InterviewManager, SchedulerProvider>(
        ::DirectToBookNowManagerImpl
    )
}
