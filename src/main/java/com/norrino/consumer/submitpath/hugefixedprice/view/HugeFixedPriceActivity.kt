/*
 * Runs the fixed-price booking flow for one task inside a navigation graph, and the graph's
 * fragments report back through the contract and toolbar callbacks. Most of those callbacks are
 * forwarded to the HugeToolbar. The activity starts in one of two ways. With a task oid alone, it
 * opens at the interview. With a repository DTO plus a NewProject, it loads the DTO into the
 * shared view model and, on first creation, walks through pacifier and fulfillment to checkout.
 * Results from the Google Pay sheet (request code 53) and from the pro profile screen come back
 * through onActivityResult.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.extensions.findFragmentOfType
import com.norrino.consumer.handy.view.HandyBookingDetailsActivity
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.hugefixedprice.HugeTasks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.ProgressPage
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.view.HugeToolbar
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelFactory
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepositoryDTO
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentFragmentDirections
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeFixedPriceContract
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeInterviewFragmentDirections
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragment
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragmentDirections
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import java.io.Serializable

class HugeFixedPriceActivity :
        SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
        HugeFixedPriceContract.View,
        HugeToolbarCallbacks,
        PaymentFragment.GooglePayListener {

    /**
     * Assigned in onCreate only when the launch intent has extras; onBackPressed and every
     * forwarding callback read it.
     */
    lateinit var toolbar : HugeToolbar
    lateinit var viewModel: HugeFixedPriceViewModel
    /**
     * Holds the fragment that started Google Pay between showGooglePayOverlay and
     * onActivityResult, so the result reaches that same fragment.
     */
    private var paymentFragment: PaymentFragment? = null
    /**
     * Set only by setupNavController, which must run before goToHugeCheckoutPayment navigates with
     * it.
     */
    private lateinit var navController: NavController

    companion object {
        private const val TASK_OID_EXTRA = "TASK_OID_EXTRA"
        private const val HUGE_FPP_SERVICE_REQUEST_REPOSITORY_DTO = "HUGE_FPP_SERVICE_REQUEST_REPOSITORY_DTO"
        private const val HUGE_FPP_NEW_PROJECT = "HUGE_FPP_NEW_PROJECT"
        const val QUOTE_REQUESTED_KEY = "QUOTE_REQUESTED_KEY"
        /**
         * Matched in onActivityResult, where the returned data is checked for QUOTE_REQUESTED_KEY.
         */
        private const val PRO_PROFILE_REQUEST_CODE = 123

        /**
         * Carries only the task oid, so onCreate derives the task name from it and the graph opens
         * at its interview start destination.
         */
        fun createIntent(context: Context, oid: Long): Intent {
            val launchIntent = Intent(context, HugeFixedPriceActivity::class.java)
            launchIntent.putExtra(TASK_OID_EXTRA, oid)
            return launchIntent
        }

        /**
         * The casts pick the Parcelable and Serializable putExtra overloads; onCreate acts on
         * these extras only when both are present.
         */
        @JvmStatic
        fun createIntent(context: Context, hugeFPPServiceRequestRepositoryDTO :
                HugeFPPServiceRequestRepositoryDTO, newProject : NewProject): Intent {
            val launchIntent = Intent(context, HugeFixedPriceActivity::class.java)
            launchIntent.putExtra(HUGE_FPP_SERVICE_REQUEST_REPOSITORY_DTO, hugeFPPServiceRequestRepositoryDTO as Parcelable)
            launchIntent.putExtra(HUGE_FPP_NEW_PROJECT, newProject as Serializable)
            return launchIntent
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_huge_fixed_price
    override val activityCallbacks: HugeToolbarCallbacks
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProviders returns the same instance after a configuration change, so state
        // loaded below is kept across recreation.
        viewModel = ViewModelProviders.of(this, HugeFixedPriceViewModelFactory()).get(HugeFixedPriceViewModel::class.java)

        viewModel.updateProjectFromConsumer()
        viewModel.setNoAddressLayoutId(R.layout.include_huge_no_address_house_icon)

        // Without extras nothing below runs and toolbar and navController stay unassigned. The
        // toolbar is initialised with the view model first because both launch branches use them.
        intent.extras?.let {
            toolbar = findViewById(R.id.toolbar_layout)
            toolbar.init(this, viewModel, this)

            // Both keys are required together; either one alone skips this branch.
            if (it.containsKey(HUGE_FPP_SERVICE_REQUEST_REPOSITORY_DTO)
                    && it.containsKey(HUGE_FPP_NEW_PROJECT)) {
                val hugeFPPServiceRequestRepositoryDTO = it.get(HUGE_FPP_SERVICE_REQUEST_REPOSITORY_DTO) as HugeFPPServiceRequestRepositoryDTO

                viewModel.loadHugeFPPServiceRequestDTO(hugeFPPServiceRequestRepositoryDTO)

                // The graph is set up here only when the loaded DTO yields a task interview with a
                // taskOid.
                viewModel.taskInterview?.taskOid?.let { taskOid ->
                    setupNavController(taskOid)
                }
                // This navigates with navController, so it depends on setupNavController having
                // run just above. A recreated activity gets its back stack restored instead.
                if (savedInstanceState == null) {
                    goToHugeCheckoutPayment()
                }
            }

            // Checked separately from the DTO branch rather than as an else.
            if(it.containsKey(TASK_OID_EXTRA)) {
                // Bundle.get returns Any, so the stored Long is cast back.
                val taskOid = it.get(TASK_OID_EXTRA) as Long
                viewModel.taskName = HugeTasks.getShortTaskName(taskOid)

                setupNavController(taskOid)
            }
        }
    }

    /**
     * Does nothing if no NavHostFragment is found at nav_host_fragment.
     */
    private fun setupNavController(oid: Long) {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)?.let { navHostFragment ->
            navController = navHostFragment.navController
            val navInflater = navController.navInflater

            val navGraph = navInflater.inflate(R.navigation.huge_fixed_price_nav_graph).apply {
                // Added as a graph-level default so destinations can read fixedPriceTaskOid
                // without it being passed on each navigate call.
                addArgument("fixedPriceTaskOid", NavArgument.Builder().setDefaultValue(oid).build())
                setStartDestination(R.id.hugeInterviewFragment)
            }
            // Assigning the graph makes the controller show the start destination, the interview.
            navHostFragment.navController.graph = navGraph
        }
    }

    override fun onBackPressed() {
        // The toolbar gets the first chance and returns true when it consumed the press, for
        // example to step back inside its own UI.
        if (!toolbar.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Each action is defined from the destination the previous call reached, so the order is
     * fixed. The resulting back stack is interview, pacifier, fulfillment, checkout, and back then
     * walks through the earlier steps.
     */
    private fun goToHugeCheckoutPayment() {
        navController.navigate(HugeInterviewFragmentDirections.showPacifierFragment())
        navController.navigate(HugePacifierAndPiiFragmentDirections.showFulfillmentFragment())
        navController.navigate(HugeFulfillmentFragmentDirections.showCheckoutFragment(true))
    }

    override fun forceShowAddressEntry(submitSrOnCompletion: Boolean, submitSrFragment: HugePacifierAndPiiFragment?) {
        toolbar.forceShowAddressEntry(submitSrOnCompletion, submitSrFragment)
    }

    override fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {
        toolbar.showHideProgressBar(show, progress, animate)
    }

    override fun updateProgressBar(progress: Int) {
        toolbar.updateProgressBar(progress)
    }

    override fun showFulfillmentState() {
        toolbar.showFulfillmentState()
    }

    override fun showHideToolbar(visible: Boolean) {
        toolbar.showHideToolbar(visible)
    }

    override fun showCheckoutComplete() {
        toolbar.showCheckoutComplete()
    }

    /**
     * Neither drawer nor back-arrow events need handling in this activity.
     */
    override fun onDrawerClosed(valueChanged: Boolean) {

    }
    override fun onBackArrowClicked() {

    }

    override fun handleProgressBar(progressPage: ProgressPage, currentQuestion: Int) {
        toolbar.handleProgressBar(progressPage, currentQuestion)
    }

    fun goToProProfile(pro: ServiceProviderResultInterface) {
        // The slide transition is applied right after the launch so it animates this push.
        startActivityForResult(FullProProfileActivity.newIntent(this, pro.id, pro, viewModel.serviceRequest), PRO_PROFILE_REQUEST_CODE)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun goToProjectProfile(isNewSr: Boolean) {
        // This and the other goTo project methods do nothing while the view model has no service
        // request.
        viewModel.serviceRequest?.let {
            val intent = MatchedResultsActivity.createIntent(context, it, isNewSr)

            startActivity(intent)
        }
    }

    fun goToHandyProjectProfile() {
        viewModel.serviceRequest?.let {
            // The stack is project list then booking details, so back from the details screen
            // lands on the project list rather than here.
            val stackBuilder = TaskStackBuilder.create(this)
            val projectsIntent = MyProjectsActivity.createIntent(this, true)
            val projectProfileIntent = HandyBookingDetailsActivity.newIntent(it, this)
            stackBuilder.addNextIntent(projectsIntent)
            stackBuilder.addNextIntent(projectProfileIntent)
            stackBuilder.startActivities()
        }
    }

    fun goToProjectProfileViaRequestQuote(pro: ServiceProviderResultInterface){
        viewModel.serviceRequest?.let {
            // The same call as goToProjectProfile with isNewSr false, plus the pro id in its sixth
            // optional position; the nulls are positional.
            val intent = MatchedResultsActivity.createIntent(context, it, false,
            null,
            null,
            null,
            null,
            pro.id,
            null)
            startActivity(intent)
        }
    }

    fun goToProjectProfileViaRequestQuoteForAll() {
        viewModel.serviceRequest?.let {
            // Differs from the single-pro variant only in passing null for the pro id and true in
            // the last position.
            val intent = MatchedResultsActivity.createIntent(context, it, false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true)
            startActivity(intent)
        }
    }

    fun launchCalendarIntent(calendarIntent: Intent) {
        startActivity(calendarIntent)
    }

    override fun showGooglePayOverlay(paymentTask: Task<PaymentData>, paymentFragment: PaymentFragment) {
        this.paymentFragment = paymentFragment
        // AutoResolveHelper shows the Google Pay sheet and delivers its outcome to
        // onActivityResult under this same code, 53.
        AutoResolveHelper.resolveTask(paymentTask, this, 53)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 53) {
            // After recreation paymentFragment is null and the restored payment fragment gets it.
            (this.paymentFragment ?: supportFragmentManager.findFragmentOfType(PaymentFragment::class.java))?.handleGooglePayResult(resultCode, data)
        }
        else if (requestCode == PRO_PROFILE_REQUEST_CODE) {
            // Only an explicit true extra opens the project profile; null data or a missing key
            // does nothing.
            if (data?.getBooleanExtra(QUOTE_REQUESTED_KEY, false) == true) {
                goToProjectProfile(false)
            }
        }

    }
}
