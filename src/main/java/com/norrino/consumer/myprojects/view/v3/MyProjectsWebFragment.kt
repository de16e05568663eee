/*
 * Hosts the My Projects page in a web view and turns messages from the page into native
 * navigation. The JavaScript bridge forwards page calls to the view model, which emits
 * ProjectWebEvent values. onViewCreated collects those events while the view is started and maps
 * each kind to a nav-graph destination or a new activity. A second collector shows a warning
 * whenever the view model's flag emits true. The overridden properties configure the inherited web
 * screen; several are lazy because they need the fragment's context or arguments.
 */
package com.norrino.consumer.myprojects.view.v3

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.myprojects.events.ProjectWebEvent
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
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
internal class MyProjectsWebFragment : Hilt_MyProjectsWebFragment() {

    @Inject
    internal lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    override val showToolbar = false

    override val showCloseButton = false

    override val showBackButton = false

    /**
     * Lazy because requireContext only works once the fragment is attached; the URL is resolved on
     * first read and then kept.
     */
    override val url: String by lazy { viewModel.getEnvironmentUrl(requireContext()) }

    override val pageName = "My Projects"

    override val webAttributionPageName = "Project List"

    override val useSession = true

    override val areNativeLoadingStatesEnabled = true

    /**
     * requireArguments throws if no argument bundle was set; a bundle without the key yields
     * false.
     */
    override val requireOidcAuth by lazy { requireArguments().getBoolean("FROM_COMM") }

    override val enableNoAuthUi = true

    /**
     * Inserts the My Projects heading into the generic no-auth template; the subheading below is
     * built the same way.
     */
    override val noAuthHeading by lazy { getString(R.string.no_auth_generic_heading, getString(R.string.no_auth_myprojects_heading)) }

    override val noAuthSubheading by lazy { getString(R.string.no_auth_generic_subheading, getString(R.string.no_auth_myprojects_subheading)) }

    override val commAuthHeadingSuffix by lazy { getString(R.string.no_auth_myprojects_heading) }

    override val commAuthSubheading by lazy { getString(R.string.myprojects_comm_auth_subheading) }

    override val loginSource = LoginSource.projectsWebWrap

    private val viewModel: MyProjectsWebViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Running on the view lifecycle scope cancels both collectors when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // This flow is collected for the whole view lifetime, not only while started, and
            // false values do nothing.
            viewModel.showOverriddenWarning.onEach { shouldShow ->
                if (shouldShow) {
                    showOverriddenMRBuildPathWarning()
                }
            }.launchIn(this)

            // collect navigation events from the view model while the fragment is started
            this@MyProjectsWebFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) binds collection to the repeatOnLifecycle block, so it stops when
                // the fragment stops and restarts on the next start.
                viewModel.events.onEach { event ->
                    when (event) {
                        is ProjectWebEvent.NavigateToProjectDetails -> navigateToProjectDetails(event.srOid)
                        is ProjectWebEvent.NavigateToNativeProjectDetails -> navigateToNativeProjectDetails(event.projectDetails)
                        is ProjectWebEvent.NavigateToSrPath -> navigateToSrPath()
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Each bridge method only hands the call to a view model, so navigation itself happens later
     * through the collected events.
     */
    override fun getJavascriptBridge(): Any {
        return object :
            GlobalWebEventBridge,
            NativeLoadingWebEventBridge,
            MyProjectsEventBridge {

            @JavascriptInterface
            override fun contentLoaded() {
                webViewModel.contentLoaded()
            }

            @JavascriptInterface
            override fun launchInBrowser(url: String, isInModal: Boolean) {
                this@MyProjectsWebFragment.launchInBrowser(url, isInModal)
            }

            @JavascriptInterface
            override fun navigateToProjectDetails(srOid: String) {
                // The page passes the id as a string, while the event handled in onViewCreated
                // carries it as a Long.
                viewModel.navigateToProjectDetails(srOid)
            }

            @JavascriptInterface
            override fun navigateToSrPath(taskOid: String) {
                // The task id goes to the view model, but the NavigateToSrPath handler receives no
                // arguments.
                viewModel.navigateToSrPath(taskOid)
            }
        }
    }

    private fun navigateToProjectDetails(srOid: Long) {
        val arguments = Bundle().apply {
            putLong("SR_ID", srOid)
        }
        // Opens the web-wrapped project details destination with the id stored as a Long under
        // SR_ID.
        findNavController().navigate(R.id.navigation_project_details_web_wrap, arguments)
    }

    private fun navigateToNativeProjectDetails(projectDetails: ProjectDetailsDeepLink) {
        val activity: FragmentActivity = requireActivity()
        startActivity(projectDetailsIntentProvider.getProjectDetailsIntent(activity, projectDetails))
        // Called right after startActivity so the slide animation applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToSrPath() {
        val activity: FragmentActivity = requireActivity()
        startActivity(
            StartPageActivity.createLaunchAllCategoriesIntent(
                activity,
                false,
                null
            )
        )
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

}
