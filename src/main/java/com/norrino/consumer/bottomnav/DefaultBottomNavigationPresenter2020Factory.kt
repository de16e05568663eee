/*
 * Builds a BottomNavigationPresenter2020 from the ManagerFactory singleton, passing its event
 * logger and the inbox and my-pros app property flags.
 */
package com.norrino.consumer.bottomnav

import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class DefaultBottomNavigationPresenter2020Factory : BottomNavigationPresenter2020Factory {
    override fun createBottomNavigationPresenter2020(): BottomNavigationContract2020.Presenter {
        val managerFactory = ManagerFactory.getInstance()
        // The property is compared ignoring case and defaults to "false" when unset.
        val instrumentationTestRunning = "true".equals(System.getProperty("instrumentationTestRunning", "false"), true)
        val inboxEnabled = ConsumerAppPropertyExtensions.isInboxEnabled(managerFactory.appPropertyManager)
        val myProsEnabled = ConsumerAppPropertyExtensions.isMyProsEnabled(managerFactory.appPropertyManager)
        // Referral state is read but not passed to the presenter
        try {
            // An IllegalStateException from this lookup is swallowed, so building the presenter
            // continues.
            managerFactory.aBTestManager.getCachedABTestDecision(ABTests.referralsTest).chosenCondition
        } catch (e: IllegalStateException) {
        }
        // The referral flag lookup is skipped while instrumentation tests run.
        if (!instrumentationTestRunning) {
            ConsumerAppPropertyExtensions.isReferralsEnabled(managerFactory.appPropertyManager)
        }
        return BottomNavigationPresenter2020(
                eventLogger = managerFactory.eventLogger,
                inboxEnabled = inboxEnabled,
                myProsEnabled = myProsEnabled
        )
    }
}
