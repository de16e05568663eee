/*
 * Tests that a new push token is sent to the stub backend straight away with no user, and sent
 * again tied to the consumer once someone signs in. Both checks poll the backend's
 * `pushRegistrations` collection until it holds the expected records in order.
 */
package com.norrino.consumer.notification.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.str

/** A new push token is registered at once, and again with the user who signs in. */
@RunWith(DeviceRunner::class)
class PushTokenJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Reads each stored registration as (token, entity id); a registration with no user has a null
     * entity id.
     */
    private fun registrations() = server.store.all("pushRegistrations").map { it.str("addressToken") to it.str("entityId") }

    @Test
    fun newTokenIsRegisteredThenTiedToTheSignedInUser() {
        Robolectric.buildService(HaMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // Polls until exactly one registration exists, made before anyone signed in.
        await { true.takeIf { registrations() == listOf("fcm-token-1" to null) } }

        signInDefaultConsumer()
        // Sign-in adds a second record with the consumer's id 10001 and leaves the first one in
        // place.
        await { true.takeIf { registrations() == listOf("fcm-token-1" to null, "fcm-token-1" to "10001") } }
    }
}
