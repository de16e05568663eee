/*
 * Calls RequestQuoteManager.requestQuoteForIb directly against the stubbed backend. Each test
 * first makes a shell service request through the submit manager. Signed in, the call adds a lead
 * for that request and pro and marks the pro as contacted. Signed out, it fails and adds no lead.
 */
package com.norrino.consumer.requestquote.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.signOut
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.long

/** A quote request to a pro for my request through RequestQuoteManager, as the pro screens send it. */
@RunWith(DeviceRunner::class)
class RequestQuoteManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Creates a shell request for the task and postal code with contact details, blocks for its
     * first emission and returns its ServiceRequest.
     */
    private fun request(): ServiceRequest = ManagerFactory.getInstance().serviceRequestSubmitManager.createShellSR(NewProject().apply {
        taskID = 39794; postalCode = "46280"; email = "pat.lee@example.com"; firstName = "Pat"; lastName = "Lee"; phoneNumber = "3175550100"
    }, "IN", "").blockingFirst().serviceRequest

    @Test
    fun quoteRequestMakesALeadAndMarksTheProContacted() {
        signInDefaultConsumer()
        val sr = request()
        val pro = ServiceProvider().apply { id = 5101 }
        // blockingGet waits on this thread until the quote request has finished.
        ManagerFactory.getInstance().requestQuoteManager.requestQuoteForIb(sr, pro).blockingGet()
        assertTrue(server.store.all("leads").any { it.long("srOid") == sr.id && it.long("spId") == 5101L })
        // The manager marks the very ServiceProvider object that was passed in.
        assertTrue(pro.isContacted)
    }

    @Test
    fun signedOutQuoteRequestFailsWithoutALead() {
        signOut()
        val sr = request()
        // runCatching keeps the failure thrown by blockingGet as a Result to inspect.
        val error = runCatching { ManagerFactory.getInstance().requestQuoteManager.requestQuoteForIb(sr, ServiceProvider().apply { id = 5101 }).blockingGet() }
        // The message is read from the cause first, then from the exception itself, since
        // blockingGet wraps checked exceptions in a RuntimeException.
        assertEquals("Not logged in", error.exceptionOrNull()?.cause?.message ?: error.exceptionOrNull()?.message)
        // No lead at all is stored.
        assertEquals(0, server.store.all("leads").size)
    }
}
