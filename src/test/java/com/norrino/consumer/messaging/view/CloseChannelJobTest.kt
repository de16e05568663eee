/*
 * Opens DeleteMessagingChannelActivity on a channel saved locally through ChannelDAO, taps disable
 * and confirms the alert. It then checks three places: the next started activity, the stub
 * backend's conversations store, and the local channel's enabled and userClosed flags. Only the
 * first test seeds a backend record; the second expects an error dialog, no started activity and
 * an unchanged local channel. A third test checks only that the messaging database helper opens an
 * existing version 1 file at version 2.
 */
package com.norrino.consumer.messaging.view

import com.norrino.consumer.submitpath.tap
import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.obridex.androidmessaging.database.ChannelDAO
import com.obridex.androidmessaging.database.DefaultMessagingDbOpenHelper
import com.obridex.androidmessaging.model.ChannelVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.obj

/** Leaving a chat channel closes it on the backend, keeps the local channel as closed by the user, and goes to My Projects. */
@RunWith(DeviceRunner::class)
class CloseChannelJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun disablingClosesTheChannel() {
        // The key is the consumer and pro ids joined by a colon, the same key the closing request
        // is expected to remove.
        server.store.put("conversations", "10001:5101", obj("sid" to "CH5101", "consumerId" to 10001, "spId" to 5101))
        ChannelDAO(app).save(ChannelVO("CH5101", 5101, 10001, "Northside Handyman Co", "10001:5101", 1, 0, "", "Northside Handyman Co", userClosed = false))
        val screen = Robolectric.buildActivity(DeleteMessagingChannelActivity::class.java,
            DeleteMessagingChannelActivity.createIntent(10001, 5101, "CH5101", "hash-10001", app)).setup().get()

        tap(screen.findViewById<View>(R.id.disable_button))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Success means a move to My Projects, no backend record, and a local row that is kept
        // rather than deleted, with enabled false and userClosed true.
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(MyProjectsActivity::class.java.name, next.component?.className)
        assertNull(server.store.get("conversations", "10001:5101"))
        ChannelDAO(app).get("CH5101")!!.let { assertEquals(false to true, it.enabled to it.userClosed) }
    }

    @Test
    fun aChannelTheBackendRefusesStaysOpenWithAnError() {
        ChannelDAO(app).save(ChannelVO("CH5102", 5102, 10001, "Eastside Plumbing", "10001:5102", 1, 0, "", "Eastside Plumbing", userClosed = false))
        val screen = Robolectric.buildActivity(DeleteMessagingChannelActivity::class.java,
            DeleteMessagingChannelActivity.createIntent(10001, 5102, "CH5102", "hash-10001", app)).setup().get()

        tap(screen.findViewById<View>(R.id.disable_button))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The error is read from the latest showing dialog's network_alert_body_text, and the test
        // checks only that it contains the disable_messaging_error string.
        val error = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.network_alert_body_text) }
        assertTrue(error.text.contains(app.getString(R.string.disable_messaging_error)))
        assertNull(shadowOf(app).nextStartedActivity)
        ChannelDAO(app).get("CH5102")!!.let { assertEquals(true to false, it.enabled to it.userClosed) }
    }

    @Test
    fun aChannelDatabaseOpensAtAHigherSchemaVersion() {
        // Creates the file at version 1 and closes it, so reopening at version 2 goes through the
        // helper's upgrade path on an existing database.
        DefaultMessagingDbOpenHelper(app, "channelUpgrade", 1).writableDatabase.close()
        val upgraded = DefaultMessagingDbOpenHelper(app, "channelUpgrade", 2).writableDatabase
        assertEquals(2, upgraded.version)
        upgraded.close()
    }
}
