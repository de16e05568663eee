/*
 * Shows the inbox web page inside the web-wrapper base class, set up from arguments built in the
 * companion. The FROM_COMM flag turns on the toolbar, the close button and the OIDC requirement
 * together, and the page URL comes from inboxWebViewModel. While the view is started, the fragment
 * collects two view-model flows: one shows the build-path warning, the other opens project
 * details. Page calls arrive through the JavaScript bridge object, so a project-details request
 * goes from the page to inboxWebViewModel, comes back out on its events flow, and ends in
 * startActivity.
 */
package com.norrino.consumer.messaging.v2.inbox.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Slide
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.messaging.v2.inbox.InboxWebEventBridge
import com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxWebViewModel
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.webview.GlobalWebEventBridge
import com.norrino.consumer.webview.NativeLoadingWebEventBridge
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InboxWebFragment : Hilt_InboxWebFragment() {
    companion object {
        const val TAG = "InboxWebFragment"

        const val SP_ID = "spId"
        const val FROM_COMM = "FROM_COMM"
        const val DEEP_LINK = "inboxArgsDeepLink"

        /**
         * @param isFromComm when true, the toolbar and close button are shown and OIDC auth is required.
         */
        fun createFragment(
            spId: String? = null,
            isFromComm: Boolean = false,
            deepLinkUrl: String? = null,
        ): InboxWebFragment {
            val fragment = InboxWebFragment()
            // Arguments are set before the fragment is attached, because the lazy properties below
            // read them with requireArguments, which throws when no arguments are present.
            fragment.arguments = createArguments(spId, isFromComm, deepLinkUrl)
            return fragment
        }

        fun createArguments(
            spId: String? = null,
            fromComm: Boolean = false,
            deepLinkUrl: String? = null,
        ): Bundle {
            return Bundle().apply {
                // Null spId or deepLinkUrl is stored as null under its key.
                putString(SP_ID, spId)
                putBoolean(FROM_COMM, fromComm)
                putString(DEEP_LINK, deepLinkUrl)
            }
        }
    }

    @Inject
    internal lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    internal val inboxWebViewModel by viewModels<InboxWebViewModel>()

    override val pageName: String = "Inbox"
    override val webAttributionPageName: String = "Page: Angi Inbox"
    override val useSession: Boolean = true
    override val enableNoAuthUi: Boolean = true
    override val loginSource = LoginSource.messages

    override val areNativeLoadingStatesEnabled: Boolean = true
    /**
     * This is lazy because arguments are not available when the fragment is constructed. The value
     * is read on first access, and a missing FROM_COMM key gives false.
     */
    override val showToolbar: Boolean by lazy {
        requireArguments().getBoolean(FROM_COMM, /*defaultValue=*/ false)
    }
    override val requireOidcAuth by lazy {
        requireArguments().getBoolean(FROM_COMM, /*defaultValue=*/ false)
    }
    override val showCloseButton by lazy {
        requireArguments().getBoolean(FROM_COMM, /*defaultValue=*/ false)
    }
    /**
     * This needs an attached context, so reading url before attach throws. After the first read,
     * the resolved URL is kept for the life of the fragment instance.
     */
    override val url: String by lazy { inboxWebViewModel.getInboxUrl(requireContext()) }

    override val showBackButton: Boolean = false

    private fun navigateToProjectDetailsPage(srOid: Long) {
        // The deep link hides the bottom bar and tells project details not to launch My Projects
        // when back is pressed.
        val projectSummaryIntent = projectDetailsIntentProvider.getProjectDetailsIntent(
            requireContext(),
            ProjectDetailsDeepLink(
                ProjectDetailsDeepLink.Builder()
                    .srOid(srOid)
                    .shouldShowBottomBar(false)
                    .shouldLaunchMyProjectsOnBackPressed(false)
                    .build()
            )
        )
        startActivity(projectSummaryIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on each return to STARTED. launchIn(this) ties both collectors to that repeat
        // block's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only true triggers the warning; false values are ignored.
                inboxWebViewModel.showOverriddenWarning.onEach { show ->
                    if (show) {
                        showOverriddenMRBuildPathWarning()
                    }
                }.launchIn(this)

                // The when has a single branch because NavigateToProjectDetails is the only event
                // type handled here.
                inboxWebViewModel.events.onEach { event ->
                    when (event) {
                        is InboxWebViewModel.InboxWebEvent.NavigateToProjectDetails -> {
                            navigateToProjectDetailsPage(event.srId)
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onCloseButtonTapped(isCloseWebWrap: Boolean) {
        // The slide exit transition must be assigned before startActivity so the fragment leaves
        // by sliding down over 300 ms.
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 300
        exitTransition = slide
        startActivity(BottomNavActivity.createIntent(requireContext(), BottomNavigationView2020.State.HOME))
    }

    override fun getJavascriptBridge(): Any {
        return object :
            GlobalWebEventBridge by this@InboxWebFragment,
            NativeLoadingWebEventBridge by webViewModel,
            InboxWebEventBridge by inboxWebViewModel {

            @JavascriptInterface
            override fun contentLoaded() {
                webViewModel.contentLoaded()
            }

            @JavascriptInterface
            override fun launchInBrowser(url: String, inModal: Boolean) {
                this@InboxWebFragment.launchInBrowser(url, inModal)
            }

            @JavascriptInterface
            override fun navigateToProjectDetails(srOid: String?) {
                // The raw, possibly null string goes straight through, and the view model produces
                // the Long srId for the navigation event.
                inboxWebViewModel.navigateToProjectDetails(srOid)
            }
        }
    }
}
