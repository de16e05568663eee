package com.norrino.consumer.myprojects

import android.os.Looper
import com.google.gson.Gson
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Booking
import stubs.backend.Projects
import stubs.backend.Req
import stubs.backend.long

/** The job tests' start: the data file's consumer signed in (on a worker thread, as a sign-in screen does), and projects made through the backend's own routes. */
object ProjectsSeed {
    fun signIn(server: BackendServer) {
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= android.util.Log.WARN) println("log: $message ${t?.stackTraceToString() ?: ""}")
            }
        })
        kotlin.concurrent.thread {
            ConsumerManager.getInstance().consumerAuthenticated(Gson().fromJson(server.store.ref("consumer"), Consumer::class.java), AuthenticationType.PASSWORD)
            // As ConsumerLoaderActivity does after a sign-in.
            ManagerFactory.getInstance().authenticationRepository.consumer = ConsumerManager.getInstance().cachedConsumer
        }.join()
    }

    private fun post(path: String, params: Map<String, String>, body: String) =
        Req("POST", path, params, emptyMap(), body.toByteArray(), emptyMap(), "http://localhost")

    /** A submitted request of the signed-in consumer for [taskOid] (matched to the data file's pros); its srOid. */
    fun request(server: BackendServer, taskOid: Long): Long {
        val body = """{"specificRequestDto":{"taskOid":$taskOid,"comment":"Please call first","consumer":{"email":"pat.lee@example.com",""" +
            """"firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN"}}}"""
        Projects.createRequest(post("/resource/consandroid/sr-creation", emptyMap(), body), server.store)
        return Projects.requestsOf(server.store, 10001).last().long("serviceOId")!!
    }

    /** Books [srOid] for tomorrow at 10:00; the booking's external id. */
    fun book(server: BackendServer, srOid: Long): String {
        val start = java.time.LocalDate.now().plusDays(1).toString() + "T10:00:00Z"
        Booking.createBooking(post("/x", mapOf("srOid" to srOid.toString()), """{"booking":{"date_start":"$start"},"address":{}}"""), server.store)
        return server.store.get("bookings", srOid)!!.get("externalId").asString
    }

    /** The texts shown under [view]. */
    fun texts(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds (work on other threads included), for up to 10 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }
}
