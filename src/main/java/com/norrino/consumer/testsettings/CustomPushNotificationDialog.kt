/*
 * Shows a dialog where a tester types a title, message and deep link for a test push notification,
 * then passes them to a listener. Only newInstance sets the listener. A fragment made any other
 * way, or recreated by the system through its no-argument constructor, has a null listener, and
 * its send button then only dismisses. On each click, a blank field falls back to the app name, a
 * fixed message or a fixed deep link, so the listener always gets three non-empty strings.
 */
package com.norrino.consumer.testsettings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogCustomPushNotificationBinding

class CustomPushNotificationDialog :
    DialogFragment(R.layout.dialog_custom_push_notification) {

    private var listener: ICustomPushNotificationDialog? = null
    private val binding by viewBinding { DialogCustomPushNotificationBinding.bind(it) }
    private val defaultDeepLink = "obridex://home"
    private val defaultMessage = "this is a test notification"

    companion object {
        /**
         * Use this rather than the constructor, because this is the only place the listener field
         * is set.
         */
        fun newInstance(listener: ICustomPushNotificationDialog)
            : CustomPushNotificationDialog {
            val fragment = CustomPushNotificationDialog()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSendNotification.setOnClickListener {
            val title =
                binding.titleEt.text?.toString().orEmpty()
                    .ifEmpty {
                        getString(R.string.app_name)
                    }
            val message =
                binding.messageEt.text?.toString().orEmpty()
                    .ifEmpty {
                        defaultMessage
                    }
            val deepLink =
                binding.customDeepLinkEt.text?.toString().orEmpty()
                    .ifEmpty {
                        defaultDeepLink
                    }
            // Dismisses first, so the dialog closes even when no listener is set.
            dismiss()
            listener?.sendNotification(title, message, deepLink)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onStop() {
        super.onStop()
    }

    interface ICustomPushNotificationDialog {
        fun sendNotification(
            title: String = "",
            message: String = "",
            deepLink: String = ""
        )
    }
}
