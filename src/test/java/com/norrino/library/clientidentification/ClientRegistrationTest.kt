/*
 * Runs under DeviceRunner against its shared backend stub. It compares the client id and token the
 * repository saved in its shared preferences with the clients the backend holds. It also checks
 * that once the token is dropped and the backend forgets the client, getClientInfo ends with a new
 * id as the only registered client.
 */
package com.norrino.library.clientidentification

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.str

/** The app's first API call registers it as a client and keeps the token; a client the gateway forgot registers anew. */
@RunWith(DeviceRunner::class)
class ClientRegistrationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend
    private val prefs = ClientIdentificationRepositoryImpl.getSharedPreferences(app)

    @After
    fun stop() = server.stop()

    /**
     * Client ids currently in the backend's clients store.
     */
    private fun registered() = server.store.all("clients").map { it.str("clientId") }

    @Test
    fun firstCallRegistersTheClient() {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        // Waits until the consumer load, whose API call brings about registration, has produced a
        // cached consumer.
        await { ConsumerManager.getInstance().cachedConsumer }

        assertEquals(listOf(prefs.getString("CLIENT_ID_KEY", null)), registered())
        // With everything from its last dash cut off, the saved token reads token- followed by the
        // registered client id.
        assertEquals("token-${registered()[0]}", prefs.getString("CLIENT_TOKEN_KEY", null)!!.substringBeforeLast('-'))
    }

    @Test
    fun forgottenClientRegistersAnew() {
        val repository = ClientIdentificationRepositoryFactory.getInstance()
        val first = repository.getClientInfo().clientId
        assertEquals(listOf(first), registered())
        // Dropping the local token and deleting the client on the backend leaves getClientInfo no
        // usable identity.
        repository.invalidateToken()
        server.store.remove("clients", first!!)

        val second = repository.getClientInfo()
        assertNotEquals(first, second.clientId)
        assertEquals(listOf(second.clientId), registered())
        // The newly issued token replaces the saved one.
        assertEquals(second.clientToken!!.apiToken, prefs.getString("CLIENT_TOKEN_KEY", null))
    }
}
