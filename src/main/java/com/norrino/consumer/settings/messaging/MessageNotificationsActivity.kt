/*
 * Shows and edits the email, SMS and push notification settings of the user's contact methods. The
 * view model loads the data and sends events; the activity collects them only while started, then
 * fills each row's text, switch and tap handler or shows loading and error dialogs. Tapping a row
 * flips its switch in place and passes the new state to the view model. Loading errors offer a
 * full reload, updating errors offer the retry the view model supplies, and closing either error
 * dialog finishes the activity while finishOnDismissErrorDialog is true.
 */
package com.norrino.consumer.settings.messaging

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityMessageNotificationsBinding
import com.norrino.consumer.settings.messaging.MessageNotificationsViewModel.MessageNotificationEvent
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.PhoneEditTextHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageNotificationsActivity : Hilt_MessageNotificationsActivity(BottomNavigationView2020.State.NO_SELECTION) {

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_message_notifications
    }

    private lateinit var binding: ActivityMessageNotificationsBinding

    private val viewModel: MessageNotificationsViewModel by viewModels()

    /**
     * Public so other code can stop error dialogs from closing the screen; read only when a dialog
     * is dismissed, not when it is shown.
     */
    var finishOnDismissErrorDialog = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to a root view already in the layout instead of inflating a new one, so it has to
        // run after super.onCreate; earlier, findViewById has nothing to find.
        binding = ActivityMessageNotificationsBinding.bind(findViewById(R.id.activity_message_notifications_root))

        supportActionBar?.hide()

        initializeListeners()

        // Observe events from the lifecycle scope
        lifecycleScope.launch {
            // Collection is cancelled whenever the activity drops below STARTED and starts again
            // in a new scope on the next start, so dialogs and views are only touched while
            // visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
            }
        }

        // Results come back only as events through observeEvents, not as a return value.
        viewModel.loadContactMethodInformation()
    }

    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events
            .onEach { event ->
                when (event) {
                    is MessageNotificationEvent.ShowLoadingError -> showLoadingError(event.error)

                    is MessageNotificationEvent.ShowUpdatingError -> showUpdatingError(
                        event.error,
                        event.tryAgainRunnable
                    )

                    is MessageNotificationEvent.ShowLoadingDialog -> showLoadingDialog(R.string.loading)

                    is MessageNotificationEvent.HideLoadingDialog -> dismissLoadingDialog()

                    is MessageNotificationEvent.PopulateEmailNotification -> populateEmailNotification(
                        event.emailAddress, event.enabled
                    )

                    is MessageNotificationEvent.PopulateSmsNotification -> populateSMSNotification(
                        event.smsNumber, event.enabled
                    )

                    is MessageNotificationEvent.PopulatePushNotification -> populatePushNotification(
                        event.enabled
                    )
                }
            }
            .launchIn(scope)
    }

    private fun initializeListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        PhoneEditTextHelper.setupPhoneView(binding.phoneText)
    }

    override fun logPageOmniture() {
        viewModel.logPageOmniture()
    }

    fun populateEmailNotification(emailAddress: String, enabled: Boolean) {
        binding.emailText.setText(emailAddress)
        binding.emailSwitch.isChecked = enabled
        // An empty address hides the whole row, so no switch can be toggled without an address;
        // for example, "" gives GONE.
        binding.emailButton.visibility = if (emailAddress.isNotEmpty()) View.VISIBLE else View.GONE
        // Replaces any earlier listener on each populate. The switch is flipped first and its new
        // value is sent, so a checked switch sends false.
        binding.emailButton.setOnClickListener {
            binding.emailSwitch.isChecked = !binding.emailSwitch.isChecked
            viewModel.setEmailEnabled(binding.emailSwitch.isChecked)
        }
    }

    fun populateSMSNotification(smsNumber: String, enabled: Boolean) {
        // Formatting uses the device's default country code and only changes what is shown;
        // visibility below still checks the raw smsNumber.
        binding.phoneText.setText(PhoneNumberUtils.formatNumber(smsNumber, Locale.getDefault().country))
        binding.phoneSwitch.isChecked = enabled
        binding.phoneButton.visibility = if (smsNumber.isNotEmpty()) View.VISIBLE else View.GONE
        binding.phoneButton.setOnClickListener {
            binding.phoneSwitch.isChecked = !binding.phoneSwitch.isChecked
            viewModel.setSmsEnabled(binding.phoneSwitch.isChecked)
        }
    }

    fun populatePushNotification(enabled: Boolean) {
        binding.pushNotificationsSwitch.isChecked = enabled
        binding.pushNotificationsButton.setOnClickListener {
            // With no push contact method for this device the view model has nothing to save, so
            // the switch keeps the state it shows.
            if (viewModel.shownPushContactMethod != null) {
                binding.pushNotificationsSwitch.isChecked = !binding.pushNotificationsSwitch.isChecked
                viewModel.setPushEnabled(binding.pushNotificationsSwitch.isChecked)
            }
        }
    }

    fun showLoadingError(error: Throwable) {
        // Reloads everything, so a successful retry sends the populate events again.
        val onReloadData = {
            this@MessageNotificationsActivity.viewModel.loadContactMethodInformation()
        }
        val onClose = {
            this@MessageNotificationsActivity.onDismissErrorDialog()
        }

        val loadingErrorText = getString(R.string.messaging_settings_loading_error)
        // When handleNetworkError returns false it has not handled the error, and a generic client
        // error dialog is shown instead. Its dismissal goes through the same onDismissErrorDialog
        // path.
        if (!handleNetworkError(
                error,
                Runnable(onReloadData),
                Runnable(onClose),
                loadingErrorText,
                loadingErrorText
            )
        ) {
            ErrorDialogUtility.showClientError(
                context,
                getString(R.string.messaging_settings_loading_error)
            ) {
                this@MessageNotificationsActivity.onDismissErrorDialog()
            }
        }
    }

    fun showUpdatingError(error: Throwable, tryAgainRunnable: (() -> Unit)?) {
        // May be null; then no retry action is passed on, and only closing is offered for network
        // errors.
        val onReloadData = tryAgainRunnable

        val onClose = {
            this@MessageNotificationsActivity.onDismissErrorDialog()
        }

        val updatingErrorText = getString(R.string.messaging_settings_updating_error)
        if (!handleNetworkError(
                error,
                onReloadData?.let { Runnable(it) },
                Runnable(onClose),
                updatingErrorText,
                updatingErrorText
            )
        ) {
            ErrorDialogUtility.showClientError(
                context,
                getString(R.string.messaging_settings_updating_error)
            ) {
                this@MessageNotificationsActivity.onDismissErrorDialog()
            }
        }
    }

    private fun onDismissErrorDialog() {
        if (finishOnDismissErrorDialog) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs only when the activity is closing, for example by back or after an error dialog
        // finishes it. Being covered by another screen keeps the default transition.
        if (isFinishing) {
            // Set the correct transition animation when the activity is closed
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }
}
