/*
 * Shows a screen for overriding A/B test variants by hand and for resetting the Mixpanel id.
 * onCreate binds the layout and shows the current id. It then builds one ABTestCellManager per
 * listed test from a test definition, a spinner, a shared adapter of variant choices, a text view
 * and the injected ABTestManager. It collects those cells in abTestCellManagers and asks each to
 * display its override and current value. One button clears all experiments through ABTestManager
 * and refreshes only the cells in that list; the other clears the id and closes the screen with
 * REOPEN_RESULT_CODE.
 */
package com.norrino.consumer.abtesting.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAbExperimentTestConfigBinding
import com.norrino.consumer.mixpanel.MixpanelManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ABExperimentTestConfigActivity : Hilt_ABExperimentTestConfigActivity(BottomNavigationView2020.State.NO_SELECTION) {

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var mixpanelManager: MixpanelManager

    companion object {
        /**
         * Passed as the resultCode to setResult instead of a standard RESULT_ constant, so the
         * launching activity has to compare against 1234 to react to a cleared id.
         */
        const val REOPEN_RESULT_CODE = 1234 //Result code set after clearing the mixpanel id
    }

    /**
     * Each field holds the cell for one test; a cell built in onCreate but never added to
     * abTestCellManagers is left out of both the initial display and the refresh in clearVariants.
     */
    private lateinit var homeHeroComponentABTestManager: ABTestCellManager
    private lateinit var homeWhatNextComponentABTestManager: ABTestCellManager
    private lateinit var homeHubSMSTestManager: ABTestCellManager
    private lateinit var homeHubPushTestManager: ABTestCellManager
    private lateinit var referralsABTestManager: ABTestCellManager
    private lateinit var activeMemberHome: ABTestCellManager
    private lateinit var paymentOnboarding: ABTestCellManager
    private lateinit var costGuideOnHomeScreen: ABTestCellManager
    private lateinit var membershipsDirectToBookNow: ABTestCellManager
    private lateinit var activeMemberHomeWelcomeText: ABTestCellManager
    private lateinit var myProjectsPopularProjects: ABTestCellManager
    private lateinit var rescheduleProABTestManager: ABTestCellManager
    private lateinit var standardPricingTestManager: ABTestCellManager
    private lateinit var commAuthPiiManager: ABTestCellManager
    private lateinit var angiKeyMembership: ABTestCellManager
    private lateinit var retainProjectNotes: ABTestCellManager
    private lateinit var combinedResultsTest: ABTestCellManager
    private lateinit var dynamicInterview: ABTestCellManager
    private lateinit var adburnReviewV2: ABTestCellManager
    private lateinit var myProsFindAPro: ABTestCellManager
    private lateinit var projectDetailsProsRedesign: ABTestCellManager

    private lateinit var dedicatedPro: ABTestCellManager
    private lateinit var servicesDirectRecurring: ABTestCellManager
    private lateinit var projectDetailsInAppMessaging: ABTestCellManager

    /**
     * Filled in onCreate, and its order of additions is the order in which cells are displayed and
     * refreshed; each activity instance starts with an empty list, so a recreated screen
     * repopulates it.
     */
    val abTestCellManagers = mutableListOf<ABTestCellManager>()

    private lateinit var binding: ActivityAbExperimentTestConfigBinding

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_ab_experiment_test_config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate because the lookup of R.id.root needs the layout to already be
        // in the activity's view hierarchy.
        binding = ActivityAbExperimentTestConfigBinding.bind(findViewById(R.id.root))

        // Must follow the binding assignment, since showMixpanelId writes into binding and reading
        // the lateinit earlier would throw UninitializedPropertyAccessException.
        showMixpanelId()

        // Position 0 holds a text label and positions 1..n hold the variant numbers, so a spinner
        // position is the variant plus one; choosing "1" here is position 2.
        val twoVariantSpinnerOptions = arrayOf("Override variant", "0", "1")
        // This single adapter instance is handed to every two-variant spinner below, rather than
        // one adapter per spinner.
        val twoVariantSpinnerAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, twoVariantSpinnerOptions)
        twoVariantSpinnerAdapter.setDropDownViewResource(R.layout.list_item)

        // Offers variants 0..2 at positions 1..3; used for the three-variant tests further down.
        val threeVariantSpinnerOptions = arrayOf("Override variant", "0", "1", "2")
        val threeVariantSpinnerAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, threeVariantSpinnerOptions)
        threeVariantSpinnerAdapter.setDropDownViewResource(R.layout.list_item)

        // Offers variants 0..3 at positions 1..4; paymentOnboarding is the cell given this
        // adapter.
        val fourVariantSpinnerOptions = arrayOf("Override variant", "0", "1", "2", "3")
        val fourVariantSpinnerAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, fourVariantSpinnerOptions)
        fourVariantSpinnerAdapter.setDropDownViewResource(R.layout.list_item)

        val fiveVariantSpinnerOptions = arrayOf("Override variant", "0", "1", "2", "3", "4")
        val fiveVariantSpinnerAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, fiveVariantSpinnerOptions)
        fiveVariantSpinnerAdapter.setDropDownViewResource(R.layout.list_item)

        // Arguments go in a fixed order: test definition, spinner, adapter sized to that test's
        // variant count, text view, then the shared ABTestManager.
        referralsABTestManager = ABTestCellManager(
            ABTests.referralsTest,
            binding.referralSpinner,
            twoVariantSpinnerAdapter,
            binding.referralsCurrent,
            abTestManager)
        homeHeroComponentABTestManager = ABTestCellManager(
            ABTests.homeHeroComponent,
            binding.heroComponentSpinner,
            twoVariantSpinnerAdapter,
            binding.heroComponentCurrent,
            abTestManager)
        homeWhatNextComponentABTestManager = ABTestCellManager(
            ABTests.homeNextCardCarouselComponent,
            binding.whatNextComponentSpinner,
            twoVariantSpinnerAdapter,
            binding.whatNextComponentCurrent,
            abTestManager)
        homeHubSMSTestManager = ABTestCellManager(
            ABTests.myHomeValueSMSTest,
            binding.homeHubSmsSpinner,
            twoVariantSpinnerAdapter,
            binding.homeHubSmsCurrent,
            abTestManager
        )
        homeHubPushTestManager = ABTestCellManager(
            ABTests.myHomeValuePushTest,
            binding.homeHubPushSpinner,
            twoVariantSpinnerAdapter,
            binding.homeHubPushCurrent,
            abTestManager
        )

        activeMemberHome = ABTestCellManager(
            ABTests.activeMemberHome,
            binding.activeMemberHomeSpinner,
            twoVariantSpinnerAdapter,
            binding.activeMemberHomeCurrent,
            abTestManager
        )

        // Given the four-variant adapter, so its spinner lists variants 0 to 3 while most other
        // cells list only 0 and 1.
        paymentOnboarding = ABTestCellManager(
            ABTests.paymentOnboarding,
            binding.activePaymentOnbardingSpinner,
            fourVariantSpinnerAdapter,
            binding.activePaymentOnbardingCurrent,
            abTestManager
        )

        costGuideOnHomeScreen = ABTestCellManager(
            ABTests.costGuideOnHomeScreenTest,
            binding.costGuideOnHomeScreenSpinner,
            twoVariantSpinnerAdapter,
            binding.costGuideHomeScreenCurrent,
            abTestManager
        )

        membershipsDirectToBookNow = ABTestCellManager(
            ABTests.membershipsDirectToBookNowTest,
            binding.membershipsDirectToBookNowSpinner,
            twoVariantSpinnerAdapter,
            binding.membershipsDirectToBookNowText,
            abTestManager
        )

        myProjectsPopularProjects = ABTestCellManager(
            ABTests.myProjectsPopularProjectsTest,
            binding.myProjectsPopularProjectsSpinner,
            twoVariantSpinnerAdapter,
            binding.myProjectsPopularProjectsCurrent,
            abTestManager
        )

        activeMemberHomeWelcomeText = ABTestCellManager(
            ABTests.activeMemberHomeWelcomeText,
            binding.activeMemberHomeWelcomeTextSpinner,
            twoVariantSpinnerAdapter,
            binding.activeMemberHomeWelcomeTextCurrent,
            abTestManager
        )

        standardPricingTestManager = ABTestCellManager(
            ABTests.standardPricingTest,
            binding.standardPricingSpinner,
            twoVariantSpinnerAdapter,
            binding.standardPricingTextCurrent,
            abTestManager
        )

        commAuthPiiManager = ABTestCellManager(
            ABTests.commAuthTest,
            binding.commAuthPiiSpinner,
            twoVariantSpinnerAdapter,
            binding.commAuthPiiCurrent,
            abTestManager
        )

        angiKeyMembership = ABTestCellManager(
            ABTests.angiKeyAtCheckoutTest,
            binding.angiKeyMembershipSpinner,
            twoVariantSpinnerAdapter,
            binding.angiKeyMembershipCurrent,
            abTestManager
        )

        retainProjectNotes = ABTestCellManager(
            ABTests.retainNotesTest,
            binding.retainProjectNotesSpinner,
            twoVariantSpinnerAdapter,
            binding.retainProjectNotesCurrent,
            abTestManager
        )
        
        combinedResultsTest = ABTestCellManager(
            ABTests.combinedResultsTest,
            binding.combinedResultsSpinner,
            twoVariantSpinnerAdapter,
            binding.combinedResultsCurrent,
            abTestManager)

        projectDetailsInAppMessaging = ABTestCellManager(
            ABTests.inAppMessagingTest,
            binding.inAppMessagingSpinner,
            twoVariantSpinnerAdapter,
            binding.inAppMessagingCurrent,
            abTestManager
        )

        dynamicInterview = ABTestCellManager(
            ABTests.mobileDynamicInterviewTest,
            binding.dynamicInterviewSpinner,
            twoVariantSpinnerAdapter,
            binding.dynamicInterviewCurrent,
            abTestManager
        )

        adburnReviewV2 = ABTestCellManager(
            ABTests.adburnReviewV2Test,
            binding.adburnReviewV2Spinner,
            twoVariantSpinnerAdapter,
            binding.adburnReviewV2Current,
            abTestManager
        )

        // Uses the three-variant adapter, offering variants 0, 1 and 2.
        myProsFindAPro = ABTestCellManager(
            ABTests.myProsFindAProTest,
            binding.myProsFindAProSpinner,
            threeVariantSpinnerAdapter,
            binding.myProsFindAProCurrent,
            abTestManager
        )

        // Also uses the three-variant adapter, so its spinner offers variants 0 through 2.
        projectDetailsProsRedesign = ABTestCellManager(
            ABTests.projectDetailsProsRedesignTest,
        binding.projectDetailsProsRedesignSpinner,
        threeVariantSpinnerAdapter,
        binding.projectDetailsProsRedesignCurrent,
        abTestManager
        )

        dedicatedPro = ABTestCellManager(
            ABTests.dedicatedProABTest,
            binding.dedicatedProSpinner,
            twoVariantSpinnerAdapter,
            binding.dedicatedProCurrent,
            abTestManager
        )

        servicesDirectRecurring = ABTestCellManager(
            ABTests.servicesDirectRecurringTest,
            binding.servicesDirectRecurringSpinner,
            twoVariantSpinnerAdapter,
            binding.servicesDirectRecurringCurrent,
            abTestManager
        )

        // Has to come after every construction above, because reading a lateinit cell before its
        // assignment throws.
        abTestCellManagers.add(referralsABTestManager)
        abTestCellManagers.add(homeHeroComponentABTestManager)
        abTestCellManagers.add(homeWhatNextComponentABTestManager)
       abTestCellManagers.add(homeHubSMSTestManager)
       abTestCellManagers.add(homeHubPushTestManager)
        abTestCellManagers.add(activeMemberHome)
        abTestCellManagers.add(paymentOnboarding)
        abTestCellManagers.add(costGuideOnHomeScreen)
        abTestCellManagers.add(membershipsDirectToBookNow)
        abTestCellManagers.add(myProjectsPopularProjects)
        abTestCellManagers.add(activeMemberHomeWelcomeText)
        abTestCellManagers.add(standardPricingTestManager)
        abTestCellManagers.add(commAuthPiiManager)
        abTestCellManagers.add(angiKeyMembership)
        abTestCellManagers.add(retainProjectNotes)
        abTestCellManagers.add(combinedResultsTest)
        abTestCellManagers.add(projectDetailsInAppMessaging)
        abTestCellManagers.add(dynamicInterview)
        abTestCellManagers.add(adburnReviewV2)
        abTestCellManagers.add(myProsFindAPro)
        abTestCellManagers.add(projectDetailsProsRedesign)
        abTestCellManagers.add(servicesDirectRecurring)
        abTestCellManagers.add(dedicatedPro)

        // For every collected cell, displayOverride is called first and then displayCurrentValue.
        abTestCellManagers.forEach { it.displayOverride();it.displayCurrentValue() }

        // The click leads to finish(), so this screen closes after the id is cleared.
        binding.clearMixpanelIdButton.setOnClickListener {
            clearMixpanelId()
        }

        // Unlike the id button, this keeps the screen open and refreshes the cells in place.
        binding.clearVariantsButton.setOnClickListener {
            clearVariants()
        }
    }

    /**
     * Reads mixpanelId on each call, so it shows whatever id the manager holds at that moment,
     * including right after clearing.
     */
    private fun showMixpanelId() {
        binding.mixpanelIdTv.text = mixpanelManager.mixpanelId
    }

    /**
     * Clears the id, redisplays it, sets the result and finishes, in that order. The redisplay
     * happens just before the activity closes.
     */
    fun clearMixpanelId() {
        mixpanelManager.clearMixpanelId()
        showMixpanelId()
        // setResult is called before finish so the launching activity receives REOPEN_RESULT_CODE
        // when this screen closes.
        setResult(REOPEN_RESULT_CODE)
        finish()
    }

    /**
     * Clears every experiment through ABTestManager and then redraws only the cells in
     * abTestCellManagers, so a new cell must be added to that list to be refreshed here.
     */
    fun clearVariants() {
        Timber.i("Clearing all variants")
        abTestManager.clearAllExperiments()
        // Calls displayCurrentValue before displayOverride, the reverse of the order used in
        // onCreate.
        abTestCellManagers.forEach { it.displayCurrentValue();it.displayOverride()}
    }
}
