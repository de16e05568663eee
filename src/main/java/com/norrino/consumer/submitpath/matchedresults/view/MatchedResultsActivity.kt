/*
 * Runs the matched-results screen for one service request as the view side of a contract with the
 * injected presenter. A createIntent overload builds the launch intent. onCreate reads its extras
 * and a per-request done flag from preferences, passes them all to presenter.setView, then wires
 * the list, buttons and pull-to-refresh to presenter calls. From then on the presenter drives the
 * screen through the View methods, switching among four layouts and opening dialogs, popups and
 * other screens. Back and bottom-navigation presses leave only when showExitDialogIfNeeded shows
 * no dialog.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.affirm.android.Affirm
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.affirm.AffirmPrequalConfirmationCard
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityMatchedResultsBinding
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.services.instantbooking.InstantBookingEngagementUpdateService
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.util.ZeroAcceptUtils
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ContextResourceProvider
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.PopupView
import com.norrino.consumer.utility.view.SpinnerButton
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Top-level constant; the per-request preference key built in onCreate ends with this same text.
 */
const val DONE_CHOOSING_PROS_KEY = "DONE_CHOOSING_PROS_KEY"

@AndroidEntryPoint
class MatchedResultsActivity : Hilt_MatchedResultsActivity(BottomNavigationView2020.State.HIDE_NAVBAR), MatchedResultsContract.View {

