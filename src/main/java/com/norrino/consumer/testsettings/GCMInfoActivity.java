/*
 * A screen that shows the current push registration token and copies it to the clipboard when
 * tapped. clearGcmToken resets the token in the background and shows a placeholder. While the
 * screen is resumed, a local broadcast named "GCM_REGISTRATION_COMPLETE" makes it re-read the
 * token and show a toast. showTestNotification posts a notification that opens the home screen.
 */
package com.norrino.consumer.testsettings;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.notification.HaNotificationBuilder;
import com.norrino.consumer.notification.HaNotificationChannel;
import com.norrino.consumer.notification.push.GCMManagerInterface;
import com.norrino.consumer.submitpath.home2020.HomeActivity2020;
import com.norrino.consumer.utility.ToastExt;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import timber.log.Timber;

public class GCMInfoActivity extends SMBaseActivity {

    private TextView tokenTextView;
    private GCMManagerInterface gcmManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, GCMInfoActivity.class);
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_gcm_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the view and the manager must be set before updateTokenTextView, which reads the
        // token through gcmManager and writes it into tokenTextView.
        tokenTextView = (TextView) findViewById(R.id.gcm_registration_token);
        gcmManager = ManagerFactory.Companion.getInstance().getGCMManager();

        updateTokenTextView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so token updates are only shown while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushRegistrationReceiver,
                new IntentFilter("GCM_REGISTRATION_COMPLETE"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushRegistrationReceiver);
        super.onPause();
    }

    private void updateTokenTextView() {
        // Whatever the manager returns is shown and logged as it is.
        String newToken = gcmManager.getRegistrationToken();
        Timber.v("FCM Token: %s", newToken);
        tokenTextView.setText(newToken);
        // The listener is set again on each refresh and copies the view's current text, which can
        // be the "registering" placeholder.
        tokenTextView.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            ClipData clip =  ClipData.newPlainText("token", tokenTextView.getText().toString());
            // getSystemService can return null; the copy is skipped then, but the toast below is
            // still shown.
            if(clipboard != null) clipboard.setPrimaryClip(clip);
            ToastExt.makeTextDecorated(this, "Token copied to clipboard", Toast.LENGTH_SHORT).show();
        });
    }

    public void clearGcmToken(View view) {
        // The placeholder stays until the registration broadcast triggers onTokenUpdated.
        tokenTextView.setText(R.string.registering_new_token);
        // No result is handled here; the new token reaches the screen only through
        // pushRegistrationReceiver.
        gcmManager.resetFirebaseRegistrationTokenInBackground().subscribe();

    }

    private void onTokenUpdated() {
        ToastExt.makeTextDecorated(this, "Updated push registration", Toast.LENGTH_LONG).show();
        updateTokenTextView();
    }

    public BroadcastReceiver pushRegistrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // runOnUiThread runs the update at once when already on the main thread, and posts it
            // to the main thread otherwise.
            runOnUiThread(GCMInfoActivity.this::onTokenUpdated);
        }
    };

    public void showTestNotification(View view) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String title = getString(R.string.app_name);
        String message = "this is a test notification";
        Intent intent = HomeActivity2020.Companion.createIntent(this);
        // NEW_TASK lets the notification start the activity outside this one; CLEAR_TOP removes
        // activities above an existing home instance in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 14 matches the notification id below.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 14, intent, 0);

        // Reusing id 14 replaces any earlier test notification instead of stacking a new one.
        notificationManager.notify(14, new HaNotificationBuilder(this, title, message, pendingIntent, HaNotificationChannel.OTHER).build());
    }
}
