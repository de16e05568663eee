package com.norrino.consumer.submitpath

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

/**
 * Taps [view] as a finger does on [at] (the view itself, or one it holds): scrolled into view, [at] must have room on its
 * screen and no other shown view drawn over its middle. A SpinnerButton takes its taps on its inner button.
 */
@JvmOverloads
fun tap(view: View, at: View = view): Boolean {
    val target = if (view is SpinnerButton) view.buttonView else view
    val finger = if (at === view) target else at
    fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
    check(finger.isShown) { "${name(finger)} is not shown" }
    finger.requestRectangleOnScreen(Rect(0, 0, finger.width, finger.height), true)
    val shown = Rect()
    check(finger.getGlobalVisibleRect(shown) && shown.left >= 0 && shown.right <= finger.rootView.width) { "${name(finger)} has no room on the screen" }
    // The views drawn after it (later siblings, higher Z), over its middle, that draw something or take taps.
    fun drawn(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g ->
        (0 until g.childCount).map(g::getChildAt).sortedBy { it.z }.asSequence().filter { it.visibility == View.VISIBLE && it.alpha > 0f }.flatMap(::drawn) } ?: emptySequence())
    val over = drawn(finger.rootView).dropWhile { it !== finger }.drop(1).filter { v -> generateSequence(v) { it.parent as? View }.none { it === finger || it === target } }
        .firstOrNull { v -> Rect().let { v.getGlobalVisibleRect(it) && it.contains(shown.centerX(), shown.centerY()) } &&
            (v.isClickable || v.background.let { it != null && (it as? ColorDrawable)?.alpha != 0 } || (v as? ImageView)?.drawable != null || !(v as? TextView)?.text.isNullOrEmpty()) }
    check(over == null) { "${name(over!!)} is drawn over ${name(finger)}" }
    return target.performClick()
}
