/*
 * Exercises the messaging sign-in that follows the app's session on the device runner. One test
 * waits for the stub backend to store a chat token for the signed-in consumer. The other seeds a
 * conversation in the messaging service, signs in, waits for the inbox to show it, and checks that
 * signing out empties the messaging Room cache.
 */
package com.norrino.consumer.messaging.v2.data.auth

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.signOut
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.waitUntil
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.twilio.conversations.ConversationsService
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Signing in to the app signs in to messaging with a chat token of the consumer; signing out signs out of it. */
@RunWith(DeviceRunner::class)
class MessagingSignInJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun signingInFetchesTheConsumersChatToken() {
        signInDefaultConsumer()
        // Passes once the stub backend's chatTokens table holds an entry under consumer id 10001.
        waitUntil { server.store.get("chatTokens", 10001) != null }
    }

    @Test
    fun signingOutClearsTheCachedConversations() {
        val sid = ConversationsService.createConversation("10001:5101", JSONObject(mapOf("spId" to "5101", "userId" to "10001")), "10001")
        listOf("10001", "5101").forEach { ConversationsService.addParticipant(sid, it, "chat") }
        signInDefaultConsumer()
        // The inbox lists the conversation: messaging is signed in and has cached it.
        val screen = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.INBOX)).setup().get()
        await { screen.findViewById<RecyclerView>(R.id.inbox_list)?.takeIf { it.isShown && it.childCount > 0 } }
        // Opens the same database file the messaging library uses, by ROOM_DB_NAME, with
        // main-thread queries allowed so the count below can run on the test thread.
        val cache = Room.databaseBuilder(app, AngiMessagingDatabase::class.java, AngiMessagingDatabase.ROOM_DB_NAME).allowMainThreadQueries().build()

        signOut()

        // Counts rows of the conversation table through a raw cursor; since the inbox showed a row
        // before sign-out, a count of zero shows the cache was emptied.
        waitUntil { cache.query("SELECT COUNT(*) FROM conversation", null).use { it.moveToFirst(); it.getInt(0) } == 0 }
    }
}