    companion object {
        /**
         * These are the request codes given to startActivityForResult and matched in
         * onActivityResult. PRO_PROFILE and the private SERVICE_GUARANTEE code share one branch
         * there.
         */
        const val PRO_PROFILE_REQUEST_CODE = 234
        const val FULL_PROFILE_REQUEST_CODE = 1001
        const val MESSAGE_REQUEST_CODE = 1002
        private const val SERVICE_GUARANTEE_REQUEST_CODE = 4
        /**
         * Extra keys that onCreate reads back; SERVICE_REQUEST_EXTRA is the only one it requires.
         */
        const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA"
        const val REQUEST_QUOTE_FROM_ALL = "REQUEST_QUOTE_FROM_ALL"
        const val PRO_EXTRA = "PRO_EXTRA"
        const val FAILED_TYPE_EXTRA = "FAILED_TYPE_EXTRA"
        const val IS_NEW_SR_EXTRA = "IS_NEW_SR_EXTRA"
        const val IS_FROM_COMBINED_MATCH = "IS_FROM_COMBINED_MATCH"
        const val FROM_DEEP_LINK_EXTRA = "FROM_DEEP_LINK_EXTRA"
        const val REPORTING_OPEN_EVENT_NAME_EXTRA = "REPORTING_OPEN_EVENT_NAME_EXTRA"
        const val PRO_ID_TO_REQUEST_QUOTE_EXTRA = "PRO_ID_TO_REQUEST_QUOTE_EXTRA"
        /**
         * Holds a CopyVariant, stored as a Serializable extra and read back with a safe cast, so a
         * missing value becomes null.
         */
        const val COPY_VARIANT = "COPY_VARIANT"

        /**
         * Base builder, setting only the request and the new-request flag. Every other overload
         * except the combined-match one builds on it.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            isNewSr: Boolean
        ): Intent = Intent(context, MatchedResultsActivity::class.java).apply {
            putExtra(SERVICE_REQUEST_EXTRA, serviceRequest)
            putExtra(IS_NEW_SR_EXTRA, isNewSr)
        }

        /**
         * A Kotlin call with exactly these four arguments resolves here. Overload resolution
         * prefers this signature over the next one, whose copyVariant would be left to its
         * default.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            isNewSr: Boolean,
            fromDeepLink: Boolean
        ): Intent = createIntent(context, serviceRequest, isNewSr).apply {
            putExtra(FROM_DEEP_LINK_EXTRA, fromDeepLink)
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            isNewSr: Boolean,
            fromDeepLink: Boolean,
            copyVariant: CopyVariant? = null
        ): Intent = createIntent(context, serviceRequest, isNewSr).apply {
            putExtra(FROM_DEEP_LINK_EXTRA, fromDeepLink)
            copyVariant?. let {
                putExtra(COPY_VARIANT, it)
            }
        }
        /**
         * Builds its intent directly instead of calling the base builder, and is the only overload
         * that sets IS_FROM_COMBINED_MATCH.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            isNewSr: Boolean,
            fromDeepLink: Boolean,
            isFromCombinedMatch: Boolean
        ) =
            Intent(context, MatchedResultsActivity::class.java).apply {
                putExtra(SERVICE_REQUEST_EXTRA, serviceRequest)
                putExtra(IS_NEW_SR_EXTRA, isNewSr)
                putExtra(FROM_DEEP_LINK_EXTRA, fromDeepLink)
                putExtra(IS_FROM_COMBINED_MATCH, isFromCombinedMatch)
            }

        /**
         * Each optional argument adds its extra only when non-null, so onCreate's defaults cover
         * the rest: -1 for proIdToRequestQuote, false for the Boolean flags and null for the
         * strings and pro. Example: passing only proIdToRequestQuote = 7 leaves
         * REQUEST_QUOTE_FROM_ALL to read as false.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            isNewSr: Boolean,
            pro: ServiceProviderResultInterface? = null,
            failedType: String? = null,
            fromDeepLink: Boolean? = null,
            reportingOpenEventName: String? = null,
            proIdToRequestQuote: Long? = null,
            requestQuoteFromAll: Boolean? = null
        ) = createIntent(context, serviceRequest, isNewSr).apply {
            putExtra(IS_NEW_SR_EXTRA, isNewSr)
            pro?. let {
                putExtra(PRO_EXTRA, it)
            }
            failedType?. let {
                putExtra(FAILED_TYPE_EXTRA, it)
            }
            fromDeepLink?. let {
                putExtra(FROM_DEEP_LINK_EXTRA, it)
            }
            reportingOpenEventName?. let {
                putExtra(REPORTING_OPEN_EVENT_NAME_EXTRA, it)
            }
            proIdToRequestQuote?. let {
                putExtra(PRO_ID_TO_REQUEST_QUOTE_EXTRA, it)
            }
            requestQuoteFromAll?. let {
                putExtra(REQUEST_QUOTE_FROM_ALL, it)
            }
        }
    }

    /**
     * Shows the survey prompt when its own conditions call for it; onCreate asks it once per
     * creation.
     */
    @Inject
    lateinit var defaultIcSurveyFlagView: DefaultIcSurveyFlagView
    /**
     * Receives the screen's clicks and lifecycle events and calls back through the View interface.
     */
    @Inject
    lateinit var presenter: MatchedResultsContract.ViewPresenter

    private lateinit var binding: ActivityMatchedResultsBinding

    /**
     * Set from the launch intent, then replaced by onServiceRequestUpdated or by a database reload
     * in onActivityResult. The delayed booking step and the zero-accept text read whatever it
     * holds at that moment.
     */
    private lateinit var serviceRequest: ServiceRequest
    private var isNewSr: Boolean = false
    private lateinit var sharedPrefs: SharedPreferences
    private var fromDeepLink: Boolean = false
    /**
     * Preference key for this request's done-choosing flag; it stays empty until onCreate builds
     * it from the request id.
     */
    private var doneChoosingProsKey = ""
    /**
     * PREFS_KEY names the preferences file shared by the saved pro id and the per-request done
     * flags. PRO_KEY is the single slot that holds the saved pro id.
     */
    val PREFS_KEY = "PRO_CAN_CALL"
    val PRO_KEY = "PRO_KEY"
    /**
     * The button is supplied through setLoadingSpinnerButton, and the button spinner calls do
     * nothing while it is null.
     */
    private var loadingSpinnerButton: SpinnerButton? = null
    private lateinit var fadeIn: Animation
    private lateinit var fadeOut: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to the view tree already present under matched_results_root rather than inflating
        // a new layout, so that root must exist once super.onCreate returns.
        binding = ActivityMatchedResultsBinding.bind(findViewById(R.id.matched_results_root))

        sharedPrefs = getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

        // The request extra is required, because the non-null cast throws when it is missing.
        serviceRequest = intent.getSerializableExtra(SERVICE_REQUEST_EXTRA) as ServiceRequest
        // Example: a request whose id is 42 gets the key 42_DONE_CHOOSING_PROS_KEY, so each
        // request keeps its own flag.
        doneChoosingProsKey = "${serviceRequest.id}_DONE_CHOOSING_PROS_KEY"
        isNewSr = intent.getBooleanExtra(IS_NEW_SR_EXTRA, false)
        fromDeepLink = intent.getBooleanExtra(FROM_DEEP_LINK_EXTRA, false)
        // Optional extras: pro and failedType are null when absent, and proIdToRequestQuote falls
        // back to -1.
        val pro = intent.getSerializableExtra(PRO_EXTRA) as ServiceProviderResultInterface?
        val failedType = intent.getStringExtra(FAILED_TYPE_EXTRA)
        val reportingOpenEventName = intent.getStringExtra(REPORTING_OPEN_EVENT_NAME_EXTRA)
        val reportingOpenEventWasLogged =
            intent.getBooleanExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", false)
        // True only when no event name came in and the was-logged flag is false or absent; any
        // supplied name turns it off.
        val shouldLogReportingOpenEvent = reportingOpenEventName == null && !reportingOpenEventWasLogged
        // Reads the done flag that saveDoneStatus wrote on an earlier visit to the same request;
        // it is false on the first visit.
        val showRequestQuotesFromAll = sharedPrefs.getBoolean(doneChoosingProsKey, false)
        val proIdToRequestQuote = intent.getLongExtra(PRO_ID_TO_REQUEST_QUOTE_EXTRA, -1L)
        val requestQuoteFromAll = intent.getBooleanExtra(REQUEST_QUOTE_FROM_ALL, false)
        // A missing extra, or one that is not a CopyVariant, yields null instead of throwing.
        val variant = getIntent().getSerializableExtra(COPY_VARIANT) as? CopyVariant

        val resourceProvider = ContextResourceProvider(this)
        // setView is the first presenter call here and hands over this view, the resource provider
        // and every value read above. onViewCreated and logPageView follow it.
        presenter.setView(
            this,
            serviceRequest,
            isNewSr,
            failedType,
            pro,
            shouldLogReportingOpenEvent,
            showRequestQuotesFromAll,
            proIdToRequestQuote,
            requestQuoteFromAll,
            variant,
            resourceProvider
        )
        presenter.onViewCreated()
        presenter.logPageView()

        // Only the layout manager is set here; the adapter arrives later through onAdapterUpdated.
        binding.matchedResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.requestQuotesFromAllButton.setOnClickListener {
            // Records the current session id as one in which the user asked for a quote, then lets
            // the presenter run the request-from-all flow.
            RateThisAppUtility.setUserRequestedAQuoteSessionId(
                context,
                SessionManager.getInstance().sessionId
            )
            presenter.onRequestQuotesFromAllClicked()
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.secondary
            )
        )
        // A pull-to-refresh goes to the presenter, and dismissLoadingDialog later clears the
        // refresh indicator.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onSwipeRefreshed()
        }
        binding.upArrow.setOnClickListener { onToolbarUpPressed() }
        binding.closeAction.setOnClickListener { onToolbarClosePressed() }

        presenter.rememberViewedSR(serviceRequest.id)

        // Control if the survey is visible or not
        defaultIcSurveyFlagView.showSurveyIfNeeded()
        // Reports the matched pros as displayed, but only for a logged-in user whose request has
        // isIBRequest set. onServiceRequestUpdated repeats this.
        updateEngagement()

        // Both fades last 200 ms, a duration that replaces the one in the animation resources.
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in).apply {
            duration = 200
        }
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out).apply {
            duration = 200
        }
    }

    override fun getCommTemplateId() = DeepLinkEpid.deepLinkCommTemplate

    /**
     * Both pay-a-pro screens slide up from the bottom. overridePendingTransition must follow
     * startActivity to apply to that transition.
     */
    override fun navigateToConsumerInitiatedPayAPro(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest) {
        startActivity(
                PayAProNavigationActivity.createConsumerInitiatedIntent(
                        context,
                        serviceRequest,
                        pro
                )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    /**
     * Starts the message thread without a request code, unlike goToMessages, so no result comes
     * back here.
     */
    override fun navigateToSendMessage(pro: ServiceProviderResultInterface) {
        context.startActivity(ConsumerMessageThreadActivity.createIntent(context, pro))
    }

    /**
     * setBottomToolbar and showBottomToolbar both only store the new state in the base class's
     * selectedBottomNavState.
     */
    override fun setBottomToolbar(bottomNavState: BottomNavigationView2020.State) {
        selectedBottomNavState = bottomNavState
    }

    override fun showBottomToolbar(bottomNavState: BottomNavigationView2020.State) {
        selectedBottomNavState = bottomNavState
    }

    override fun navigateToPaymentRequestedByPro(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest,
        paymentStatus: PaymentStatus
    ) {
        startActivity(
                PayAProNavigationActivity.createProPaymentRequestIntent(
                        context,
                        serviceRequest,
                        pro,
                        paymentStatus
                )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    override fun onResume() {
        super.onResume()
        // Notifies the presenter on each resume, including the first one right after onCreate.
        presenter.onActivityResumed()
    }

    fun onToolbarUpPressed() {
        doToolbarExit()
    }

    /**
     * With fromDeepLink, this rebuilds the declared parent and its parent stack through
     * navigateUpBackStack. Otherwise it goes through onBackPressed and its exit-dialog check.
     */
    override fun doToolbarExit() {
        if (fromDeepLink) {
            navigateUpBackStack()
        }
        else {
            onBackPressed()
        }
    }

    fun onToolbarClosePressed() {
        presenter.onToolBarClosePressed()
    }

    /**
     * The presenter hears of the back press first. When showExitDialogIfNeeded returns true, a
     * dialog is on screen and the activity stays; otherwise backToProjects leaves.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        if(!presenter.showExitDialogIfNeeded()) {
            backToProjects()
        }
    }

    /**
     * The dialog is non-cancelable, so it closes only through Call or Dismiss, and each reports
     * the same pro to the presenter.
     */
    override fun showPhoneCallHUD(pro: ServiceProviderResultInterface) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.phone_call_alert_title))
            .setMessage(getString(R.string.phone_call_alert_body))
            .setPositiveButton(R.string.call) { _, _ ->
                presenter.onPhoneAlertCallProClicked(pro)
            }
            .setNegativeButton(R.string.dismiss) { _, _ ->
                presenter.onPhoneAlertDismissClicked(pro)
            }
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Overwrites the single PRO_KEY slot, so only the most recently saved pro id is kept.
     */
    override fun saveProToSharedPrefs(proId: Long) {
        val sharedPrefs = getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
        sharedPrefs?.edit()?.putLong(PRO_KEY, proId)?.apply()
    }

    /**
     * The stored id defaults to -1, so with nothing saved only -1 matches. Example: after saving
     * 12, asking for 12 gives true and 13 gives false.
     */
    override fun hasProBeenSaved(proId: Long) =
        (getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)?.getLong(PRO_KEY, -1L) == proId)

    /**
     * finishAffinity closes this activity and those below it in the task before the next screen
     * opens. A cached auth entity selects My Projects with a slide-from-left animation; without
     * one, the default screen opens.
     */
    private fun backToProjects() {
        val authEntity = ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity
        finishAffinity()
        if(authEntity != null){
            NavigationHelper.launchMyProjectsAction(this, true)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else{
            NavigationHelper.launchDefaultAction(this, false)
        }
    }

    /**
     * The parent comes from the activity's declared parent, and the !! requires the manifest to
     * declare one. TaskStackBuilder starts that parent on top of its own parents.
     */
    private fun navigateUpBackStack() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        val builder = TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent!!)
        builder.startActivities()
    }

    /**
     * Each bottom-navigation handler gives the exit dialog first say and runs the base navigation
     * only when no dialog was shown.
     */
    override fun onHomeButtonClicked() {
        if(!presenter.showExitDialogIfNeeded()) {
            super.onHomeButtonClicked()
        }
    }

    override fun onProjectsButtonClicked() {
        if(!presenter.showExitDialogIfNeeded()) {
            super.onProjectsButtonClicked()
        }
    }

    override fun onCostGuideButtonClicked() {
        if(!presenter.showExitDialogIfNeeded()) {
            super.onCostGuideButtonClicked()
        }
    }

    /**
     * resultCode is not checked: any return from the profile or guarantee screens reloads the
     * request, and a full-profile result acts on its ACTION extra alone. Other codes, including
     * MESSAGE_REQUEST_CODE, go only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("MatchedResultsActivity.onActivityResult: %s", serviceRequest)
        when (requestCode) {
            PRO_PROFILE_REQUEST_CODE,
            SERVICE_GUARANTEE_REQUEST_CODE -> {
                // Reloads the request from the local database by entity id and service id; a null
                // lookup keeps the current object. This reload calls neither updateEngagement nor
                // the presenter.
                val serviceRequestDAO =
                    ManagerFactory.getInstance().db.serviceRequestDao()
                serviceRequestDAO.getFromDB(
                    serviceRequest.entityId,
                    serviceRequest.serviceOId
                )?.let {
                    serviceRequest = it
                }
                Timber.d("MatchedResultsActivity.onActivityResult from DB: %s", serviceRequest)
            }
            FULL_PROFILE_REQUEST_CODE -> {
                data?.let { createdIntent ->
                    when(createdIntent.getStringExtra(FullProProfileActivity.ACTION)) {
                        // A plain quote request: rqfa and ccBooking are both false, so no spinner
                        // stops and the delayed step opens nothing.
                        FullProProfileActivity.REQUESTED -> {
                            onRequestQuoteCompleted(null, false, false)
                        }
                        // A booking request: the pro comes back as a serializable extra, and one
                        // second later the booking overlay opens for it.
                        FullProProfileActivity.REQUESTED_CC_BOOKING -> {
                            val pro = createdIntent
                                .getSerializableExtra(FullProProfileActivity.SP)
                                    as BaseHAProInterface
                            onRequestQuoteCompleted(pro, false, true)
                        }
                    }
                }
            }
        }
        // super runs last for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Swaps in the presenter's updated request and resends the displayed engagement for it.
     */
    override fun onServiceRequestUpdated(serviceRequest: ServiceRequest) {
        this.serviceRequest = serviceRequest
        updateEngagement()
    }

    /**
     * A hidden arrow or close button uses INVISIBLE rather than GONE, so it keeps its space in the
     * toolbar.
     */
    override fun updateTopAppBarView(
        showUp: Boolean,
        showClose: Boolean,
        address: String,
        titleResourceId: Int
    ) {
        binding.toolbarHeaderTextView.text = getString(titleResourceId)
        binding.toolbarAddressTextView.text = address
        if(showUp) {
            binding.upArrow.visibility = View.VISIBLE
        }
        else {
            binding.upArrow.visibility = View.INVISIBLE
        }
        if(showClose) {
            binding.closeAction.visibility = View.VISIBLE
        }
        else {
            binding.closeAction.visibility = View.INVISIBLE
        }
    }

    /**
     * Each of the four state methods shows one of the list, filtered, zero-accept and bronze
     * layouts and hides the other three. Only this one also dismisses the large loading dialog.
     */
    override fun showMatchedResults() {
        binding.matchedResultsRecyclerView.visibility = View.VISIBLE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.GONE
        dismissLoadingDialog()
        dismissLargeLoadingDialog()
    }

    override fun showFiltered() {
        binding.matchedResultsRecyclerView.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.VISIBLE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.GONE
        dismissLoadingDialog()
    }

    override fun showZeroAccepts() {
        binding.matchedResultsRecyclerView.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.VISIBLE
        binding.bronzeLayout.root.visibility = View.GONE
        dismissLoadingDialog()

        // The explanation text is built from the request held at this moment, and logging goes
        // through the presenter's event logger.
        ZeroAcceptUtils.setZeroAcceptText(
            context,
            binding.zeroAcceptsLayout.tvExplanation,
            serviceRequest,
            presenter.eventLogger
        )
    }

    override fun showBronze() {
        binding.matchedResultsRecyclerView.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.VISIBLE
        dismissLoadingDialog()
    }

    override fun takeUserToCallScreen(phoneNumber: String) {
        ContactUtility.call(phoneNumber, this)
    }

    /**
     * A null adapter is ignored; a non-null one switches to the list state before it is attached.
     */
    override fun onAdapterUpdated(adapter: MatchedResultsAdapter?) {
        adapter?.let {
            showMatchedResults()
            binding.matchedResultsRecyclerView.adapter = it
        }
    }

    /**
     * The three exit dialogs share one shape. Positive calls exitAlertViewPros; negative calls
     * exitAlertNoThanks and then onBackPressed, which asks showExitDialogIfNeeded again before
     * leaving.
     */
    override fun showCcExitDialog() {
        val title = getString(R.string.cc_exit_alert_title)
        val message = getString(R.string.cc_exit_alert_message)
        val positive = getString(R.string.view_pros)
        val negative = getString(R.string.no_thanks)
        val onPositive = {
            presenter.exitAlertViewPros()
        }
        val onNegative = {
            presenter.exitAlertNoThanks()
            onBackPressed()
        }

        showHAAlert(title, message, positive, negative, onPositive, onNegative, false)
    }

    override fun showDbsExitDialog() {
        val title = getString(R.string.dbs_exit_alert_title)
        val message = getString(R.string.dbs_exit_alert_message)
        val positive = getString(R.string.view_pros)
        val negative = getString(R.string.no_thanks)
        val onPositive = {
            presenter.exitAlertViewPros()
        }
        val onNegative = {
            presenter.exitAlertNoThanks()
            onBackPressed()
        }

        showHAAlert(title, message, positive, negative, onPositive, onNegative, false)
    }

    override fun showOlExitDialog() {
        val title = getString(R.string.no_details_sent)
        val message = getString(R.string.send_and_discuss_details)
        val positive = getString(R.string.go_back)
        val negative = getString(R.string.im_finished)
        val onPositive = {
            presenter.exitAlertViewPros()
        }
        val onNegative = {
            presenter.exitAlertNoThanks()
            onBackPressed()
        }

        showHAAlert(title, message, positive, negative, onPositive, onNegative, false)
    }

    override fun showSeeMoreProsDialog() {
        val title = getString(R.string.see_more_pros_dialog_title)
        val message = getString(R.string.see_more_pros_dialog_body)
        val positive = getString(R.string.see_more_pros)
        val negative = getString(R.string.no_thanks_im_done)
        // Positive shows the large loading dialog, and 2 seconds later
        // (TimeUnit.SECONDS.toMillis(2) = 2000 ms) it calls showCcTlView on the main-thread looper
        // that Handler() picks up here. Both lambdas end with Unit so they are typed () -> Unit
        // whatever the preceding call returns.
        val onPositive = {
            presenter.tinderListInterstitialShown()
            showLargeLoadingDialog(R.string.expanding_our_search)
            Handler().postDelayed({
                presenter.showCcTlView()
            }, TimeUnit.SECONDS.toMillis(2L))
            Unit
        }
        val onNegative = {
            presenter.exitSeeMoreProsDialog()
            onBackPressed()
            Unit
        }

        showHAAlert(title, message, positive, negative, onPositive, onNegative, false)
    }

    /**
     * The message resource is a format string that takes the company name, then the task name. The
     * dialog is non-cancelable, and Got it both closes it and notifies the presenter.
     */
    override fun showConnectionConfirmation(companyName: String, taskName: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setCancelable(false)
            .setTitle(R.string.connection_confirmation_dialog_title)
        val message =
            String.format(
                getString(R.string.connection_confirmation_dialog_message),
                companyName, taskName
            )
        builder.setMessage(message)
            .setPositiveButton(R.string.got_it) { dialog, _ ->
                dialog.dismiss()
                presenter.onConnectionConfirmationViewProject()
            }
            .create()
            .show()
    }

    /**
     * The title is empty, and OK only closes the dialog without telling the presenter.
     */
    override fun showProExpiredAlert() {
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setCancelable(false)
            .setTitle("")
            .setMessage(R.string.additional_pro_expired_dialog_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Started for a result with MESSAGE_REQUEST_CODE, which onActivityResult passes straight to
     * super.
     */
    override fun goToMessages(pro: ServiceProviderResultInterface) {
        startActivityForResult(ConsumerMessageThreadActivity.createIntent(context, pro),
            MESSAGE_REQUEST_CODE)
    }

    /**
     * Passes the current bottom-nav state along. The result comes back as
     * FULL_PROFILE_REQUEST_CODE and can lead to the booking overlay.
     */
    override fun goToFullProProfile(
        pro: ServiceProviderResultInterface,
        sr: ServiceRequest,
        showBottomToolbar: Boolean
    ) {
        startActivityForResult(FullProProfileActivity.newIntent(this, pro.id, pro, sr, showBottomToolbar, this.getSelectedBottomNavState()),
            FULL_PROFILE_REQUEST_CODE)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left)
    }

    /**
     * Nothing is sent for a logged-out user or for a request whose isIBRequest is false. Otherwise
     * every matched provider, copied into an ArrayList, is reported as DISPLAYED in the
     * background.
     */
    private fun updateEngagement() {
        val authEntity = ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity
        if (authEntity != null) {
            if (serviceRequest.isIBRequest) {
                InstantBookingEngagementUpdateService.doUpdateEngagementStatusInBackground(
                    this,
                    authEntity,
                    serviceRequest,
                    ArrayList(serviceRequest.matchedServiceProviders),
                    OBMatchEngagementType.DISPLAYED
                )
            }
        }
    }

    override fun getThisContext(): Context = context

    /**
     * Shows the referral popup over a blurred background, with referralAmount filling both the
     * header and paragraph strings. Each way out (background, Close, X) logs its own event name.
     */
    override fun showCarouselOverlay(referralAmount: String) {

        val view = PopupView.showViewAsPopupWithBlurBackground(
            binding.matchedResultsRoot,
            R.layout.referral_my_projects_popover, true,
            backgroundClickedListener = {
                presenter.registerEvent("Project Profile_You Have A Discount Card More Info Dismiss")
            }
        )

        view.callerView.findViewById<TextView>(R.id.popupHeaderText).text = resources.getString(R.string.referral_you_have_discount, referralAmount)
        view.callerView.findViewById<TextView>(R.id.paragraphText).text = resources.getString(R.string.referral_popover_message, referralAmount)
        view.callerView.findViewById<Button>(R.id.primaryButton).apply {
            this.text = resources.getString(R.string.referral_popover_message_close)
            setOnClickListener {
                view.popupWindow.dismiss()
                presenter.registerEvent("Project Profile_You Have A Discount Card More Info Close")
            }
        }
        view.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener {
            view.popupWindow.dismiss()
            presenter.registerEvent("Project Profile_You Have A Discount Card More Info X")
        }
    }

    /**
     * Same popup shape as the referral one; the terms link opens the EULA screen but leaves the
     * popup open.
     */
    override fun showHGOverlay() {
        val view = PopupView.showViewAsPopupWithBlurBackground(
            binding.matchedResultsRoot,
            R.layout.hg_my_project_popover, true,
            backgroundClickedListener = {
                presenter.registerEvent("Project Profile_Happiness Guarantee Card More Info Dismiss")
            }
        )

        view.callerView.findViewById<TextView>(R.id.popupHeaderText).text = resources.getString(R.string.hg_popover)
        view.callerView.findViewById<TextView>(R.id.paragraphText).text = resources.getString(R.string.hg_popover_message)
        view.callerView.findViewById<TextView>(R.id.termsAndConditionsText).setOnClickListener{
            startActivity(NorriNoEULA.createIntent(context))
            presenter.registerEvent("Project Profile_Happiness Guarantee Card More Info Terms")
        }
        view.callerView.findViewById<Button>(R.id.primaryButton).apply {
            this.text = resources.getString(R.string.referral_popover_message_close)
            setOnClickListener {
                view.popupWindow.dismiss()
                presenter.registerEvent("Project Profile_Happiness Guarantee Card More Info Close")
            }
        }
        view.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener {
            view.popupWindow.dismiss()
            presenter.registerEvent("Project Profile_Happiness Guarantee Card More Info X")
        }
    }

    /**
     * Once the popup inflates, the header's image placeholder is replaced with the Affirm logo.
     * Prequalify hands off to the presenter without dismissing the popup.
     */
    override fun showAffirmInfoOverlay() {
        val view = PopupView.showViewAsPopupWithBlurBackground(
            binding.matchedResultsRoot,
            R.layout.affirm_info_my_project_popover,
            true,
            viewInflatedListener = {
                popupView: View -> AffirmUtility.replaceImagePlaceholderWithAffirmLogo(
            popupView.findViewById<TextView>(R.id.popupHeaderText),
            context
             )})

        view.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener {
            view.popupWindow.dismiss()
        }
        view.callerView.findViewById<Button>(R.id.btn_close).setOnClickListener {
            view.popupWindow.dismiss()
        }
        view.callerView.findViewById<Button>(R.id.btn_prequalify).setOnClickListener {
            presenter.onPrequalifyBtnClicked()
        }
    }

    override fun goToAffirmPrequalFlow(request: Affirm.PromoRequestData) {
        Affirm.onPromotionClick(
            this,
            request,
            true
        )
    }

    /**
     * The amount is set even while the card is hidden, and a non-prequalified result also shows
     * the empty state.
     */
    override fun showPrequalView(amount: String, isPrequal: Boolean) {
        val prequalView: AffirmPrequalConfirmationCard = findViewById(R.id.affirm_prequal_card)
        prequalView.visibleIf(isPrequal)
        prequalView.setAmount(amount)
        if (!isPrequal) {
            showPrequalViewEmptyState()
        }
    }

    /**
     * Shows the empty-state view and wires its Get started button to the same presenter call as
     * Prequalify in the info popup.
     */
    override fun showPrequalViewEmptyState() {
        val prequalEmptyView: View = findViewById(R.id.affirm_prequal_empty)
        prequalEmptyView.visible()
        findViewById<View>(R.id.get_started_button).setOnClickListener {
            presenter.onPrequalifyBtnClicked()
        }
    }

    override fun startRqfaSpinner() {
        startLoadingSpinner(binding.requestQuotesFromAllButton)
    }

    /**
     * Passes true for the flag that stopButtonLoadingSpinner forwards as stayOnPage.
     */
    override fun stopRqfaSpinner() {
        stopLoadingSpinner(binding.requestQuotesFromAllButton, true)
    }

    /**
     * Both button-spinner calls act on loadingSpinnerButton and do nothing until
     * setLoadingSpinnerButton has supplied one.
     */
    override fun startButtonLoadingSpinner() {
        loadingSpinnerButton?. let {
            startLoadingSpinner(it)
        }
    }

    override fun stopButtonLoadingSpinner(stayOnPage: Boolean) {
        loadingSpinnerButton?. let {
            stopLoadingSpinner(it, stayOnPage)
        }
    }

    /**
     * Shows the group and the button together, because hideBottomButton hides only the group.
     */
    override fun showRequestQuotesFromAllButton() {
        binding.bottomButtonGroup.visibility = View.VISIBLE
        binding.requestQuotesFromAllButton.visibility = View.VISIBLE
    }

    override fun hideBottomButton() {
        binding.bottomButtonGroup.visibility = View.GONE
    }

    /**
     * The request-from-all spinner stops at once. The booking overlay opens after 1000 ms, and
     * only when ccBooking is set and pro is non-null; the delayed step reads the serviceRequest
     * field when it runs, not when it was posted. Example: (pro, false, true) opens the overlay a
     * second later, while (null, true, false) only stops the spinner.
     */
    override fun onRequestQuoteCompleted(
        pro: BaseHAProInterface?,
        rqfa: Boolean,
        ccBooking: Boolean
    ) {
        if (rqfa) {
            stopRqfaSpinner()
        }

        // Opens the booking overlay after a one second delay
        Handler().postDelayed({
            if (ccBooking && pro != null) {
                navigateToBookingScreen(pro, serviceRequest, rqfa)
            }
        }, 1000)
    }

    /**
     * The retry action repeats the whole request-from-all click and no second action is given. The
     * same message fills both text arguments.
     */
    override fun onRequestQuotesFromAllSomeFailed(throwable: Throwable) {
        handleNetworkError(
                throwable,
                { presenter.onRequestQuotesFromAllClicked() },
                null,
                getString(R.string.request_quote_partial_error_msg),
                getString(R.string.request_quote_partial_error_msg)
        )
    }

    /**
     * Differs from the partial-failure handler only in the message it shows.
     */
    override fun onRequestQuotesFromAllFailed(throwable: Throwable) {
        handleNetworkError(
                throwable,
                { presenter.onRequestQuotesFromAllClicked() },
                null,
                getString(R.string.request_quote_error_msg),
                getString(R.string.request_quote_error_msg)
        )
    }

    /**
     * Confirm and Cancel each go to their own presenter call, and the texts are literal strings
     * rather than resources.
     */
    override fun showDoneChoosingProsConfirmation() {
        showHAAlert("Are you sure you want to stop receiving quotes?",
                "Contoso Home recommends getting multiple quotes to get the best price for your project",
                "Stop Quotes",
                "Cancel",
                {
                    presenter.onDoneChoosingProsConfirmed()
                },
                {
                    presenter.onDoneChoosingProsCanceled()
                },
                false)
    }

    /**
     * Sets this request's done flag once, skipping the write when it is already true. onCreate
     * reads it as showRequestQuotesFromAll on the next creation, not on the current screen.
     */
    override fun saveDoneStatus() {
        val prefs = getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
        if (!prefs.getBoolean(doneChoosingProsKey, false)) {
            prefs.edit().putBoolean(doneChoosingProsKey, true).apply()
        }
    }

    /**
     * Retry reloads the request and matches from the server with the arguments (true, false,
     * false); the other action finishes the activity.
     */
    override fun handleLoadMatchesError(throwable: Throwable) {
        handleNetworkError(throwable, {
            presenter.loadSrAndMatchesFromServer(true, false, false)
        },
                { finish() },
                getString(R.string.load_matches_network_error),
                getString(R.string.load_matches_network_error)
        )
    }

    /**
     * Retry repeats the confirmation. The other action is an empty lambda, not null as in the
     * request-from-all handlers.
     */
    override fun handleDoneChoosingProsError(throwable: Throwable) {
        handleNetworkError(
                throwable,
                { presenter.onDoneChoosingProsConfirmed() },
                {},
                getString(R.string.done_choosing_network_error),
                getString(R.string.done_choosing_network_error)
        )
    }

    /**
     * Forces every row to rebind and the list to redraw.
     */
    private fun updateAdapter() {
        val adapter = binding.matchedResultsRecyclerView.adapter
        adapter?.notifyDataSetChanged()
        binding.matchedResultsRecyclerView.invalidate()
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading)
    }

    /**
     * Also stops the pull-to-refresh indicator, so every state method that dismisses the loading
     * dialog ends a refresh too.
     */
    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Uses the serviceRequest passed in rather than the field, and slides in from the right.
     */
    override fun navigateToBookingScreen(
        pro: BaseHAProInterface,
        serviceRequest: ServiceRequest,
        rqfa: Boolean
    ) {
        Timber.i("Navigating to booking overlay")
        startActivity(
            CCBookingOverlay.createIntent(
                context,
                pro,
                serviceRequest,
                rqfa
            )
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchCalendarIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Chooses the plural form for itemCount from the resource. In English, for example, 1 selects
     * the one form and 3 the other form.
     */
    override fun getQuantityString(pluralStringResourceId: Int, itemCount: Int)
        = resources.getQuantityString(pluralStringResourceId, itemCount)

    /**
     * Layout for the base class; its generated binding class is ActivityMatchedResultsBinding,
     * which onCreate binds through matched_results_root.
     */
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_matched_results
    }

    /**
     * Chooses the button that the button-spinner calls act on; a later call replaces the earlier
     * button.
     */
    fun setLoadingSpinnerButton(spinnerButton: SpinnerButton) {
        loadingSpinnerButton = spinnerButton
    }

    /**
     * Enum constants are Serializable, which lets createIntent put a variant straight into the
     * intent.
     */
    enum class CopyVariant {
        NO_CONTACT, STILL_DECIDING
    }
}
