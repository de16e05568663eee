package com.norrino.consumer.messaging.v2.data.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** J50: signing in to the app signs in to messaging with a chat token of the consumer. */
@RunWith(DeviceRunner::class)
class MessagingSignInJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun signingInFetchesTheConsumersChatToken() {
        signInDefaultConsumer()
        waitUntil { server.store.get("chatTokens", 10001) != null }
    }
}
