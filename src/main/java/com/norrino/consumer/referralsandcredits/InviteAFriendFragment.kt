/*
 * Shows the invite-a-friend screen as a thin view over an activity-scoped InviteAFriendViewModel.
 * Clicks and activity results go to the view model. Its uiState and events streams come back as
 * text, button state, dialogs, a share sheet and navigation. Both streams are collected in one
 * coroutine job that starts in onStart and is cancelled in onStop, so updates and one-off events
 * are handled only while the fragment is started. Launch arguments carry one-shot flags that
 * auto-start the invite flow or choose what the back button does, and each flag is removed from
 * the bundle once used.
 */
package com.norrino.consumer.referralsandcredits

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavTab
import com.norrino.consumer.bottomnav.BottomNavViewModel
import com.norrino.consumer.bottomnav.BottomNavViewModelInterface
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.FragmentInviteAFriendBinding
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.utility.view.PopupView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteAFriendFragment : Hilt_InviteAFriendFragment(0) {

    companion object {
        /**
         * Argument key read in onCreateView; when true, the invite flow starts as soon as the view
         * is built.
         */
        const val SHOW_SHARE_SHEET = "SHOW_SHARE_SHEET"

        @JvmStatic
        fun createArguments(showShareSheet: Boolean = false): Bundle {
            val args = Bundle()
            args.putBoolean(SHOW_SHARE_SHEET, showShareSheet)
            return args
        }
    }

    /**
     * Parent job of both collectors started in setObservers, kept so onStop can cancel them
     * together; null means nothing is collecting.
     */
    private var vmJob: Job? = null
    private lateinit var binder: FragmentInviteAFriendBinding
    /**
     * Scoped to the host activity, so its state outlives this fragment's view being rebuilt and is
     * shared with other fragments of that activity.
     */
    internal val viewModel: InviteAFriendViewModel by activityViewModels()
    /**
     * Resolved as the concrete BottomNavViewModel but used only through its interface, to switch
     * tabs from the back button.
     */
    private val bottomNavViewModel: BottomNavViewModelInterface by activityViewModels<BottomNavViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView =
            inflater.inflate(R.layout.fragment_invite_a_friend, container, false)
        binder = FragmentInviteAFriendBinding.bind(rootView)

        // The flag is removed from the arguments once read, so only the first view for this
        // fragment with it set runs the invite flow.
        if (arguments?.getBoolean(SHOW_SHARE_SHEET, false) == true) {
            arguments?.remove(SHOW_SHARE_SHEET)
            viewModel.onInviteButtonClicked()
        }

        binder.inviteButton.setOnClickListener {
            viewModel.onInviteButtonClicked()
        }

        binder.back.setOnClickListener {
            // Back goes to the home tab if RETURN_HOME is set, otherwise finishes the activity if
            // FINISH_ACTIVITY is set, otherwise pops the back stack; with no arguments bundle both
            // reads give null, so it pops.
            val returnHome = arguments?.getBoolean("RETURN_HOME", false)
            val finishActivity = arguments?.getBoolean("FINISH_ACTIVITY", false)
            if (returnHome == true) {
                bottomNavViewModel.switchTab(BottomNavTab(BottomNavigationView2020.State.HOME, null))
            } else if (finishActivity == true) {
                requireActivity().finish()
            } else {
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            // Clear the one-shot navigation flags from the argument bundle.
            arguments?.remove("RETURN_HOME")
            arguments?.remove("FINISH_ACTIVITY")
        }
        return rootView
    }

    override fun onStart() {
        // Each start launches a fresh job, since onStop cancelled the previous one.
        setObservers()
        super.onStart()
    }

    override fun onStop() {
        // Cancelling stops both collectors, so no UI or navigation work runs while stopped;
        // clearing the field lets the next onStart replace it.
        vmJob?.cancel()
        vmJob = null
        super.onStop()
    }

    private fun setObservers() {
        // Runs on the fragment's lifecycleScope, so destroying the fragment cancels it even if
        // onStop did not.
        vmJob = lifecycleScope.launch {
            launch {
                // Each uiState field is nullable and applied only when set, so a state carrying
                // only the button flag leaves the amount texts untouched.
                viewModel.uiState.collect { uiState ->
                    uiState.setAmountTextViews?.let(::setAmountTextViews)
                    uiState.setInviteButtonEnabled?.let(::setInviteButtonEnabled)
                }
            }

            launch {
                // Events are one-off actions mapped one to one onto the fragment methods below;
                // they need their own child coroutine because each collect suspends until its
                // stream ends.
                viewModel.events.collect { stateEvent ->
                    when (stateEvent) {
                        is InviteAFriendStateEvent.LaunchEditProfileActivity -> launchEditProfileActivity()
                        is InviteAFriendStateEvent.ShowNetworkError -> {
                            showNetworkError(stateEvent.throwable, stateEvent.errorText)
                        }
                        is InviteAFriendStateEvent.ShowCompleteConsumerInformationAlert -> showCompleteConsumerInformationAlert()
                        is InviteAFriendStateEvent.ShowShareSheet -> showShareSheet(stateEvent.text)
                        is InviteAFriendStateEvent.CloseActivity -> closeActivity()
                        is InviteAFriendStateEvent.LaunchLoginActivity -> launchLoginActivity()
                        is InviteAFriendStateEvent.LaunchCreateAccount -> launchCreateAccount()
                        is InviteAFriendStateEvent.ShowUnknownUserOverlay -> showUnknownUserOverlay(stateEvent.amount)
                    }
                }
            }
        }
    }

    internal fun setAmountTextViews(amount: String) {
        // The same amount string fills the headline, the large amount label, the paragraph and the
        // button text, each as the format argument of its string resource.
        binder.inviteAFriendTextView.text = resources.getString(R.string.invite_a_friend_referral_text, amount)
        binder.referralGiftCardAmountTextView.text = amount
        binder.paragraphText.text = resources.getString(R.string.invite_a_friend_paragraph_text, amount)
        binder.inviteButton.text = resources.getString(R.string.referral_get_money, amount)
    }

    fun showShareSheet(text: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"

        // A chooser with a null title makes the system ask for a target app each time instead of
        // using a remembered default.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * The host must be an SMBaseActivity or the cast throws; the positive button reports to the
     * view model, and the close button does nothing.
     */
    internal fun showCompleteConsumerInformationAlert() {
        (requireActivity() as SMBaseActivity).showHAAlert(
            resources.getString(R.string.invite_a_friend_HA_Alert_Header),
            resources.getString(R.string.invite_a_friend_HA_Alert_Body),
            resources.getString(R.string.invite_a_friend_HA_Alert_Positive_Button),
            resources.getString(R.string.close),
            { viewModel.onHAAlertNoNameAddNameClicked() },
            {},
            false
        )
    }

    internal fun showNetworkError(throwable: Throwable, errorText: String) {
        // Retry posts the invite restart to a Handler with a 50 ms delay, so it runs in a later
        // message rather than inside the error handler's callback.
        val retryBlock: () -> Unit = {
            val handler = Handler()
            val delayInMilliSeconds = 50L
            handler.postDelayed(
                {
                    viewModel.onInviteButtonClicked()
                },
                delayInMilliSeconds
            )
        }
        (requireActivity() as SMBaseActivity).handleNetworkError(throwable, retryBlock, null, errorText, errorText)
    }

    internal fun launchEditProfileActivity() {
        requireContext().also {
            // Request code 102 comes back through onActivityResult, where the view model decides
            // what to do with the result.
            startActivityForResult(EditProfileActivity.createIntent(it), 102)
        }
    }

    internal fun showUnknownUserOverlay(amount: String) {
        // The popup is attached to the screen's root view; create account is the positive action,
        // sign in the negative one, and the close X also reports to the view model.
        val view = binder.inviteFriendRootView
        val login = resources.getString(R.string.sign_in_into_account)
        val createAnAccount = resources.getString(R.string.create_an_account)
        val header = resources.getString(R.string.get_30_header, amount)
        val body = resources.getString(R.string.get_30_text)
        PopupView.showHaAlertWithCloseXPopup(
            rootView = view,
            alertPositiveButtonText = createAnAccount,
            primaryButtonAction = { viewModel.onReferralUnknownCreateAccountClicked() },
            alertNegativeButtonText = login,
            secondaryButtonAction = { viewModel.onReferralUnknownLogInClicked() },
            closeXAction = { viewModel.onReferralUnknownUserPopupXClicked() },
            headerText = header,
            paragraphText = body
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the returned Intent data is not passed
        // on.
        viewModel.onActivityResult(requestCode, resultCode)
    }

    fun launchLoginActivity() {
        requireContext().also {
            // Request code 1 keeps the login result apart from create account (2) and edit profile
            // (102) in the view model's onActivityResult.
            startActivityForResult(
                LoginNavigationActivity.createIntent(
                    context = it,
                    returnPageDeepLink = "https://www.referrals.example/account/referral-flow",
                    source = LoginSource.referral
                ),
                1
            )
        }
    }

    internal fun launchCreateAccount() {
        requireContext().also {
            startActivityForResult(CreateFreeAccountActivity.createIntent(it), 2)
        }
    }

    internal fun closeActivity() {
        requireActivity()
            .also {
                // Closing is done by launching the home activity through NavigationHelper rather
                // than calling finish here.
                NavigationHelper.launchNewHomeActivity(it, true)
            }
    }

    internal fun setInviteButtonEnabled(enabled: Boolean) {
        // Driven only by uiState, so the view model decides when the invite button can be pressed.
        binder.inviteButton.isEnabled = enabled
    }

    private fun startSetPasswordActivity() {
        requireContext().also {
            startActivity(SetPasswordActivity.createIntent(it, getString(R.string.reset_password)))
        }
    }
}
