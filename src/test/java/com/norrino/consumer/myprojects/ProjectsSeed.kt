package com.norrino.consumer.myprojects

import stubs.backend.BackendServer
import stubs.backend.Booking
import stubs.backend.Projects
import stubs.backend.Req
import stubs.backend.long

/** The job tests' data: requests and bookings of the data file's consumer, made through the backend's own handlers. */
object ProjectsSeed {
    private fun post(path: String, params: Map<String, String>, body: String) =
        Req("POST", path, params, emptyMap(), body.toByteArray(), emptyMap(), "http://localhost")

    /** A submitted request of consumer 10001 for [taskOid] (matched to the data file's pros); its srOid. */
    fun request(server: BackendServer, taskOid: Long): Long {
        val body = """{"specificRequestDto":{"taskOid":$taskOid,"comment":"Please call first","consumer":{"email":"pat.lee@example.com",""" +
            """"firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN"}}}"""
        Projects.createRequest(post("/resource/consandroid/sr-creation", emptyMap(), body), server.store)
        return Projects.requestsOf(server.store, 10001).last().long("serviceOId")!!
    }

    /** Books [srOid] for tomorrow at 10:00, repeating at [frequency] (as the app posts it); the booking's external id. */
    fun book(server: BackendServer, srOid: Long, frequency: String = "one_time"): String {
        val start = java.time.LocalDate.now().plusDays(1).toString() + "T10:00:00Z"
        Booking.createBooking(post("/x", mapOf("srOid" to srOid.toString()), """{"booking":{"date_start":"$start","frequency":"$frequency"},"address":{}}"""), server.store)
        return server.store.get("bookings", srOid)!!.get("externalId").asString
    }
}
