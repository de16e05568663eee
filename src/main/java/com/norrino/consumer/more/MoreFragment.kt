/*
 * Shows the "More" menu screen and turns its buttons into navigation. Each click is passed to
 * MoreViewModel; the view model answers through two flows. A UI-state flow sets which rows are
 * visible and fills the signed-in header. An event flow tells the fragment to start an activity,
 * open a web page, swap in a fragment, switch a bottom tab or show the sign-out dialog. Collection
 * starts in onStart and is cancelled in onStop, so the screen reacts only while started. The view
 * model also receives the view-created, resumed and paused callbacks.
 */
package com.norrino.consumer.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.angikey.AngiKeyActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.common.webview.CommonWebViewActivity
import com.norrino.consumer.costguide.CostGuideHomeActivity
import com.norrino.consumer.databinding.FragmentHomeMoreBinding
import com.norrino.consumer.directory.DirectoryCategoryListActivity
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity
import com.norrino.consumer.mypros.ui.MyProsActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity
import com.norrino.consumer.referralsandcredits.InviteAFriendFragment
import com.norrino.consumer.settings.messaging.MessageNotificationsActivity
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity
import com.norrino.consumer.testsettings.ConsumerTestSettingsLauncher
import com.norrino.consumer.utility.viewBindingCleared
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(0) {

    /**
     * Assigned in onCreateView with each new view; the setter is private, so only this fragment
     * replaces it.
     */
    internal var binding: FragmentHomeMoreBinding by viewBindingCleared()
        private set
    internal val viewModel: MoreViewModel by viewModels()
    /**
     * Parent job of both collectors started in setObservers. onStop cancels it and clears it, so
     * the next onStart starts one fresh pair of collectors instead of adding more.
     */
    private var vmJob: Job? = null

    @Inject
    internal lateinit var testSettingsLauncher: ConsumerTestSettingsLauncher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHomeMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tells the view model first, before the extra arguments are handled and the listeners are
        // set.
        viewModel.onViewCreated()

        (requireActivity() as SMBaseActivity).setTitle("")

        // One-shot request to open sharing, passed in the fragment arguments. The key is removed
        // after use so a later recreation of the view does not open sharing again.
        if (arguments?.getBoolean("SHOW_SHARE") == true) {
            viewModel.onShareClicked()
            arguments?.remove("SHOW_SHARE")
        }

        // Every click except the test-settings button only calls the view model; any navigation
        // comes back later as a MoreEvent.
        binding.signedOutHeader.setOnClickListener { viewModel.signInClicked() }
        binding.signedInHeader.setOnClickListener { viewModel.settingsClicked() }
        binding.myProsButton.setOnClickListener { viewModel.myProsClicked() }
        binding.hmpButton.setOnClickListener { viewModel.homeMaintenancePlannerClicked() }
        binding.yourPaymentsButton.setOnClickListener { viewModel.yourPaymentsClicked() }
        binding.messageNotificationsButton.setOnClickListener { viewModel.messageNotificationsClicked() }
        binding.messagePaymentMethodButton.setOnClickListener { viewModel.paymentMethodClicked() }
        binding.resetPasswordButton.setOnClickListener { viewModel.resetPasswordClicked() }
        binding.directoryButton.setOnClickListener { viewModel.directoryClicked() }
        binding.costGuideButton.setOnClickListener { viewModel.costGuideClicked() }
        binding.favoriteProsButton.setOnClickListener { viewModel.favoriteProsClicked() }
        binding.contactUsButton.setOnClickListener { viewModel.contactUsClicked() }
        binding.aboutObridexButton.setOnClickListener { viewModel.aboutClicked() }
        binding.accessibleWebsiteObridexButton.setOnClickListener { viewModel.accessibleWebsiteClicked() }
        binding.logoutButton.setOnClickListener { viewModel.logOutClicked() }
        binding.signUpButton.setOnClickListener { viewModel.qualityProClicked() }
        binding.shareButton.setOnClickListener { viewModel.onShareClicked() }
        binding.angiKeyButton.setOnClickListener { viewModel.angiKeyMembershipClicked() }
        // Opens the test settings screen directly, without going through the view model.
        binding.testSettingsButton.setOnClickListener {
            startActivity(Intent(context, ConsumerTestSettingsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    /**
     * Collectors start before super.onStart and are cancelled in onStop, so they run only while
     * the fragment is started.
     */
    override fun onStart() {
        setObservers()
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onStop() {
        vmJob?.cancel()
        vmJob = null
        super.onStop()
    }

    private fun setObservers() {
        // Two child coroutines under one job, so a long event handler cannot hold up state
        // updates, and one cancel stops both.
        vmJob = lifecycleScope.launch {
            launch {
                viewModel.uiStateFlow.collect {
                    // A null signed-in object leaves the header and account rows as the last state
                    // set them.
                    it.toggleSignedIn?.let { vo ->
                        toggleSignedIn(vo)
                    }
                    toggleTestSettings(it.toggleTestSettings)
                    showAngiKeyButton(it.showAngiKeyButton)
                    showShareButton(it.showShareButton)
                    showMyPros(it.showMyPros)
                    showHomeMaintenancePlanner(it.showHomeMaintenancePlanner)
                    // This block must stay after toggleSignedIn and showAngiKeyButton, because it
                    // overrides the visibility they just set in the same emission. A null flag
                    // counts as not in the group.
                    val userCommAuthABTestGroup = it.isUserCommAuthABTestGroup
                    // Comm-auth users in the test group don't get message notifications, and key members lose the key button
                    if (viewModel.isCommAuthAccessLevel() && viewModel.isCommAuthEnabled() && userCommAuthABTestGroup == true) {
                        binding.messageNotificationsButton.visibility = View.GONE
                        // A nullable result: only true hides the key button, and null leaves it as
                        // it was.
                        if (viewModel.isKeyMember() == true) {
                            showAngiKeyButton(false)
                        }
                    }
                }
            }
            launch {
                // Each event is handled on the main thread inside lifecycleScope, so the handlers
                // can touch views and start activities directly.
                viewModel.events.collect { event ->
                    when (event) {
                        is MoreEvent.LaunchFavoriteProsActivity -> launchFavoriteProsActivity()
                        is MoreEvent.LaunchDirectoryActivity -> launchDirectoryActivity()
                        is MoreEvent.LaunchCostGuideActivity -> launchCostGuideActivity()
                        is MoreEvent.LaunchSettingsActivity -> launchSettingsActivity()
                        is MoreEvent.LaunchSignInActivity -> launchSignInActivity()
                        // These two events are matched by equality, not by type, so each is a
                        // single object.
                        MoreEvent.LaunchContactUs -> launchContactUsActivity()
                        MoreEvent.LaunchFeedbackForm -> launchFeedbackForm()
                        is MoreEvent.LaunchAboutActivity -> launchAboutActivity()
                        is MoreEvent.OpenAngiWebsiteActivity -> openAngiWebsiteActivity()
                        is MoreEvent.LaunchAreYouAQualityProWebView -> launchAreYouAQualityProWebView()
                        is MoreEvent.LaunchMessageNotificationsActivity -> launchMessageNotificationsActivity()
                        is MoreEvent.LaunchResetPasswordActivity -> launchResetPasswordActivity()
                        is MoreEvent.ShowShareFragment -> showShareFragment()
                        is MoreEvent.OnLoggedOut -> onLoggedOut()
                        is MoreEvent.LaunchAlDirectoryWebView -> launchAlDirectoryWebView()
                        is MoreEvent.LaunchAngiKeyMembership -> launchAngiKeyMembership()
                        is MoreEvent.LaunchAngiKeyMembershipNative -> launchAngiKeyMembershipNative()
                        is MoreEvent.LaunchPayments -> showPaymentFragment()
                        is MoreEvent.LogOutClicked -> logOutClicked(event.logOutCallback, event.stayLoggedInCallback)
                        is MoreEvent.LaunchPaymentMethodActivity -> launchPaymentMethodActivity()
                        is MoreEvent.LaunchMyPros -> context?.let { startActivity(MyProsActivity.createIntent(it)) }
                        is MoreEvent.LaunchHomeMaintenancePlanner -> HomeMaintenancePlannerActivity.openActivity(requireActivity())
                        is MoreEvent.LaunchManageMembership, is MoreEvent.LaunchAccountManagementWebActivity ->
                            startActivity(AccountManagementWebActivity.createIntent(requireContext()))
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the My Pros row; the UI-state collector calls this on every emission.
     */
    fun showMyPros(show: Boolean) {
        binding.myProsButton.visibleIf(show)
    }

    fun showHomeMaintenancePlanner(show: Boolean) {
        binding.hmpButton.visibleIf(show)
    }

    /**
     * Only one of the signed-out and signed-in headers is visible at a time. Each account row
     * follows its own flag.
     */
    internal fun toggleSignedIn(moreVO: MoreViewObject) {
        binding.signedOutHeader.visibleIf(!moreVO.showSignedInHeader)
        binding.signedInHeader.visibleIf(moreVO.showSignedInHeader)
        binding.messageNotificationsButton.visibleIf(moreVO.showMessageNotifications)
        binding.messagePaymentMethodButton.visibleIf(moreVO.showPaymentMethod)
        binding.resetPasswordButton.visibleIf(moreVO.showSetPasword)
        binding.favoriteProsButton.visibleIf(moreVO.showFavoritePros)
        binding.logoutButton.visibleIf(moreVO.showLogout)

        // Name, email and initials are refreshed only when a consumer is present. Otherwise the
        // text from an earlier emission stays.
        if (moreVO.consumer != null) {
            val name = moreVO.fullName
            binding.nameText.text = name
            // The mask test reads the view model's isUserCommAuthABTest value, not the state field
            // used in the collector. With both comm-auth checks true and that value true, the
            // masked email is shown; any other case shows the full email.
            if (viewModel.isCommAuthAccessLevel() &&
                viewModel.isCommAuthEnabled()  &&
                viewModel.isUserCommAuthABTest.value == true) {
                binding.emailText.text = moreVO.maskedEmail
            }
            else {
                binding.emailText.text = moreVO.email
            }
            // The initials view is shown with the initials, or hidden when there are none.
            if (moreVO.showInitials) {
                binding.letterText.text = moreVO.intials
                binding.letterText.visibility = View.VISIBLE
            } else {
                binding.letterText.visibility = View.GONE
            }
        }
    }

    internal fun toggleTestSettings(show: Boolean) {
        // Sets the visibility directly, using GONE so a hidden button takes no space.
        binding.testSettingsButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    internal fun showAngiKeyButton(show: Boolean) {
        binding.angiKeyButton.visibleIf(show)
    }

    internal fun launchSettingsActivity() {
        startActivity(EditProfileActivity.createIntent(requireContext()))
        // The slide animation is applied to the launch just started, so it must come right after
        // startActivity.
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun launchSignInActivity() {
        // The source value tells the login flow that it was opened from this menu.
        startActivity(LoginNavigationActivity.createIntent(requireContext(), source = LoginSource.moreMenu))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun launchFeedbackForm() {
    }

    /**
     * Opens the contact page in the app's web view, titled with the contact string resource.
     */
    internal fun launchContactUsActivity() {
        requireActivity().startActivity(
            CommonWebViewActivity.createIntent(
                requireActivity(),
                URL_CONTACT_US,
                resources.getString(R.string.settings_contact)
            )
        )
    }

    internal fun launchFavoriteProsActivity() {
        val i = FavoriteProsActivity.createIntent(requireContext())
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun launchDirectoryActivity() {
        val i = DirectoryCategoryListActivity.createIntent(requireContext())
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun launchCostGuideActivity() {
        val i = CostGuideHomeActivity.createIntent(requireContext())
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun launchAboutActivity() {
        startActivity(AboutActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun openAngiWebsiteActivity() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.homepros.example")
            )
        )
    }

    internal fun launchAreYouAQualityProWebView() {
        NavigationHelper.launchAreYouAQualityProWebview(requireContext())
    }

    internal fun launchMessageNotificationsActivity() {
        val i = Intent(requireContext(), MessageNotificationsActivity::class.java)
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun launchPaymentMethodActivity() {
        startActivity(PaymentMethodActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun launchResetPasswordActivity() {
        // The reset-password string is passed to SetPasswordActivity as the text for the screen.
        val resetPassword = getString(R.string.reset_password)
        val i = SetPasswordActivity.createIntent(requireContext(), resetPassword)
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun showShareFragment() {
        // Replaces whatever is in the activity's content_frame with the invite fragment, passing
        // this fragment's arguments along. By this point SHOW_SHARE has already been removed when
        // it was used.
        val fragment = requireActivity().supportFragmentManager.beginTransaction()
        fragment.replace(
            R.id.content_frame,
            InviteAFriendFragment::class.java,
            arguments,
            "InviteAFriendFragment"
        )
        // Back-stack entry so that pressing back returns to this menu.
        fragment.addToBackStack(null)
        // Allowing state loss avoids an exception if the commit comes after the activity saved its
        // state. The cost is that such a transaction may not be restored.
        fragment.commitAllowingStateLoss()
    }

    internal fun showPaymentFragment() {
        // Payments switch the bottom navigation tab instead of starting an activity.
        navigateToTab(BottomNavigationView2020.State.PAYMENT)
    }

    internal fun logOutClicked(logOutCallback: () -> Unit, stayLoggedInCallback: () -> Unit) {
        // The cast fails with ClassCastException if the host is not an SMBaseActivity. The dialog
        // offers sign-out and stay-signed-in buttons, and each button runs the callback carried in
        // the event.
        val activity = requireActivity() as SMBaseActivity
        activity.showHAAlert(
            getString(R.string.more_sign_out_message),
            "",
            getString(R.string.signout_button),
            getString(R.string.stay_signed_in),
            { logOutCallback() },
            { stayLoggedInCallback() },
            true
        )
    }

    internal fun launchAlDirectoryWebView() {
        ExternalWebViewManager.launchUrl("https://www.homepros.example/search/", requireContext())
    }

    internal fun showShareButton(show: Boolean) {
        binding.shareButton.visibleIf(show)
    }

    internal fun onLoggedOut() {
        val hbActivity = (requireActivity() as SMBaseActivity)
        // On logout, this empties the private preferences file with this name before leaving the
        // screen.
        hbActivity.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE)
            .edit().clear().apply()
        // Goes to the app's default destination without opening sign-in.
        NavigationHelper.launchDefaultAction(hbActivity, openSignIn = false)
    }

    internal fun launchAngiKeyMembership() {
        // The membership page opens through the external web view manager, not in an in-app
        // activity.
        ExternalWebViewManager.launchUrl("https://my.homepros.example/membership", requireContext())
    }

    internal fun launchAngiKeyMembershipNative() {
        // Uses the nullable context property, unlike most launchers here, which use
        // requireContext.
        startActivity(Intent(this.context, AngiKeyActivity::class.java))
    }

    companion object {
        /**
         * Address loaded in the contact-us web view.
         */
        private const val URL_CONTACT_US = "https://www.homepros.example/contact-us/"
    }

}
