/*
 * Full-screen activity that shows one app message and hands every button press and back press to a
 * presenter, which decides what to show and when to close. The presenter comes from the
 * replaceable factory in AppMessagePresenterFactory.Holder during onCreate. It reloads the message
 * on each onStart and hears of destruction before the base class tears down. Implementing
 * DoNotShowAppMessagesActivity stops the lifecycle callbacks from launching this screen over
 * itself.
 */
package com.norrino.consumer.appmessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.utility.PlayStoreUtility
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.library.webservice.appmessage.Message
import kotlinx.android.synthetic.main.activity_app_message.*

class AppMessageActivity : SMBaseActivity(), DoNotShowAppMessagesActivity, AppMessageContract.View {
    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AppMessageActivity::class.java)
    }

    lateinit var presenter: AppMessageContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the listener below and before onStart, because both call into the
        // presenter.
        presenter = AppMessagePresenterFactory.Holder.instance.createAppMessagePresenter(this)
        presenter.onViewCreated()

        updateButton.setOnClickListener {
            presenter.onUpdatePressed()
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.onViewStarted()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()

        super.onDestroy()
    }

    // super is not called, so back never finishes the activity on its own; the presenter closes it
    // through dismissMessageView or, for some message types, ignores the press.
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showTextForMessage(message: Message) {
        titleText.text = message.messageTitle
        messageText.text = message.messageText
    }

    override fun showRemindMeLink() {
        remindMeLaterLink.visibility = View.VISIBLE
        remindMeLaterLink.setOnClickListener {
            presenter.onRemindMeLaterPressed()
        }
    }

    override fun showCloseButton() {
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener {
            presenter.onCloseButtonPressed()
        }
    }

    override fun dismissMessageView() {
        finish()
    }

    override fun showDismissButton() {
        // Reuses the update button and replaces its listener, so after this call a tap no longer
        // reaches onUpdatePressed.
        updateButton.text = getString(R.string.dismiss)
        updateButton.setOnClickListener {
            presenter.onDismissPressed()
        }
    }

    override fun showLoadingIndicator() {
        showLoadingDialog(R.string.loading)
    }

    override fun hideLoadingIndicator() {
        dismissLoadingDialog()
    }

    override fun takeUserToUpdateApp() {
        PlayStoreUtility.startPlayStoreActivity(this)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_app_message
    }
}
