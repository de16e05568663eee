package com.norrino.consumer.submitpath

import android.view.View
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.SpinnerButton
import stubs.backend.BackendServer
import stubs.backend.Projects
import stubs.backend.Req
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A request for [taskOid] kept by the backend, read back through the app's results logic (with its pros). */
fun newRequest(server: BackendServer, taskOid: Long): ServiceRequest {
    val body = """{"specificRequestDto":{"taskOid":$taskOid,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
        "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
    val sr = Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
    val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong
    check(sr.status == 200)
    // Off the main thread, as the app reads it (the request is kept in the database).
    return Executors.newSingleThreadExecutor().submit(Callable {
        ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
}

/** Taps [view] as a finger does: a SpinnerButton takes its taps on its inner button. */
fun tap(view: View) = (if (view is SpinnerButton) view.buttonView else view).performClick()
