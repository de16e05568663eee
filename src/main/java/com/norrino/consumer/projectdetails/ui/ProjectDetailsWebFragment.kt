/*
 * A full-screen fragment that shows a project's web page and routes what the page asks for to
 * native screens. createFragment stores the project id and two origin flags in the arguments
 * bundle. The lazy properties read those flags to pick authentication, back or close button, and
 * the base-class settings. Calls from page JavaScript reach the bridge object, which only forwards
 * them to a view model. The view model answers through its events flow, which onViewCreated
 * collects and turns into activity launches, spinner changes or a back action.
 */
package com.norrino.consumer.projectdetails.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Slide
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.projectdetails.ui.components.details.ProjectDetailsWebEventBridge
import com.norrino.consumer.projectdetails.viewmodel.ProjectDetailsWebEvent
import com.norrino.consumer.projectdetails.viewmodel.ProjectDetailsWebViewModel
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewWebActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.webview.GlobalWebEventBridge
import com.norrino.consumer.webview.NativeLoadingWebEventBridge
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This fragment displays the Project Details web page in a web wrap.
 */

@AndroidEntryPoint
class ProjectDetailsWebFragment : Hilt_ProjectDetailsWebFragment() {

    /**
     * These keys are shared by createFragment, which writes the arguments bundle, and by the lazy
     * properties, which read it back through requireArguments.
     */
    companion object {
        const val SR_ID = "SR_ID"
        const val FROM_COMM = "FROM_COMM"
        const val FROM_DEEP_LINK = "FROM_DEEP_LINK"
        const val TAG = "ProjectDetailsWebFragment"

        /**
         * This function creates a new instance of ProjectDetailsWebFragment
         * @param srId: ID of the Service Request (Project). This the ID that we'll be associated with the wrapper
         */
        fun createFragment(srId: Long, fromComm: Boolean = false, fromDeepLink: Boolean = false): ProjectDetailsWebFragment {
            // The flags go into fragment arguments instead of constructor fields because the
            // framework restores arguments when it recreates the fragment, and the lazy properties
            // below read them from there.
            val fragment = ProjectDetailsWebFragment()
            val arguments = Bundle()
            arguments.putLong(SR_ID, srId)
            arguments.putBoolean(FROM_COMM, fromComm)
            arguments.putBoolean(FROM_DEEP_LINK, fromDeepLink)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * viewModels scopes the view model to this fragment, so the bridge and the event collector
     * below share one instance.
     */
    internal val viewModel by viewModels<ProjectDetailsWebViewModel>()

    /**
     * This is lazy because requireContext throws until the fragment is attached; the URL is
     * computed once, on first read.
     */
    override val url by lazy {
        viewModel.getEnvironmentUrl(requireContext())
    }

    override val pageName: String = "Projects - Project Details"

    override val webAttributionPageName: String = "Project Details"

    override val useSession = true

    /**
     * OIDC auth is required when either origin flag is set, for example fromComm=true and
     * fromDeepLink=false gives true. If neither flag is set, it gives false.
     */
    override val requireOidcAuth by lazy {
        requireArguments().getBoolean(FROM_COMM) || requireArguments().getBoolean(FROM_DEEP_LINK)
    }

    override val enableNoAuthUi: Boolean = true

    override val loginSource: LoginSource = LoginSource.projectDetailsWebWrap

    override val noAuthHeading: String by lazy {
        getString(R.string.myprojects_no_auth_heading)
    }
    override val noAuthSubheading: String by lazy {
        getString(R.string.myprojects_no_auth_subheading)
    }

    override val areNativeLoadingStatesEnabled: Boolean = true

    override val showToolbar = true

    /**
     * By De Morgan this is the exact negation of showCloseButton, so for any pair of flags exactly
     * one of the two buttons is shown.
     */
    override val showBackButton: Boolean by lazy {
        !requireArguments().getBoolean(FROM_COMM) && !requireArguments().getBoolean(FROM_DEEP_LINK)
    }

    override val showCloseButton: Boolean by lazy {
        requireArguments().getBoolean(FROM_COMM) || requireArguments().getBoolean(FROM_DEEP_LINK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The warning flow is started with launchIn before repeatOnLifecycle because
        // repeatOnLifecycle suspends this coroutine until the view is destroyed. If it came after,
        // the warning would not be collected while the view is alive. Collected this way, it runs
        // for the whole view lifetime, not only while STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showOverriddenWarning.onEach {
                if (it) {
                    showOverriddenMRBuildPathWarning()
                }
            }.launchIn(this)

            // Events are collected only while the view is at least STARTED. The collection is
            // cancelled on stop and started again on the next start, so no navigation is launched
            // while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every event type maps to one fragment method. NavigateToNativeProjectDetails
                // reuses the back-button handling instead of starting a new screen.
                viewModel.events.onEach {
                    when (it) {
                        is ProjectDetailsWebEvent.NavigateToMessageThread -> navigateToMessageThread(it.proId)
                        is ProjectDetailsWebEvent.NavigateToSrPath -> navigateToSrPath(
                            it.taskOid,
                            it.taskName
                        )
                        is ProjectDetailsWebEvent.NavigateToWebReviewModal -> showWebReviewModal(
                            it.serviceProvider,
                            it.srId
                        )
                        is ProjectDetailsWebEvent.NavigateToWriteReviewDidYouHireThisPro -> navigateWriteReviewDidYouHirePro(
                            it.serviceRequest, it.serviceProvider
                        )
                        is ProjectDetailsWebEvent.NavigateToWriteReviewForAdBurn -> navigateWriteReviewForAdBurn(
                            it.serviceRequest, it.serviceProvider
                        )
                        is ProjectDetailsWebEvent.ShowLoadingSpinner -> showLoadingSpinner()
                        is ProjectDetailsWebEvent.HideLoadingSpinner -> hideLoadingSpinner()
                        is ProjectDetailsWebEvent.NavigateToNativeProjectDetails -> onBackButtonTapped()
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Closing sets a 300 ms slide-down exit transition, then opens the bottom-nav activity on its
     * HOME tab. Only after that does it remove this fragment.
     */
    override fun onCloseButtonTapped(isCloseWebWrap: Boolean) {
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 300L
        exitTransition = slide

        startActivity(BottomNavActivity.createIntent(requireContext(), BottomNavigationView2020.State.HOME))

        dismiss()
    }

    /**
     * Each call builds a new bridge object. Only methods marked with
     * JavascriptInterface can be called from page JavaScript. WebView calls them on its own
     * background thread, so each one only hands off to a view model.
     */
    override fun getJavascriptBridge(): Any =
        object : GlobalWebEventBridge, NativeLoadingWebEventBridge, ProjectDetailsWebEventBridge {
            // contentLoaded goes to webViewModel, not to this fragment's viewModel. All the other
            // project calls go to viewModel.
            @android.webkit.JavascriptInterface
            override fun contentLoaded() = webViewModel.contentLoaded()

            // The this@ qualifier is needed because an unqualified launchInBrowser inside the
            // object would resolve to the object's own override and call itself.
            @android.webkit.JavascriptInterface
            override fun launchInBrowser(url: String, inModal: Boolean) =
                this@ProjectDetailsWebFragment.launchInBrowser(url, inModal)

            @android.webkit.JavascriptInterface
            override fun navigateToMessageThread(proUrn: String?) = viewModel.navigateToMessageThread(proUrn)

            @android.webkit.JavascriptInterface
            override fun navigateToProjectDetails(srOid: String) = viewModel.navigateToProjectDetails(srOid)

            @android.webkit.JavascriptInterface
            override fun navigateToSrPath(taskOid: String?) = viewModel.navigateToSrPath(taskOid)

            @android.webkit.JavascriptInterface
            override fun navigateToWriteReview(
                srOid: String?,
                serviceProviderId: String?,
                matchExperienceType: String?
            ) =
                viewModel.navigateToWriteReview(srOid, serviceProviderId, matchExperienceType)
        }

    /**
     * A null proUrn is passed on as an empty string, and the exit transition slides left over 300
     * ms.
     */
    internal fun navigateToMessageThread(proUrn: String?) {
        val slide = Slide(Gravity.LEFT)
        slide.duration = 300L
        exitTransition = slide

        startActivity(ConsumerMessageThreadActivity.createIntent(requireContext(), null, proUrn.orEmpty()))
    }

    /**
     * With a taskOid, this opens the new-project flow for that task, using an empty name if
     * taskName is null. Without one, it opens the all-categories start page.
     */
    internal fun navigateToSrPath(taskOid: Long?, taskName: String?) {
        requireActivity().run {
            // Inside run the receiver is the activity, so the qualifier makes the launch go
            // through the fragment. The bare this passed to the intent builders and
            // overridePendingTransition still refers to the activity.
            this@ProjectDetailsWebFragment.startActivity(
                taskOid?.let {
                    NewProjectNavigationActivity.createIntent(
                        this,
                        it,
                        taskName.orEmpty()
                    )
                } ?: StartPageActivity.createLaunchAllCategoriesIntent(this, false, null)
            )
            // overridePendingTransition is called right after startActivity so the slide-right and
            // slide-left animations apply to this launch.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * The first flag is true only when the pro's source type is ProType.AL. Both ids are passed as
     * decimal strings.
     */
    internal fun showWebReviewModal(pro: ServiceProvider, srId: Long) {
        startActivity(
            WriteReviewWebActivity.createIntent(
                requireContext(),
                pro.proSourceType == ProType.AL,
                pro.id.toString(),
                srId.toString()
            )
        )
    }

    /**
     * Passes both entities unchanged with a fixed false as the second argument.
     */
    internal fun navigateWriteReviewForAdBurn(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider
    ) {
        startActivity(
            AdBurnProWriteReviewActivity.createALProHireIntent(
                requireContext(),
                false,
                serviceRequest,
                serviceProvider
            )
        )
    }

    /**
     * Passes the same arguments as navigateWriteReviewForAdBurn, but opens the
     * did-you-hire-this-pro intent of WriteReviewActivity.
     */
    internal fun navigateWriteReviewDidYouHirePro(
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

    /**
     * commitAllowingStateLoss lets the removal be committed even after the activity has saved its
     * state, where a plain commit would throw. In that case, the removal can be lost if the
     * activity is later restored.
     */
    private fun dismiss() {
        val tx = requireActivity().supportFragmentManager.beginTransaction()
        tx.remove(this)
        tx.commitAllowingStateLoss()
    }
}
