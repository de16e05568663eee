package com.norrino.consumer.servicerequest.manager

import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The consumer's service requests come from the server and are kept; an unforced load answers from what is kept, a forced one asks again and replaces it. */
@RunWith(DeviceRunner::class)
class ServiceRequestResultsManagerTest {
    private val server = DeviceRunner.Device.backend

    @Test
    fun requestListIsKeptUntilAForcedLoad() {
        signInDefaultConsumer()
        val manager = ManagerFactory.getInstance().serviceRequestResultsManager
        fun listed(force: Boolean) = manager.getServiceRequestsFromServer(force).blockingGet().serviceRequests.map { it.serviceOId }
        val srOid = newRequest(server, 39794).serviceOId
        assertTrue(srOid in listed(true))

        server.store.remove("serviceRequests", srOid)
        assertTrue(srOid in listed(false))
        assertFalse(srOid in listed(true))
        assertFalse(srOid in manager.getAllServiceRequestsFromDb().blockingGet().map { it.serviceOId })
    }
}
