/*
 * Shows an app message screen whose content and buttons come from the view model's uiState and
 * whose actions come from its one-off events. The view model loads the message each time the
 * activity starts. Button clicks and back presses are passed to the view model. Its events then
 * show or hide a loading dialog, open the Play Store, or finish the activity.
 */
package com.norrino.consumer.appmessage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.norrino.consumer.R
import com.norrino.consumer.appmessage.view.AppMessageEvent.DismissLoadingDialog
import com.norrino.consumer.appmessage.view.AppMessageEvent.DismissMessage
import com.norrino.consumer.appmessage.view.AppMessageEvent.NavigateToUpdateApp
import com.norrino.consumer.appmessage.view.AppMessageEvent.ShowLoadingDialog
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAppMessageBinding
import com.norrino.consumer.utility.PlayStoreUtility
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.library.webservice.appmessage.Message
import dagger.hilt.android.AndroidEntryPoint

/**
 * App message activity.
 */
@AndroidEntryPoint
class AppMessageActivity : Hilt_AppMessageActivity(BottomNavigationView2020.State.NO_SELECTION),
    DoNotShowAppMessagesActivity {

    private val viewModel: AppMessageViewModel by viewModels()

    override fun getContentViewLayoutId(): Int = R.layout.activity_app_message

    private lateinit var binding: ActivityAppMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This binds to a root view that already exists instead of inflating one, so it must run
        // after super.onCreate.
        binding = ActivityAppMessageBinding.bind(findViewById(R.id.root))

        binding.updateButton.setOnClickListener({ viewModel.onUpdatePressed() })

        subscribeObservers()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the Play Store, so the message is
        // reloaded whenever the screen becomes visible again.
        viewModel.loadAppMessage()
    }

    override fun onBackPressed() {
        // The default back behaviour is not called. The view model decides what back does, and the
        // activity closes only when a DismissMessage event arrives.
        viewModel.onBackPressed()
    }

    fun showTextForMessage(
        message: Message
    ) {
        binding.titleText.setText(message.getMessageTitle())
        binding.messageText.setText(message.getMessageText())
    }

    fun showRemindMeLink() {
        binding.remindMeLaterLink.visibility = View.VISIBLE
        binding.remindMeLaterLink.setOnClickListener({ viewModel.onRemindMeLaterPressed() })
    }

    fun showCloseButton() {
        binding.closeButton.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener({ viewModel.onCloseButtonPressed() })

    }

    fun dismissMessageView() {
        finish()
    }

    fun showDismissButton() {
        // This replaces the update click listener set in onCreate, so a dismissible message can no
        // longer start an update from this button.
        binding.updateButton.text = getString(R.string.dismiss)
        binding.updateButton.setOnClickListener({ viewModel.onDismissPressed() })
    }

    fun showLoadingIndicator() {
        showLoadingDialog(R.string.loading)
    }

    fun hideLoadingIndicator() {
        dismissLoadingDialog()
    }

    fun takeUserToUpdateApp() {
        PlayStoreUtility.startPlayStoreActivity(this)
    }

    private fun subscribeObservers() {
        // Views are only made visible here, never hidden again, so a later state without the link
        // or close flags leaves them showing.
        viewModel.uiState.observe(this) { uiState ->
            if (uiState != null) {
                showTextForMessage(uiState.message)

                if (uiState.hasRemindMeLink) {
                    showRemindMeLink()
                }

                if (uiState.isDismissible) {
                    showCloseButton()
                    showDismissButton()
                }
            }
        }

        // Each event maps to exactly one view action, and the when covers all four AppMessageEvent
        // subclasses.
        viewModel.events.observe(this) { event ->
            when (event) {
                is ShowLoadingDialog -> {
                    showLoadingIndicator()
                }
                is DismissLoadingDialog -> {
                    hideLoadingIndicator()
                }
                is NavigateToUpdateApp -> {
                    takeUserToUpdateApp()
                }
                is DismissMessage -> {
                    dismissMessageView()
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context
        ): Intent {
            // The intent carries no extras, because the view model fetches the message in onStart.
            return Intent(
                context,
                AppMessageActivity::class.java
            )
        }
    }
}
