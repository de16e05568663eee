/*
 * Shows the "more" menu and turns the view model's state and events into screen changes. Each
 * click is forwarded to the view model. The fragment then reacts to two flows: UI state, which
 * sets which headers and buttons are shown, and one-shot events, which open other screens, a
 * browser, the sign-out dialog or the logged-out navigation. Both flows are collected in one job
 * that is started in onStart and cancelled in onStop, so events are handled only while the
 * fragment is started. The view model is also told about view creation, resume and pause.
 */
package com.norrino.consumer.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.common.webview.CommonWebViewActivity
import com.norrino.consumer.costguide.CostGuideHomeActivity
import com.norrino.consumer.databinding.FragmentHomeMoreDeprecatedBinding
import com.norrino.consumer.directory.DirectoryCategoryListActivity
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity
import com.norrino.consumer.more.MoreEvent.*
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity
import com.norrino.consumer.settings.messaging.MessageNotificationsActivity
import com.norrino.consumer.testsettings.ConsumerTestSettingsLauncher
import com.norrino.consumer.utility.viewBindingCleared
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity
import com.norrino.consumer.mypros.ui.MyProsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragmentDeprecated : Hilt_MoreFragmentDeprecated() {

    /**
     * Used only by the test settings button; that button's visibility comes from the UI state's
     * toggleTestSettings flag.
     */
    @Inject
    internal lateinit var testSettingsLauncher: ConsumerTestSettingsLauncher

    /**
     * Set in onCreateView and read by every listener and collector below, so those must run only
     * while the view exists.
     */
    private var binding: FragmentHomeMoreDeprecatedBinding by viewBindingCleared()
    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation and
     * keeps the state its flows hold.
     */
    private val viewModel: MoreViewModel by viewModels()
    /**
     * Parent job of both collectors; it is non-null from onStart until onStop.
     */
    private var vmJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeMoreDeprecatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        super.onViewCreated(view, savedInstanceState)
        // The view model is notified before any listener is wired.
        viewModel.onViewCreated()
        (requireActivity() as SMBaseActivity).setTitle("")

        // Most listeners below only call the view model; the screens in this class open when its
        // events are collected in setObservers.
        binding.signedOutHeader.setOnClickListener { viewModel.signInClicked() }
        binding.signedInHeader.setOnClickListener { viewModel.settingsClicked() }
        binding.myProsButton.setOnClickListener { viewModel.myProsClicked() }
        binding.hmpButton.setOnClickListener { viewModel.homeMaintenancePlannerClicked() }
        binding.messageNotificationsButton.setOnClickListener { viewModel.messageNotificationsClicked() }
        binding.messagePaymentMethodButton.setOnClickListener { viewModel.paymentMethodClicked() }
        binding.directoryButton.setOnClickListener { viewModel.directoryClicked() }
        binding.costGuideButton.setOnClickListener { viewModel.costGuideClicked() }
        binding.favoriteProsButton.setOnClickListener { viewModel.favoriteProsClicked() }
        binding.managerMembershipButton.setOnClickListener { viewModel.managerMembershipClicked() }
        binding.contactUsButton.setOnClickListener { viewModel.contactUsClicked() }
        binding.aboutObridexButton.setOnClickListener { viewModel.aboutClicked() }
        binding.accessibleWebsiteObridexButton.setOnClickListener { viewModel.accessibleWebsiteClicked() }
        binding.logoutButton.setOnClickListener { viewModel.logOutClicked() }
        binding.signUpButton.setOnClickListener { viewModel.qualityProClicked() }
        // The one button that skips the view model and launches test settings directly.
        binding.testSettingsButton.setOnClickListener { testSettingsLauncher.launch() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onStart() {
        // Collection starts before super.onStart. A fresh job is made on every start to pair with
        // the cancel in onStop.
        setObservers()
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        // lifecycleScope follows the fragment's whole lifecycle, so without this cancel both
        // collectors would keep running while stopped. A later onStart would then add a second set
        // of collectors.
        vmJob?.cancel()
        vmJob = null
        super.onStop()
    }

    private fun setObservers() {
        // The two child launches let state and events be collected at the same time; cancelling
        // vmJob cancels both.
        vmJob = lifecycleScope.launch {
            launch {
                // A null toggleSignedIn leaves the header and buttons as they were last set.
                viewModel.uiStateFlow.collect { state ->
                    state.toggleSignedIn?.let { toggleSignedIn(it) }
                    toggleTestSettings(state.toggleTestSettings)
                    showHomeMaintenancePlanner(state.showHomeMaintenancePlanner)
                    // This runs after toggleSignedIn, so it overrides it. For example,
                    // showMessageNotifications = true at comm-auth access level still ends with
                    // the button GONE.
                    if (viewModel.isCommAuthAccessLevel()) {
                        binding.messageNotificationsButton.visibility = View.GONE
                    }
                }
            }

            launch {
                // The else branch ignores any event type not listed here.
                viewModel.events.collect { event ->
                    when (event) {
                        is LaunchFavoriteProsActivity -> launchFavoriteProsActivity()
                        is LaunchDirectoryActivity -> launchDirectoryActivity()
                        is LaunchCostGuideActivity -> launchCostGuideActivity()
                        is LaunchSettingsActivity -> launchSettingsActivity()
                        is LaunchSignInActivity -> launchSignInActivity()
                        // These two are matched by equality, not by type, unlike the other
                        // branches.
                        LaunchContactUs -> launchContactUsActivity()
                        LaunchFeedbackForm -> launchFeedbackForm()
                        is LaunchManageMembership -> launchManageMembership()
                        is LaunchAboutActivity -> launchAboutActivity()
                        is OpenAngiWebsiteActivity -> openAngiWebsiteActivity()
                        is LaunchAreYouAQualityProWebView -> launchAreYouAQualityProWebView()
                        is LaunchMessageNotificationsActivity -> launchMessageNotificationsActivity()
                        is OnLoggedOut -> onLoggedOut()
                        is LaunchAlDirectoryWebView -> launchAlDirectoryWebView()
                        is MoreEvent.LogOutClicked -> logOutClicked(
                            event.logOutCallback,
                            event.stayLoggedInCallback
                        )
                        is LaunchPaymentMethodActivity -> launchPaymentMethodActivity()
                        is LaunchMyPros -> {
                            // Uses context?.let, so a detached fragment skips this launch instead
                            // of throwing as requireContext would.
                            context?.let { startActivity(MyProsActivity.createIntent(it)) }
                        }
                        is LaunchHomeMaintenancePlanner -> HomeMaintenancePlannerActivity.openActivity(
                            requireActivity()
                        )
                        is LaunchAccountManagementWebActivity -> {
                            // Opens the same screen, with the same transition, as
                            // launchManageMembership.
                            launchAccountManagementWeb()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun launchAccountManagementWeb() {
        startActivity(AccountManagementWebActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Same as launchAccountManagementWeb.
     */
    private fun launchManageMembership() {
        startActivity(AccountManagementWebActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Called for every state emission with showHomeMaintenancePlanner.
     */
    fun showHomeMaintenancePlanner(show: Boolean) {
        binding.hmpButton.visibleIf(show)
    }

    /**
     * The signed-out and signed-in headers are set from the same flag with opposite values, so
     * only one applies at a time. Name, email and initials change only when consumer is non-null;
     * otherwise the previous text stays.
     */
    private fun toggleSignedIn(moreVO: MoreViewObject): Unit = with(binding) {
        signedOutHeader.visibleIf(!moreVO.showSignedInHeader)
        signedInHeader.visibleIf(moreVO.showSignedInHeader)
        messageNotificationsButton.visibleIf(moreVO.showMessageNotifications)
        messagePaymentMethodButton.visibleIf(moreVO.showPaymentMethod)
        favoriteProsButton.visibleIf(moreVO.showFavoritePros)
        logoutButton.visibleIf(moreVO.showLogout)
        moreVO.consumer?.let {
            nameText.text = moreVO.fullName
            // At comm-auth access level the masked email is shown in place of the full one.
            if (viewModel.isCommAuthAccessLevel()) {
                emailText.text = moreVO.maskedEmail
            } else {
                emailText.text = moreVO.email
            }
            // letterText is shown only while initials are on.
            if (moreVO.showInitials) letterText.text = moreVO.intials
            // When showInitials is false, the text is not updated, so the old letters stay set on
            // the hidden view.
            letterText.visibleIf(moreVO.showInitials)
        }
    }

    private fun toggleTestSettings(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.testSettingsButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun launchSettingsActivity() {
        startActivity(EditProfileActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * LoginSource.moreMenu tells the login flow that it was opened from this menu.
     */
    private fun launchSignInActivity() {
        val activity = requireActivity()
        LoginNavigationActivity.openActivity(
            activity = activity,
            source = LoginSource.moreMenu
        )
    }

    /**
     * Started through the activity with no custom transition. The page title comes from the
     * settings_contact string.
     */
    private fun launchContactUsActivity() {
        requireActivity().startActivity(
            CommonWebViewActivity.createIntent(requireActivity(),
                URL_CONTACT_US, resources.getString(R.string.settings_contact))
        )
    }

    private fun launchFavoriteProsActivity() {
        startActivity(FavoriteProsActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun launchDirectoryActivity() {
        startActivity(DirectoryCategoryListActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun launchCostGuideActivity() {
        startActivity(CostGuideHomeActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * LaunchFeedbackForm events therefore do nothing.
     */
    private fun launchFeedbackForm() {
        // No feedback form is shown here.
    }

    private fun launchAboutActivity() {
        startActivity(AboutActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openAngiWebsiteActivity() {
        // ACTION_VIEW passes the URL to whichever app handles web links, usually a browser outside
        // this app.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homeservices.example"))
        startActivity(browserIntent)
    }

    private fun launchAreYouAQualityProWebView() {
        NavigationHelper.launchAreYouAQualityProWebview(requireContext())
    }

    private fun launchMessageNotificationsActivity() {
        startActivity(Intent(requireContext(), MessageNotificationsActivity::class.java))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun launchPaymentMethodActivity() {
        startActivity(PaymentMethodActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The fragment only shows the dialog. Both callbacks come from the LogOutClicked event, so the
     * view model decides what signing out or staying signed in does.
     */
    private fun logOutClicked(
        logOutCallback: () -> Unit,
        stayLoggedInCallback: () -> Unit
    ) {
        (requireActivity() as SMBaseActivity).showHAAlert(
            getString(R.string.more_sign_out_message),
            "",
            getString(R.string.signout_button),
            getString(R.string.stay_signed_in),
            { logOutCallback() },
            { stayLoggedInCallback() }
            ,
            true
        )
    }

    /**
     * Opened through ExternalWebViewManager, unlike the in-app CommonWebViewActivity used for
     * contact us.
     */
    private fun launchAlDirectoryWebView() {
        ExternalWebViewManager.launchUrl("https://www.homeservices.example/search/", requireContext())
    }

    /**
     * Runs when the view model reports the logout is done.
     */
    private fun onLoggedOut() {
        val activity = requireActivity() as SMBaseActivity
        // Clears every key in this private preferences file so stored values are not carried over
        // after logout.
        activity.getSharedPreferences("HugeFixedPriceZip",
            Context.MODE_PRIVATE
        ).edit {
            // androidx edit() applies the clear without blocking, before the navigation below
            // starts.
            clear()
        }
        // Navigation runs on the same activity cast that was used for the preferences.
        NavigationHelper.launchDefaultAction(activity, false)
    }

    companion object {

        /**
         * Loaded into CommonWebViewActivity by launchContactUsActivity.
         */
        private const val URL_CONTACT_US = "https://www.homeservices.example/contact-us/"
    }
}
