/*
 * Shows this device's push registration token on a test screen, where the user can copy it, reset
 * it and post sample notifications. Button clicks go to the injected presenter, which calls back
 * into this activity through the view interface. In onCreate the views are bound before the
 * activity hands itself to the presenter and asks for the first token display. While the activity
 * is resumed, a local GCM_REGISTRATION_COMPLETE broadcast shows a toast and reads the token again.
 * Both kinds of notification use id 14, so each one replaces the last.
 */
package com.norrino.consumer.testsettings.gcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityGcmInfoBinding
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.notification.HaNotificationBuilder
import com.norrino.consumer.notification.HaNotificationChannel
import com.norrino.consumer.testsettings.CustomPushNotificationDialog
import com.norrino.consumer.utility.ToastExt

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class GCMInfoActivity : Hilt_GCMInfoActivity(BottomNavigationView2020.State.NO_SELECTION), GCMInfoView, CustomPushNotificationDialog.ICustomPushNotificationDialog {
  private lateinit var binding: ActivityGcmInfoBinding
  private lateinit var tokenTextView: TextView
  private lateinit var clearGCMRegistrationButton: AppCompatButton
  private lateinit var showTestNotificationButton: AppCompatButton
  private lateinit var showCustomTestNotificationButton: AppCompatButton
  @Inject lateinit var presenter: GCMInfoPresenter

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, GCMInfoActivity::class.java)
    }
  }

  override fun getContentViewLayoutId() = R.layout.activity_gcm_info

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Binds to the root view already in the current content instead of inflating the layout again.
    binding = ActivityGcmInfoBinding.bind(findViewById(R.id.activity_gcm_info_root))
    tokenTextView = binding.gcmRegistrationToken
    clearGCMRegistrationButton = binding.clearGcmRegistration
    showTestNotificationButton = binding.showTestNotification
    showCustomTestNotificationButton = binding.showCustomTestNotification
    clearGCMRegistrationButton.setOnClickListener { presenter.clearToken() }
    showTestNotificationButton.setOnClickListener { presenter.showTestNotification() }
    showCustomTestNotificationButton.setOnClickListener { presenter.showCustomTestNotification() }

    // setView must come first, because the presenter's lateinit view would throw when
    // updateTokenTextView uses it.
    presenter.setView(this)
    presenter.updateTokenTextView()
  }

  override fun onResume() {
    super.onResume()

    // Registered in onResume and removed in onPause, so token updates arrive only while the screen
    // is in the foreground; these two calls must stay paired.
    LocalBroadcastManager
      .getInstance(this)
      .registerReceiver(pushRegistrationReceiver, IntentFilter("GCM_REGISTRATION_COMPLETE"))
  }

  override fun onPause() {
    LocalBroadcastManager
      .getInstance(this)
      .unregisterReceiver(pushRegistrationReceiver)
    super.onPause()
  }

  override fun updateTokenTextView(token: String) {
    Timber.v("FCM Token: %s", token)
    tokenTextView.text = token
    // The listener is set again on each update and copies whatever text is shown at the moment of
    // the tap.
    tokenTextView.setOnClickListener {
      val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("token", tokenTextView.text.toString())
      clipboard.setPrimaryClip(clip)
      ToastExt.makeTextDecorated(this, "Token copied to clipboard", Toast.LENGTH_SHORT).show()
    }
  }

  override fun clearGcmToken() {
    // This placeholder stays until the registration broadcast causes the token to be read again.
    tokenTextView.setText(R.string.registering_new_token)
  }

  override fun showTestNotification() {
    val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    val channelTitle = getString(R.string.app_name)
    val intentDestination = HomeFragment.createIntent(this)
    intentDestination.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    // FLAG_IMMUTABLE is needed because Android 12 and later require every PendingIntent to declare
    // whether it is mutable.
    val pendingIntent =
      PendingIntent.getActivity(this, 14, intentDestination, PendingIntent.FLAG_IMMUTABLE)

    // Id 14 is shared with sendNotification, so a new test notification replaces any earlier one.
    notificationManager.notify(
        14,
        HaNotificationBuilder(
            this,
            channelTitle,
            "this is a test notification",
            pendingIntent,
            HaNotificationChannel.OTHER
        )
            .build()
    )
  }

  override fun showCustomTestNotification() {
    // The activity passes itself as the dialog's listener, so the dialog's result comes back
    // through sendNotification.
    CustomPushNotificationDialog.newInstance(this).also { it.show(supportFragmentManager, it.tag) }
  }

  /**
   * The deep link is parsed into an ACTION_VIEW intent, so the system picks whichever activity
   * handles that URI.
   */
  override fun sendNotification(title: String, message: String, deepLink: String) {
    val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    val intentDestination = Intent(Intent.ACTION_VIEW).also {
      it.data = Uri.parse(deepLink)
      it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    val pendingIntent =
      PendingIntent.getActivity(context, 14, intentDestination, PendingIntent.FLAG_IMMUTABLE)

    notificationManager.notify(
      14,
      HaNotificationBuilder(
        context,
        title,
        message,
        pendingIntent,
        HaNotificationChannel.OTHER
      ).build()
    )
  }

  /**
   * Runs onTokenUpdated on the UI thread, since that method touches views.
   */
  private val pushRegistrationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      runOnUiThread { onTokenUpdated() }
    }
  }

  /**
   * Reading the token again makes the presenter call updateTokenTextView with the new value.
   */
  private fun onTokenUpdated() {
    ToastExt.makeTextDecorated(this, "Updated push registration", Toast.LENGTH_LONG).show()
    presenter.updateTokenTextView()
  }
}
