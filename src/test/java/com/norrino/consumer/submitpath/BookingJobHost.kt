package com.norrino.consumer.submitpath

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.SpinnerButton
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Projects
import stubs.backend.Req
import java.time.Duration
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Signs the data file's consumer in, as a finished sign-in does. */
fun signIn() = ManagerFactory.getInstance().authenticationRepository
    .login(AuthenticationEntity("hash-10001", 10001L, AuthenticationType.PASSWORD, Date()))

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

/** Runs the main looper (its clock 100 ms on each turn) until [done] holds (work on other threads included), or fails after 10 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(50)
    }
}

/** The texts of the shown TextViews under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps [view] as a finger does: a SpinnerButton takes its taps on its inner button. */
fun tap(view: View) = (if (view is SpinnerButton) view.buttonView else view).performClick()
