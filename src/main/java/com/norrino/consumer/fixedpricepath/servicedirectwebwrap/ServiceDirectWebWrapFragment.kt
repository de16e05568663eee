/*
 * Runs a web-wrapped booking flow inside a fragment and connects it to native navigation. Calls
 * from the page reach the bridge object from getJavascriptBridge, which hands most of them to
 * ServiceDirectWebViewModel. That view model's flows and events are collected in onViewCreated
 * while the view is at least STARTED, and they drive the back button, the toolbar padding,
 * navigation and calendar intents. The close button reads isFinalStepEntered to choose between
 * project details and an exit dialog. The dialog path adds a destination listener that removes
 * itself when ViewPriceFragment is reached.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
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
import timber.log.Timber

@AndroidEntryPoint
class ServiceDirectWebWrapFragment : Hilt_ServiceDirectWebWrapFragment() {

    /**
     * Bundle keys for this fragment's arguments, plus two builders that fill them.
     */
    companion object {
        private const val BOOK_NOW_URL_SUFFIX = "proSelectionUrlSuffix"
        const val BOOK_NOW_SR_ID = "bookNowSrId"
        const val FROM_PROJECT_DETAILS = "fromProjectDetails"
        const val SR_OID = "srOid"
        /**
         * Stores the SR id and the flag that navigateToCombinedResultsOrDismiss reads with
         * requireArguments, which throws if no arguments were set.
         */
        fun arguments(srOid: Long, fromProjectDetails: Boolean): Bundle = bundleOf(
            SR_OID to srOid,
            FROM_PROJECT_DETAILS to fromProjectDetails
        )
        /**
         * Either value may be null. A null suffix leaves the toolbar padding step below switched
         * off.
         */
        @JvmStatic
        fun createDebugArgs(bookNowWebWrapUrlSuffix: String? = null, bookNowSrOid: String? = null): Bundle {
            return Bundle().apply {
                putString(BOOK_NOW_URL_SUFFIX, bookNowWebWrapUrlSuffix)
                putString(BOOK_NOW_SR_ID, bookNowSrOid)
            }
        }
    }

    override val pageName: String = "fixedPrice"
    override val webAttributionPageName: String = "fixedPrice"
    override val useSession: Boolean = true
    override val areNativeLoadingStatesEnabled: Boolean = true
    /**
     * Built on first access, so it needs the fragment attached, because requireContext throws
     * otherwise. Missing arguments reach getServiceDirectUrl as null.
     */
    override val url: String by lazy {
        serviceDirectWebViewModel.getServiceDirectUrl(
            requireContext(),
            arguments?.getString(BOOK_NOW_URL_SUFFIX),
            arguments?.getString(BOOK_NOW_SR_ID)
        )
    }
    override val showToolbar: Boolean = true
    override val showBackButton: Boolean = true
    override val showCloseButton: Boolean = true

    /**
     * Injected by Hilt before use and read only by createBookingDetailsActivityIntent.
     */
    @Inject lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider
    /**
     * Used here only to opt out of the transaction before leaving for combined results.
     */
    private val viewModel: FixedPriceNavigationViewModel by viewModels()
    internal val serviceDirectWebViewModel: ServiceDirectWebViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels the collectors when the view drops below STARTED and
        // relaunches them on restart. launchIn(this) lets all four flows run side by side in that
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both this flow and isBackButtonEnabled set the back button, so whichever emits
                // last decides its visibility.
                serviceDirectWebViewModel.isFinalStepEntered
                    .onEach {
                        onBackButtonVisible(!it)
                    }.launchIn(this)

                serviceDirectWebViewModel.isBackButtonEnabled.onEach {
                    onBackButtonVisible(it)
                }.launchIn(this)

                serviceDirectWebViewModel.showOverriddenWarning
                    .onEach {
                        if (it) {
                            showOverriddenMRBuildPathWarning()
                        }
                        // Runs on every emission, whatever the value. setPadding takes absolute
                        // values, so repeated emissions set the same top inset and it does not
                        // grow.
                        if (arguments?.getString(BOOK_NOW_URL_SUFFIX)?.isNotEmpty() == true) {
                            binding.root.setPadding(binding.root.paddingLeft, requireContext().actionBarSizePx(),
                                binding.root.paddingRight, binding.root.paddingBottom)
                        }
                    }.launchIn(this)

                serviceDirectWebViewModel.events
                    .onEach {
                        when (it) {
                            is ServiceDirectWebEvents.NavigateToProjectDetails -> navigateToProjectDetails(it.srOid)
                            is ServiceDirectWebEvents.NavigateToProjectsList -> navigateToProjectsList()
                            is ServiceDirectWebEvents.NavigateToCombinedResults -> navigateToCombinedResults(it.srOid)
                            is ServiceDirectWebEvents.AddToCalendar ->
                                addProjectToCalendar(
                                    it.srOid,
                                    it.appointmentTimeZone,
                                    it.startDateTime,
                                    it.endDateTime,
                                    it.address,
                                    it.description,
                                    it.summary
                                )
                        }
                    }.launchIn(this)
            }
        }
    }

    /**
     * Each ISO-8601 instant string becomes epoch milliseconds. A null string leaves its extra
     * null. Malformed text makes Instant.parse throw DateTimeParseException inside the event
     * collector.
     */
    internal fun addProjectToCalendar(
        srOid: Long?,
        appointmentTimeZone: String?,
        startDateTime: String?,
        endDateTime: String?,
        address: String?,
        description: String?,
        summary: String?
    ) {
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val beginTime = startDateTime?.let { Instant.parse(it).toEpochMilli() }
        val endTime = endDateTime?.let { Instant.parse(it).toEpochMilli() }

        val intent = Intent(Intent.ACTION_EDIT).apply {
            type = getString(R.string.add_to_calendar_intent_type)
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
            // Lowercasing with Locale.ENGLISH keeps the title independent of the device locale's
            // casing rules.
            putExtra(CalendarContract.Events.TITLE, getString(R.string.add_to_calendar_header, summary?.lowercase(Locale.ENGLISH)))
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            putExtra(CalendarContract.Events.EVENT_LOCATION, address)
            putExtra(CalendarContract.Events.DESCRIPTION, description)
            putExtra(CalendarContract.Events.EVENT_TIMEZONE, appointmentTimeZone)
            putExtra(CalendarContract.Events.DISPLAY_COLOR, resources.getColor(R.color.secondary, null))
        }

        // Throws ActivityNotFoundException if no app handles the edit intent for this type.
        startActivity(intent)
    }

    /**
     * Starts a new stack that holds only the project details intent, then finishes the hosting
     * activity so the flow is gone from it.
     */
    internal fun navigateToProjectDetails(srOid: Long) {
        activity?.run {
            TaskStackBuilder.create(this)
                .addNextIntent(createBookingDetailsActivityIntent(this, srOid))
                .startActivities()
            this@ServiceDirectWebWrapFragment.activity?.finish()
        }
    }

    /**
     * Opens BottomNavActivity on the PROJECTS tab, passing MyProjectsFragment arguments built with
     * true.
     */
    internal fun navigateToProjectsList() {
        activity?.run {
            val intent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))
            NavigationHelper.launchRootActivity(intent, this as Activity)
        }
    }

    /**
     * The close button calls this with no argument, so the dialog's positive action passes 0L on
     * to navigateToCombinedResults.
     */
    private fun navigateToCombinedResultsOrDismiss(srOid: Long? = 0L) {
        if (requireArguments().getBoolean(FROM_PROJECT_DETAILS)) {
            requireActivity().onBackPressed()
        } else {
            AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.exit_overlay_title))
                .setBody(getString(R.string.exit_overlay_subtitle))
                .setPositiveButton(getString(R.string.exit_overlay_view_pros)) {
                    navigateToCombinedResults(srOid)
                }
                .setNegativeButton(getString(R.string.exit_overlay_cancel)) { }
                .show()

            // findNavController throws when the fragment has no NavController, such as when it is
            // opened from debug settings. The error is logged and the dialog still shows. The
            // listener is added before the user picks a button.
            try {
                findNavController().addOnDestinationChangedListener(exitNavigationComingBackListener)
            } catch (ex: Exception) {
                Timber.v(
                    ex,
                    "Fragment does not have a NavController set. " +
                        "You're probably here from Debug settings."
                )
            }
        }
    }

    /**
     * Navigation listener that deregisters itself once navigation comes back
     * to the view price destination.
     */
    private val exitNavigationComingBackListener = NavController.OnDestinationChangedListener { navController: NavController, navigationDestination: NavDestination, _: Bundle? ->
        if (navigationDestination.id == R.id.ViewPriceFragment) {
            // Only ViewPriceFragment triggers removal. Every other destination change leaves the
            // listener attached.
            handleNavigatingBackFromExitOverlay(navController)
        }
    }

    /**
     * Which navigate call runs depends on the graph hosting this fragment. A graph other than
     * these two leads to no navigation, but the opt-out has already happened.
     */
    internal fun navigateToCombinedResults(srOid: Long? = 0L) {
        viewModel.optOutOfTransaction()
        val navController = findNavController()
        when (navController.graph.id) {
            R.id.fixed_price_path_navigation ->
                navController.navigate(FixedPricePathNavigationDirections.showCombinedMatchResults())
            R.id.combined_results_graph ->
                navController.navigate(R.id.combinedMatchResultsFragment)
        }
    }

    /**
     * A coroutine is needed because first() suspends. In the final step the id from
     * getServiceRequestId is turned into a string and passed to the view model instead of
     * navigating here directly.
     */
    override fun onCloseButtonTapped(isCloseWebWrap: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (serviceDirectWebViewModel.isFinalStepEntered.first()) {
                serviceDirectWebViewModel.navigateToProjectDetails(serviceDirectWebViewModel.getServiceRequestId().toString())
            } else {
                navigateToCombinedResultsOrDismiss()
            }
        }
    }

    private fun handleNavigatingBackFromExitOverlay(navController: NavController) {
        navController.removeOnDestinationChangedListener(exitNavigationComingBackListener)
    }

    /**
     * Always builds a non-marketplace deep link. Photos open only when goToPhotos is true, which
     * no caller here passes.
     */
    private fun createBookingDetailsActivityIntent(activity: FragmentActivity, srOid: Long, goToPhotos: Boolean = false): Intent {
        return projectDetailsIntentProvider.getProjectDetailsIntent(
            activity,
            ProjectDetailsDeepLink(
                ProjectDetailsDeepLink.Builder()
                    .srOid(srOid)
                    .goToPhotos(goToPhotos)
                    .isMarketplace(false)
                    .build()
            )
        )
    }

    override fun getJavascriptBridge(): Any =
        object :
            GlobalWebEventBridge by this,
            NativeLoadingWebEventBridge by webViewModel,
            ServiceDirectWebEventBridge by serviceDirectWebViewModel {
            @JavascriptInterface
            override fun contentLoaded() = webViewModel.contentLoaded()

            @JavascriptInterface
            override fun launchInBrowser(url: String, inModal: Boolean) =
                this@ServiceDirectWebWrapFragment.launchInBrowser(url, inModal)

            @JavascriptInterface
            override fun addToCalendar(calendarQueryParams: String) = serviceDirectWebViewModel.addToCalendar(calendarQueryParams)

            @JavascriptInterface
            override fun intermediateStepEntered() = serviceDirectWebViewModel.intermediateStepEntered()

            // The page reports the final step, possibly with a null SR id, and the view model
            // records it for isFinalStepEntered.
            @JavascriptInterface
            override fun finalStepEntered(srOid: String?) = serviceDirectWebViewModel.finalStepEntered(srOid)

            // Inside this object the String? overload goes to the view model, not to the
            // fragment's Long-based navigateToCombinedResults.
            @JavascriptInterface
            override fun navigateToCombinedResults(srOid: String?) = serviceDirectWebViewModel.navigateToCombinedResults(srOid)

            // Like the close button's final-step path, this goes through the view model's String?
            // navigateToProjectDetails, not the fragment's Long version.
            @JavascriptInterface
            override fun navigateToProjectDetails(srOid: String?) = serviceDirectWebViewModel.navigateToProjectDetails(srOid)

            @JavascriptInterface
            override fun navigateToProjectsList() = serviceDirectWebViewModel.navigateToProjectsList()
        }
}
