/*
 * Creates a shell service request through the manager from ManagerFactory, using a filled
 * NewProject, a state code and a source string. It then looks up what the backend replacement
 * stored, checking the task and that the stored consumer carries the project's email.
 */
package com.norrino.consumer.servicerequest.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.long
import stubs.backend.str

/** A shell service request through ServiceRequestSubmitManager, as the promo-code path creates it. */
@RunWith(DeviceRunner::class)
class ServiceRequestSubmitManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun shellRequestIsCreatedForTheProjectsContact() {
        val project = NewProject().apply {
            taskID = 39794; postalCode = "46280"; email = "sam.fox@example.com"; firstName = "Sam"; lastName = "Fox"; phoneNumber = "3175550111"
        }
        // blockingFirst waits for the first value the manager's stream emits.
        val response = ManagerFactory.getInstance().serviceRequestSubmitManager.createShellSR(project, "IN", "promo").blockingFirst()
        // The request is looked up by the serviceOId the manager returned; the !! fails the test
        // if the backend kept no such request.
        val kept = server.store.get("serviceRequests", response.serviceRequest.serviceOId)!!
        assertEquals(39794L, kept.long("taskOId"))
        // Ties the request to its contact: it finds the consumer whose entityId equals the
        // request's consumerID and checks that consumer's email.
        assertEquals("sam.fox@example.com", server.store.all("consumers").first { it.long("entityId") == kept.long("consumerID") }.str("email"))
    }
}
