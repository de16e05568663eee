/*
 * Exercises MessagingChatClientFactory with a ChatTokenManager whose cached token is written
 * straight into shared preferences, so no token fetch is queued. The first test gets a connected
 * ChatClient, registers a ChatClientUser and advances the main-looper clock past the token's
 * expiry. It expects one shutdown notice and a disconnected client. The second test hands in a
 * token whose exp has already passed and expects creation to fail through onError.
 */
package com.obridex.androidmessaging.manager

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import com.twilio.chat.CallbackListener
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingChatClientFactoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A cached chat token for user 42 whose access expires in [expiresInSeconds] (ten minutes by default). */
    private fun tokenManager(expiresInSeconds: Long = 600): ChatTokenManager {
        // exp is in epoch seconds. A negative argument gives a token already past its exp.
        val exp = System.currentTimeMillis() / 1000 + expiresInSeconds
        // Three dot-joined base64url parts, JWT-shaped: an empty header, claims carrying exp and
        // identity 42, and a placeholder signature.
        val token = listOf("{}", """{"exp":$exp,"grants":{"identity":"42"}}""", "sig")
            .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        // The saved time is now, so the token is still within the manager's cache age when it is
        // read.
        context.getSharedPreferences(ChatTokenManager.MESSAGING_DATA, Context.MODE_PRIVATE).edit()
            .putString(ChatTokenManager.CHAT_TOKEN, token)
            .putLong(ChatTokenManager.CHAT_TOKEN_SAVED_TIME, System.currentTimeMillis())
            .commit()
        return ChatTokenManager(context, 42, "hash", ConversationHandlerWebservice.Factory())
    }

    @Test
    fun connectedClientIsShutDownAndItsUsersToldWhenTheTokenExpires() {
        val factory = MessagingChatClientFactory.getInstance(0)
        val ready = CountDownLatch(1)
        var client: ChatClient? = null
        factory.getClient(context, tokenManager(), object : CallbackListener<ChatClient>() {
            override fun onSuccess(result: ChatClient) {
                client = result
                ready.countDown()
            }
        })
        // Runs main-looper work, then waits up to five seconds for the callback to release the
        // latch.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ready.await(5, TimeUnit.SECONDS))
        assertEquals(ChatClient.ConnectionState.CONNECTED, client!!.connectionState)

        var shutdowns = 0
        val user = object : ChatClientUser {
            override fun onClientShutdown() {
                shutdowns++
            }
        }
        factory.registerClientUser(user)
        // Eleven minutes passes the ten-minute exp. The assertions expect the registered user to
        // be told exactly once and the client to disconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))

        assertEquals(1, shutdowns)
        assertEquals(ChatClient.ConnectionState.DISCONNECTED, client!!.connectionState)
    }

    @Test
    fun aClientThatCannotBeCreatedIsReportedToTheCaller() {
        val factory = MessagingChatClientFactory.getInstance(0)
        val failed = CountDownLatch(1)
        var error: ErrorInfo? = null
        // The cached token is still within its 28 minutes, but its access ended a minute ago.
        factory.getClient(context, tokenManager(expiresInSeconds = -60), object : CallbackListener<ChatClient>() {
            override fun onSuccess(result: ChatClient) = Unit
            override fun onError(errorInfo: ErrorInfo) {
                error = errorInfo
                failed.countDown()
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(failed.await(5, TimeUnit.SECONDS))
        // The failure arrives in onError carrying code 20104.
        assertEquals(20104, error!!.code)
    }
}
