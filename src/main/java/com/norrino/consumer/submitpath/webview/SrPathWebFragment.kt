/*
 * Runs the service-request web flow inside a WebView fragment and turns the page's JavaScript
 * callbacks into native navigation. Calls from the page reach the object built by
 * getJavascriptBridge, which forwards each one to SrPathWebViewModel. The view model exposes state
 * flows and an events flow, which onViewCreated collects while the view is at least STARTED. That
 * collection toggles the back button and warning and sends each SrPathWebEvent to one of the
 * navigation or calendar methods below. The close button reads the current flow values once to
 * choose between project details, a discard dialog or home, and an optional suffix from createArgs
 * feeds both the start URL and the top padding.
 */
package com.norrino.consumer.submitpath.webview

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Slide
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewWebActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.webview.GlobalWebEventBridge
import com.norrino.consumer.webview.NativeLoadingWebEventBridge
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects projectDetailsIntentProvider when the fragment attaches, so the provider must not
 * be read before that.
 */
@AndroidEntryPoint
class SrPathWebFragment : Hilt_SrPathWebFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the bridge, the flow collectors and the
     * close handler all share one instance, and it survives view recreation.
     */
    private val srPathWebViewModel: SrPathWebViewModel by viewModels()

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    override val areNativeLoadingStatesEnabled: Boolean = false

    override val showBackButton: Boolean = false

    /**
     * Lazy so that the activity, context and arguments exist when it is first read; it is computed
     * once from the launching intent's data URI, the context and the optional suffix, and later
     * changes to the intent do not alter it.
     */
    override val url: String by lazy {
        srPathWebViewModel.getUrl(
            requireActivity().intent.data, requireContext(), arguments?.getString(PRO_SELECTION_URL_SUFFIX)
        )
    }

    override val pageName: String = "SR Path Web View"

    override val webAttributionPageName: String = "SR Path: Zip"

    override val useSession: Boolean = true

    override val fallbackToWebAuth: Boolean = true

    override val showToolbar: Boolean = true

    override val showCloseButton: Boolean = true

    override fun getJavascriptBridge(): Any {
        // Reading srPathWebViewModel into a local forces its lazy delegate here, before the page
        // can call in; the bridge methods themselves are invoked by the WebView on a background
        // thread, so they only forward to the view models.
        val fragment = this
        val webViewModel = webViewModel
        val srPathWebViewModel = srPathWebViewModel
        // A single object answers the methods of all three bridge interfaces; each method needs
        // @JavascriptInterface, without which the WebView does not expose it to page script.
        return object : GlobalWebEventBridge, NativeLoadingWebEventBridge, SRPathEventBridge {
            @JavascriptInterface
            override fun launchInBrowser(url: String, inModal: Boolean) =
                fragment.launchInBrowser(url, inModal)

            @JavascriptInterface
            override fun contentLoaded() = webViewModel.contentLoaded()

            @JavascriptInterface
            override fun firstStepEntered() = srPathWebViewModel.firstStepEntered()
            @JavascriptInterface
            override fun intermediateStepEntered() = srPathWebViewModel.intermediateStepEntered()
            @JavascriptInterface
            override fun finalStepEntered(srOid: String?) = srPathWebViewModel.finalStepEntered(srOid)
            /**
             * All seven values arrive from the page as nullable strings and are passed on
             * unchanged, with no parsing or validation in the fragment.
             */
            @JavascriptInterface
            override fun srSubmitted(
                srOid: String?,
                interviewTotalSize: String?,
                interviewQuestionSize: String?,
                alMarketingOptIn: String?,
                marketingOptIn: String?,
                smsMarketingOptIn: String?,
                accessLevel: String?
            ) = srPathWebViewModel.srSubmitted(
                srOid,
                interviewTotalSize,
                interviewQuestionSize,
                alMarketingOptIn,
                marketingOptIn,
                smsMarketingOptIn,
                accessLevel
            )

            @JavascriptInterface
            override fun srFinished() = srPathWebViewModel.srFinished()
            @JavascriptInterface
            override fun addToCalendar(calendarQueryParams: String) =
                srPathWebViewModel.addToCalendar(calendarQueryParams)

            @JavascriptInterface
            override fun navigateToProjectDetails(srOid: String?) =
                srPathWebViewModel.navigateToProjectDetails(srOid)

            @JavascriptInterface
            override fun navigateToProjectsList() =
                srPathWebViewModel.navigateToProjectsList()

            @JavascriptInterface
            override fun navigateToMessageThread(proUrn: String?) =
                srPathWebViewModel.navigateToMessageThread(proUrn)

            @JavascriptInterface
            override fun navigateToSrPath(taskOid: String?) =
                srPathWebViewModel.navigateToSrPath(taskOid)

            @JavascriptInterface
            override fun navigateToWriteReview(
                srOid: String?,
                serviceProviderId: String?,
                matchExperienceType: String?
            ) = srPathWebViewModel.navigateToWriteReview(srOid, serviceProviderId, matchExperienceType)

            @JavascriptInterface
            override fun newSrStarted() = srPathWebViewModel.newSrStarted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarAttributes(44)
        // repeatOnLifecycle restarts this block each time the view reaches STARTED, and the four
        // launchIn jobs are children of its scope, so all of them are cancelled together when the
        // view drops below STARTED and no navigation runs while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true value acts, hiding the back button once the final step is reached; a
                // false value leaves visibility to isBackButtonEnabled, and because both
                // collectors call onBackButtonVisible, whichever emits last decides.
                srPathWebViewModel.isFinalStepEntered.onEach {
                    if (it) onBackButtonVisible(!it)
                }.launchIn(this)

                srPathWebViewModel.isBackButtonEnabled.onEach {
                    onBackButtonVisible(it)
                }.launchIn(this)

                // Runs on every emission, true or false: the warning shows only on true, but the
                // top padding is applied whenever a non-empty suffix was stored by createArgs, and
                // setPadding sets an absolute value, so repeated emissions do not stack.
                srPathWebViewModel.showOverriddenWarning.onEach {
                    if (it) showOverriddenMRBuildPathWarning()
                    arguments?.getString(PRO_SELECTION_URL_SUFFIX)?.takeIf { suffix -> suffix.isNotEmpty() }?.let {
                        binding.root.setPadding(
                            binding.root.paddingLeft,
                            requireContext().actionBarSizePx(),
                            binding.root.paddingRight,
                            binding.root.paddingBottom
                        )
                    }
                }.launchIn(this)

                // Collection runs on lifecycleScope's main dispatcher, so the startActivity calls
                // reached from here happen on the main thread even though the bridge calls that
                // lead to these events do not; each event type maps to exactly one method of this
                // fragment.
                srPathWebViewModel.events.onEach {
                    when (it) {
                        is SrPathWebEvent.NavigateHome ->
                            startActivity(
                                BottomNavActivity.createIntent(
                                    view.context,
                                    BottomNavigationView2020.State.HOME
                                )
                            )
                        is SrPathWebEvent.NavigateToProjectDetails ->
                            navigateToProjectDetails(it.srOid)
                        is SrPathWebEvent.NavigateToProjectsList ->
                            navigateToProjectsList()
                        is SrPathWebEvent.AddToCalendar ->
                            addProjectToCalendar(
                                it.srOid,
                                it.appointmentTimeZone,
                                it.startDateTime,
                                it.endDateTime,
                                it.address,
                                it.description,
                                it.summary,
                            )
                        is SrPathWebEvent.NavigateToMessageThread ->
                            navigateToMessageThread(it.proId)
                        is SrPathWebEvent.NavigateToSrPath ->
                            navigateToSrPath(it.taskOid, it.taskName)
                        is SrPathWebEvent.NavigateToWebReviewModal ->
                            showWebReviewModal(it.serviceProvider, it.srId)
                        is SrPathWebEvent.NavigateToWriteReviewDidYouHireThisPro -> {
                            navigateWriteReviewDidYouHirePro(it.serviceRequest, it.serviceProvider)
                        }

                        is SrPathWebEvent.NavigateToWriteReviewForAdBurn -> {
                            navigateWriteReviewForAdBurn(it.serviceRequest, it.serviceProvider)
                        }
                        is SrPathWebEvent.ShowLoadingSpinner ->
                            showLoadingSpinner()
                        is SrPathWebEvent.HideLoadingSpinner -> hideLoadingSpinner()
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * isCloseWebWrap only suppresses the discard dialog; it has no effect on the final-step or
     * home branches, and both log calls record the lowercased close label before any navigation.
     */
    override fun onCloseButtonTapped(isCloseWebWrap: Boolean) {
        srPathWebViewModel.logItemTappedEvent(getString(R.string.close).lowercase())
        srPathWebViewModel.logSnowplowButtonEvent(getString(R.string.close).lowercase())
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes each flow's current value once instead of collecting. The final-step
            // check wins: with both values true, the user goes to project details and never sees
            // the dialog.
            val isFinalStepEntered = srPathWebViewModel.isFinalStepEntered.first()
            val showConfirmationDialog = srPathWebViewModel.showConfirmationDialog.first()
            if (isFinalStepEntered) {
                srPathWebViewModel.navigateToProjectDetails(
                    srPathWebViewModel.serviceRequestId.toString()
                )
            } else if (showConfirmationDialog && !isCloseWebWrap) {
                showDiscardInterviewDialog()
            } else {
                navigateToHome()
            }
        }
    }

    override fun onDestroyView() {
        // Cookies are cleared on every view teardown, which covers a configuration change as well
        // as leaving the screen, and this happens before the base class tears down its own view.
        srPathWebViewModel.clearCookies()
        super.onDestroyView()
    }

    private fun showDiscardInterviewDialog() {
        // The soft keyboard is closed before the modal is built so it is not left open behind the
        // dialog.
        KeyboardExentionFunctions.hideKeyboard(this)
        AlertModalBuilder(requireContext())
            .setTitle(getString(R.string.new_project_discard_title))
            .setBody(getString(R.string.new_project_discard_message))
            .setNegativeButton(getString(R.string.new_project_discard_start_over_button)) {
                // Start over logs both events with the modal name as a second argument, clears
                // cookies and finishes the host activity, ending the flow rather than going home.
                srPathWebViewModel.logItemTappedEvent(
                    getString(R.string.new_project_discard_start_over_button).lowercase(),
                    "SR Path Exit Modal"
                )
                srPathWebViewModel.logSnowplowButtonEvent(
                    getString(R.string.new_project_discard_start_over_button).lowercase(),
                    "SR Path Exit Modal"
                )
                srPathWebViewModel.clearCookies()
                requireActivity().finish()
            }.setPositiveButton(getString(R.string.cancel_button)) {
                // Cancel records only the item-tapped event; it sends no Snowplow event and
                // triggers no navigation.
                srPathWebViewModel.logItemTappedEvent(
                    getString(R.string.cancel_button).lowercase(),
                    "SR Path Exit Modal"
                )
            }.show()
    }

    private fun navigateToHome() {
        startActivity(
            BottomNavActivity.createIntent(
                requireContext(),
                BottomNavigationView2020.State.HOME
            )
        )
    }

    fun addProjectToCalendar(
        srOid: Long?,
        appointmentTimeZone: String?,
        startDateTime: String?,
        endDateTime: String?,
        address: String?,
        description: String?,
        summary: String?
    ) {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        // Instant.parse accepts ISO-8601 instant text and throws DateTimeParseException on
        // anything else, which nothing here catches; the result is milliseconds since the epoch,
        // and a null input leaves the value null.
        val startDate = startDateTime?.let { Instant.parse(it).toEpochMilli() }
        val endDate = endDateTime?.let { Instant.parse(it).toEpochMilli() }

        // startActivity throws ActivityNotFoundException if no installed app handles this action
        // and data type, and this method does not catch it.
        val intent = Intent(Intent.ACTION_EDIT).apply {
            type = getString(R.string.add_to_calendar_intent_type)
            putExtra(
                CalendarContract.Events.TITLE,
                getString(R.string.add_to_calendar_header, summary?.lowercase(Locale.ENGLISH))
            )
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
            putExtra(
                CalendarContract.Events.DISPLAY_COLOR,
                resources.getColor(R.color.secondary, null)
            )
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
            putExtra(CalendarContract.Events.EVENT_LOCATION, address)
            putExtra(CalendarContract.Events.DESCRIPTION, description)
        }
        startActivity(intent)
    }

    /**
     * Does nothing if the fragment is no longer attached. TaskStackBuilder starts its first intent
     * with new-task and clear-task flags, so project details replaces the current task, and the
     * host activity is then finished.
     */
    fun navigateToProjectDetails(srOid: Long) {
        activity?.let {
            val taskStackBuilder = TaskStackBuilder.create(it)
            taskStackBuilder.addNextIntent(
                createBookingDetailsActivityIntent(
                    it,
                    srOid
                )
            )
            taskStackBuilder.startActivities()
            activity?.finish()
        }
    }

    /**
     * The only caller here passes no goToPhotos, so it is always false on this path.
     */
    private fun createBookingDetailsActivityIntent(
        activity: FragmentActivity,
        srOid: Long,
        goToPhotos: Boolean = false
    ) = projectDetailsIntentProvider.getProjectDetailsIntent(
        activity,
        ProjectDetailsDeepLink(
            ProjectDetailsDeepLink.Builder()
                .srOid(srOid)
                .goToPhotos(goToPhotos)
                .build()
        )
    )

    /**
     * Opens the bottom-nav root activity on the PROJECTS tab through NavigationHelper; nothing
     * happens once the fragment is detached.
     */
    fun navigateToProjectsList() {
        activity?.let {
            NavigationHelper.launchRootActivity(
                BottomNavActivity.createIntent(
                    it,
                    BottomNavigationView2020.State.PROJECTS,
                    MyProjectsFragment.createArguments(true)
                ), it
            )
        }
    }

    fun navigateToMessageThread(proId: String) {
        // A 300 ms slide toward the left is set as this fragment's exit transition before the
        // message thread activity is started for the given pro id.
        val slideTransition = Slide(Gravity.LEFT)
        slideTransition.duration = 300

        this.exitTransition = slideTransition
        val intent = ConsumerMessageThreadActivity.createIntent(
            requireContext(),
            null,
            proId
        )
        startActivity(intent)
    }

    fun navigateToSrPath(taskOid: Long?, taskName: String?) {
        val context = requireActivity()
        var intent: Intent? = null
        // For example, taskOid 12 with a null taskName opens NewProjectNavigationActivity with an
        // empty name, while a null taskOid falls through to the all-categories start page.
        if (taskOid != null) {
            intent = NewProjectNavigationActivity.createIntent(context, taskOid, taskName ?: "")
        }
        if (intent == null) {
            intent = StartPageActivity.createLaunchAllCategoriesIntent(context, false, null)
        }
        startActivity(intent)
        // overridePendingTransition must come right after startActivity to apply to that launch.
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun showWebReviewModal(pro: ServiceProvider, srId: Long) {
        // The boolean is true only when the pro's proSourceType is ProType.AL; both ids are sent
        // as strings.
        startActivity(
            WriteReviewWebActivity.createIntent(
                requireContext(),
                pro.proSourceType == ProType.AL,
                pro.id.toString(),
                srId.toString()
            )
        )
    }

    fun navigateWriteReviewForAdBurn(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider
    ) {
        // Uses the same request and provider pair, and the same false flag, as
        // navigateWriteReviewDidYouHirePro; the two differ only in the activity and factory used.
        startActivity(
            AdBurnProWriteReviewActivity.createALProHireIntent(
                requireContext(),
                false,
                serviceRequest,
                serviceProvider
            )
        )
    }

    fun navigateWriteReviewDidYouHirePro(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider
    ) {
        startActivity(
            WriteReviewActivity.createDidYouHireThisProIntent(
                requireContext(),
                false,
                serviceRequest,
                serviceProvider
            )
        )
    }

    companion object {
        /**
         * Shared by createArgs, the url computation and the padding check in onViewCreated, so all
         * three must keep using this one key.
         */
        private const val PRO_SELECTION_URL_SUFFIX = "proSelectionUrlSuffix"

        @JvmStatic
        fun createArgs(
            proSelectionWebWrapUrlSuffix: String? = null
        ) = Bundle().apply {
            // A null suffix is stored as a null entry; both a null and an empty suffix skip the
            // padding.
            putString(PRO_SELECTION_URL_SUFFIX, proSelectionWebWrapUrlSuffix)
        }
    }
}
