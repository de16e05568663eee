/*
 * Tests saved addresses three ways against the stub backend: through the AddressManager singleton
 * with an observer, through the Retrofit address webservice directly, and through
 * ConsumerAddressProvider. Manager tests register a Seen observer before calling, then wait until
 * a success list or a failure is recorded. They check the result both in the callback's list and
 * in the store's addresses collection. signInDefaultConsumer or signOut sets the session before
 * each manager call.
 */
package com.norrino.consumer.address.manager

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.contentproviders.ConsumerAddressProvider
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.ConsumerAddressList
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.signOut
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import stubs.backend.str

/** Saved addresses through the AddressManager singleton, as settings and the profile screens use it. */
@RunWith(DeviceRunner::class)
class AddressManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Records the list from the last create or delete callback. All three failure callbacks share
     * one field, so a waiter can rethrow whichever failure fires.
     */
    private class Seen : AddressManagerObserverAdapter() {
        var created: List<ConsumerAddress>? = null
        var deleted: List<ConsumerAddress>? = null
        var failed: RuntimeException? = null
        override fun onNewAddressCreated(newAddressList: List<ConsumerAddress>, createdAddress: ConsumerAddress) { created = newAddressList }
        override fun onAddressDeleted(newAddressList: List<ConsumerAddress>, deletedAddress: ConsumerAddress) { deleted = newAddressList }
        override fun onAddressDeletionFailed(exception: RuntimeException) { failed = exception }
        override fun onAddressListFetchFailed(exception: RuntimeException) { failed = exception }
        override fun onNewAddressCreationFailed(exception: RuntimeException) { failed = exception }
    }

    @Test
    fun newAddressIsSavedAndListed() {
        signInDefaultConsumer()
        // Registered before the save starts, so a callback that arrives quickly is not missed.
        val seen = Seen().also { AddressManager.getInstance().registerObserver(it) }
        AddressManager.getInstance().saveNewAddressInBackground(ConsumerAddress().apply {
            consumerID = 10001; addr1 = "7 Oak Lane"; city = "Indianapolis"; zip = "46204"
        })
        // The lambda yields null while neither callback has fired, and throws the recorded
        // exception if a failure came first. The test then stops with the real cause instead of
        // waiting.
        val list = await { seen.created ?: seen.failed?.let { throw it } }
        assertTrue(list.any { it.addr1 == "7 Oak Lane" })
        // Checks the backend store too, so a list updated only on the device would not pass.
        assertTrue(server.store.all("addresses").any { it.str("addr1") == "7 Oak Lane" && it.str("zip") == "46204" })
    }

    /** A saved address deleted (its answer read as the plain body it is) leaves the list and the backend. */
    @Test
    fun savedAddressIsDeleted() {
        signInDefaultConsumer()
        val seen = Seen().also { AddressManager.getInstance().registerObserver(it) }
        AddressManager.getInstance().saveNewAddressInBackground(ConsumerAddress().apply {
            consumerID = 10001; addr1 = "9 Elm Court"; city = "Indianapolis"; zip = "46204"
        })
        // single fails if the created list holds the new address zero times or more than once.
        val saved = await { seen.created ?: seen.failed?.let { throw it } }.single { it.addr1 == "9 Elm Court" }

        AddressManager.getInstance().deleteAddressInBackground(saved)
        val left = await { seen.deleted ?: seen.failed?.let { throw it } }
        assertTrue(left.none { it.addr1 == "9 Elm Court" })
        assertTrue(server.store.all("addresses").none { it.str("addr1") == "9 Elm Court" })
    }

    @Test
    fun signedOutUserCannotSaveAnAddress() {
        signOut()
        val seen = Seen().also { AddressManager.getInstance().registerObserver(it) }
        AddressManager.getInstance().saveNewAddressInBackground(ConsumerAddress().apply { addr1 = "7 Oak Lane"; zip = "46204" })
        // Any failure callback is enough here, whichever of the three fires.
        await { seen.failed }
        // The store's addresses collection must stay empty, so nothing was written for the
        // signed-out save.
        assertEquals(0, server.store.all("addresses").size)
    }

    /** The address list asked for with a callback arrives there, the consumer's saved address in it. */
    @Test
    fun addressListAskedWithACallbackArrives() {
        signInDefaultConsumer()
        // Carries the callback's outcome to the test thread. Result keeps a transport failure
        // apart from a successful answer with a null body.
        val answer = AtomicReference<Result<ConsumerAddressList?>>()
        // 10001 and "hash-10001" are the consumer id and hash that the other tests sign in with.
        ConsumerWebserviceFactory<AddressWebservice>().createRetrofit2AuthWebservice(app, AddressWebservice::class.java)
            .getConsumerAddressesAsync(10001, "hash-10001").enqueue(object : Callback<ConsumerAddressList> {
                override fun onResponse(call: Call<ConsumerAddressList>, response: Response<ConsumerAddressList>) { answer.set(Result.success(response.body())) }
                override fun onFailure(call: Call<ConsumerAddressList>, t: Throwable) { answer.set(Result.failure(t)) }
            })
        // getOrThrow rethrows a transport failure, and !! fails the test on a null body.
        val list = await { answer.get() }.getOrThrow()!!
        assertTrue(list.consumerAddressList.any { it.addr1 == "12 Elm Street" })
    }

    /** An address link whose consumer is no number is refused as unknown, as the provider's delete and update refuse it. */
    @Test
    fun addressLinkWithoutAConsumerNumberIsRefused() {
        // The consumer segment is "abc", which is not a number.
        val link = Uri.parse("content://${ConsumerAddressProvider.AUTHORITY}/consumer/abc/addresses")
        assertThrows(IllegalArgumentException::class.java) { app.contentResolver.query(link, null, null, null, null) }
    }

    /** The link an address insert answers with reads that address back. */
    @Test
    fun insertedAddressIsReadBackThroughTheLinkItGives() {
        // insert returns the link to the new row, and !! fails the test if the provider returns
        // none.
        val link = app.contentResolver.insert(ConsumerAddressProvider.buildUri(10001),
            ContentValues().apply { put(ConsumerAddressProvider.ADDR1, "3 Pine Road"); put(ConsumerAddressProvider.ZIP, "46204") })!!
        // use closes the cursor even when an assertion inside fails.
        app.contentResolver.query(link, ConsumerAddressProvider.DEFAULT_PROJECTION, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("3 Pine Road", it.getString(it.getColumnIndexOrThrow(ConsumerAddressProvider.ADDR1)))
        }
    }
}
