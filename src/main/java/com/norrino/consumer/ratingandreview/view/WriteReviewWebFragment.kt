/*
 * Hosts a review-writing web page and turns the page's JavaScript callbacks into native
 * navigation. Toolbar flags, the page URL and the session choice come from properties the
 * inherited web-page code reads, some of them taken from the arguments bundle that newInstance
 * fills. Bridge methods run when the page calls them and hand off to WriteReviewWebViewModel,
 * except contentLoaded, which goes to webViewModel. The view model's events flow is collected in
 * onViewCreated and each WriteReviewEvent becomes an activity launch or a toolbar change.
 * Arguments must be set before useSession or onCloseButtonTapped are first used, since both call
 * requireArguments.
 */
package com.norrino.consumer.ratingandreview.view

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewEvent
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewWebEventBridge
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewWebViewModel
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.webview.GlobalWebEventBridge
import com.norrino.consumer.webview.NativeLoadingWebEventBridge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WriteReviewWebFragment : Hilt_WriteReviewWebFragment() {
    companion object {
        /**
         * Keys of the arguments bundle built by newInstance; IS_AD_BURN and
         * FINISH_ACTIVITY_ON_DISMISS are read back in this class.
         */
        internal const val IS_AD_BURN = "isAdBurn"
        internal const val SP_ID = "spId"
        internal const val SR_ID = "srId"
        internal const val HIRED_STATUS = "hiredStatus"
        internal const val FINISH_ACTIVITY_ON_DISMISS = "finishActivityOnDismiss"

        /**
         * Creating the fragment here guarantees an arguments bundle, which requireArguments needs;
         * a fragment built without arguments throws on first use of useSession or the close
         * button.
         */
        fun newInstance(
            isAdBurn: Boolean,
            spId: String,
            srId: String,
            hiredStatus: Boolean? = null,
            finishActivityOnDismiss: Boolean = false
        ): WriteReviewWebFragment {
            val fragment = WriteReviewWebFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_AD_BURN, isAdBurn)
            bundle.putString(SP_ID, spId)
            bundle.putString(SR_ID, srId)
            // The nullable flag is kept as a string so that three states survive: true gives
            // "true", false gives "false" and null gives "unknown".
            bundle.putString(HIRED_STATUS, hiredStatus?.toString() ?: "unknown")
            bundle.putBoolean(FINISH_ACTIVITY_ON_DISMISS, finishActivityOnDismiss)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * The view model is scoped to this fragment, so it lives across configuration changes of the
     * fragment but not beyond its removal.
     */
    private val viewModel: WriteReviewWebViewModel by viewModels()

    // A session is only used when the review isn't an ad burn
    override val useSession: Boolean by lazy { !requireArguments().getBoolean(IS_AD_BURN, false) }

    override val showToolbar = true
    override val showBackButton = false
    override val showCloseButton = true
    /**
     * Computed on every read from the current context, so it requires the fragment to be attached
     * when read.
     */
    override val url: String get() = viewModel.getEnvironmentUrl(requireContext())

    /**
     * With native loading states on, contentLoaded from the page is the signal forwarded to
     * webViewModel below.
     */
    override val areNativeLoadingStatesEnabled = true

    /**
     * This builds a new bridge object on every call. Each method only forwards to a view
     * model, since WebView calls JavascriptInterface methods on its own background thread, not the
     * main thread.
     */
    override fun getJavascriptBridge(): Any = object : GlobalWebEventBridge,
            NativeLoadingWebEventBridge,
            WriteReviewWebEventBridge {
        @JavascriptInterface
        override fun launchInBrowser(url: String, inModal: Boolean) =
            this@WriteReviewWebFragment.launchInBrowser(url, inModal)

        @JavascriptInterface
        override fun contentLoaded() = webViewModel.contentLoaded()

        @JavascriptInterface
        override fun reviewSubmitted() = viewModel.reviewSubmitted()

        @JavascriptInterface
        override fun navigateToProjectDetails(srOid: String?) =
            viewModel.navigateToProjectDetails(srOid)

        @JavascriptInterface
        override fun navigateToSrPath(taskOid: String?) = viewModel.navigateToSrPath(taskOid)

        @JavascriptInterface
        override fun navigateToProjectsList() = viewModel.navigateToProjectsList()

        @JavascriptInterface
        override fun additionalInfoRequired() = viewModel.additionalInfoRequired()

        @JavascriptInterface
        override fun firstPageShown() = viewModel.firstPageShown()

        @JavascriptInterface
        override fun navigateToHomeScreen() = viewModel.navigateToHomeScreen()

    }

    override fun onCloseButtonTapped(isCloseWebWrap: Boolean) {
        // Closing finishes the host activity only when the fragment was created to do so;
        // otherwise just this fragment is removed.
        if (requireArguments().getBoolean(FINISH_ACTIVITY_ON_DISMISS, false)) {
            requireActivity().finish()
        } else {
            // commit schedules the removal rather than doing it at once, so the fragment still
            // exists right after this call.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }


    /**
     * A getter, so the page name is asked of the view model on every read, while pageName below is
     * fixed.
     */
    override val webAttributionPageName get() = viewModel.getPageName()

    override val pageName = "reviews"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view lifecycle scope cancels both collectors when the view is destroyed, even
        // if the fragment itself stays.
        viewLifecycleOwner.lifecycleScope.launch {
            // Display overridden MR Build Path Warning
            viewModel.showOverriddenWarning
                .onEach {
                    if (it) showOverriddenMRBuildPathWarning()
                }
                .launchIn(this)

            // Handle events
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events
                    .onEach { event ->
                        when (event) {
                            is WriteReviewEvent.NavigateToSrPath -> {
                                val activity = requireActivity()
                                val taskOid = event.taskOid
                                // A null task id opens the all-categories start page; a task id
                                // tries the new-project flow, whose null result falls back to the
                                // same start page. A null task name is passed as an empty string.
                                val nextIntent = if (taskOid == null) {
                                    StartPageActivity.createLaunchAllCategoriesIntent(
                                        activity,
                                        false,
                                        null
                                    )
                                } else {
                                    NewProjectNavigationActivity.createIntent(
                                        activity,
                                        taskOid,
                                        event.taskName.orEmpty()
                                    ) ?: StartPageActivity.createLaunchAllCategoriesIntent(
                                        activity,
                                        false,
                                        null
                                    )
                                }
                                startActivity(nextIntent)
                                // Called right after startActivity so the new screen slides in
                                // from the right.
                                activity.overridePendingTransition(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                                )
                            }

                            is WriteReviewEvent.NavigateToProjectsList -> {
                                // activity may be null if the fragment is detached; this branch
                                // then does nothing, whereas the other branches use
                                // requireActivity and would throw.
                                activity?.let {
                                    NavigationHelper.launchRootActivity(
                                        BottomNavActivity.createIntent(
                                            it,
                                            state = BottomNavigationView2020.State.PROJECTS,
                                            args = MyProjectsFragment.createArguments(
                                                forceReload = true
                                            )
                                        ), it
                                    )
                                }
                            }

                            is WriteReviewEvent.NavigateToProjectDetails -> {
                                val activity = requireActivity()
                                val nextIntent = projectDetailsIntentProvider.getProjectDetailsIntent(
                                    activity,
                                    event.deepLink
                                )
                                startActivity(nextIntent)
                                activity.overridePendingTransition(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                                )
                            }

                            is WriteReviewEvent.NavigateToHomeScreen -> {
                                startActivity(
                                    BottomNavActivity.createIntent(
                                        requireContext(),
                                        state = BottomNavigationView2020.State.HOME
                                    )
                                )
                            }

                            is WriteReviewEvent.UpdateBackButtonVisibility -> {
                                // The back button is shown or hidden on demand, though
                                // showBackButton is false for the initial toolbar.
                                binding.toolbar.back.visibility =
                                    if (event.isVisible) View.VISIBLE else View.GONE
                            }

                        }
                    }
                    .launchIn(this)
            }
        }
    }
}
