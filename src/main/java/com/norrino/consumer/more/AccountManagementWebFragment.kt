package com.norrino.consumer.more

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewWebActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.webview.GlobalWebEventBridge
import com.norrino.consumer.webview.NativeLoadingWebEventBridge
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Account settings web page shown inside the app, with back button and toolbar but no close
 * button. Native reactions come as events from the account view model, which receives calls from
 * the page's script bridge.
 */
@AndroidEntryPoint
class AccountManagementWebFragment : Hilt_AccountManagementWebFragment() {
    /**
     * Fixed page address loaded by the base web fragment; nothing in this class changes it at
     * runtime.
     */
    override val url = "https://portal.example/account/settings"

    override val pageName = "Account Management"
    override val webAttributionPageName = "Account Management"
    override val useSession = true
    override val fallbackToWebAuth = true
    override val areNativeLoadingStatesEnabled = true
    override val showCloseButton = false
    override val showToolbar = true
    override val showBackButton = true

    /**
     * Scoped to this fragment, so the bridge delegate and the event collector below share one view
     * model instance.
     */
    private val accountManagementViewModel by viewModels<AccountManagementWebViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle and runs only while it is at least STARTED. It
        // is cancelled on stop and started again on each return to STARTED, so no navigation is
        // started while the fragment is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) runs the collector in the repeatOnLifecycle scope, so it stops
                // together with that block.
                accountManagementViewModel.events
                    .onEach { event ->

                        when (event) {
                            is AccountManagementWebEvents.OnLoggedOut -> onLoggedOut()
                            is AccountManagementWebEvents.HideLoadingSpinner -> hideLoadingSpinner()
                            is AccountManagementWebEvents.ShowLoadingSpinner -> showLoadingSpinner()
                            is AccountManagementWebEvents.NavigateToSrPath -> navigateToSrPath()
                            is AccountManagementWebEvents.NavigateToWebReviewModal -> showWebReviewModal(event.serviceProvider, event.srId)
                            is AccountManagementWebEvents.NavigateToWriteReviewDidYouHireThisPro -> navigateWriteReviewDidYouHirePro(event.serviceRequest, event.serviceProvider)
                            is AccountManagementWebEvents.NavigateToWriteReviewForAdBurn -> navigateWriteReviewForAdBurn(event.serviceRequest, event.serviceProvider)
                            // Matched so that every event type has a branch, but this fragment
                            // takes no action for it.
                            AccountManagementWebEvents.PiiUpdated -> {}
                        }
                    }.launchIn(this)
            }
        }
    }

    /**
     * Opens the web review screen. The flag is true only when the provider's source type is AL,
     * and both ids are passed as strings, so srId 42 becomes "42".
     */
    private fun showWebReviewModal(
        pro: ServiceProvider,
        srId: Long,
    ) {
        startActivity(
            WriteReviewWebActivity.createIntent(
                requireContext(),
                pro.proSourceType == ProType.AL,
                pro.id.toString(),
                srId.toString(),
            ),
        )
    }

    /**
     * Starts the ad burn review flow with the service request and provider carried by the event.
     */
    private fun navigateWriteReviewForAdBurn(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider,
    ) {
        startActivity(
            AdBurnProWriteReviewActivity.createALProHireIntent(
                requireContext(),
                false,
                serviceRequest,
                serviceProvider,
            ),
        )
    }

    /**
     * Starts the "did you hire this pro" review flow with the request and provider from the event.
     */
    private fun navigateWriteReviewDidYouHirePro(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider,
    ) {
        startActivity(
            WriteReviewActivity.createDidYouHireThisProIntent(
                requireContext(),
                false,
                serviceRequest,
                serviceProvider,
            ),
        )
    }

    /**
     * Opens the start page for all categories, using the host activity as the context.
     */
    private fun navigateToSrPath() {
        startActivity(StartPageActivity.createLaunchAllCategoriesIntent(requireActivity(), false, null))
    }

    /**
     * Throws ClassCastException if the host activity is not an SMBaseActivity.
     */
    private fun onLoggedOut() {
        with(requireActivity() as SMBaseActivity) {
            // Drop the stored fixed-price zip before returning to the default screen
            getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().run {
                clear()
                // apply() writes to disk in the background, but the in-memory preferences are
                // empty at once, so the next screen cannot read the old zip.
                apply()
            }

            // Runs after the clear, with the activity as receiver, so the default screen opens
            // once the stored zip is gone.
            NavigationHelper.launchDefaultAction(this, false)
        }
    }

    // The page's bridge: global events go to the fragment, loading events to the web view model,
    // account events to the account management view model
    override fun getJavascriptBridge(): Any =
        object :
            GlobalWebEventBridge by this,
            NativeLoadingWebEventBridge by webViewModel,
            AccountManagementEventBridge by accountManagementViewModel {}

    /**
     * Only a close request for the whole web wrapper finishes the activity. Any other close tap is
     * ignored here.
     */
    override fun onCloseButtonTapped(isCloseWebWrap: Boolean) {
        if (isCloseWebWrap) {
            requireActivity().finish()
        }
    }
}
