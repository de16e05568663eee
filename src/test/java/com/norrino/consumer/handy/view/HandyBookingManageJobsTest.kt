package com.norrino.consumer.handy.view

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.components.inputtext.InputTextFieldComponent
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import stubs.backend.Projects

/** B2: notes for the pro saved with the booking; B3: a photo from the gallery added to it; B14: a plan paused until another day. */
@RunWith(DeviceRunner::class)
class HandyBookingManageJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun bookedVisit(): HandyBookingDetailsViewObject {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        return HandyBookingDetailsViewObject(Gson().fromJson(server.store.get("bookings", srOid), HandyBookingDetailsDTO::class.java),
            Gson().fromJson(Projects.request(server.store, srOid.toString()), ServiceRequest::class.java),
            Gson().fromJson(server.store.ref("consumer"), Consumer::class.java))
    }

    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    @Test
    fun savesNotesForThePro() {
        val booking = bookedVisit().apply {
            bookingSurveyResponses = Gson().fromJson("""{"responses":[{"question":{"id":7,"label":"Anything the pro should know?","subtype":"textarea"},
                "response":{"item_id":7,"response_type":"text","text":""}}],"booking_id":"$bookingNumber","recurring":false}""", BookingSurveyResponsesDto::class.java)
        }
        val activity = Robolectric.buildActivity(HandyProjectQuestionsActivity::class.java,
            HandyProjectQuestionsActivity.newIntent(app, booking, false, false)).setup().get()
        val field = await { activity.findViewById<InputTextFieldComponent>(R.id.free_response_question_comment) }
        field.inputEditText().setText("Gate code 1234")
        activity.findViewById<SpinnerButton>(R.id.handy_project_questions_save_btn).buttonView.performClick()
        await { true.takeIf { activity.isFinishing } }
        assert("Gate code 1234" in server.store.get("surveys", "10001:${booking.bookingNumber}").toString())
    }

    @Test
    fun addsAPhotoFromTheGallery() {
        val booking = bookedVisit().apply {
            bookingSurveyResponses = Gson().fromJson("""{"responses":[{"question":{"id":9,"label":"Photos","subtype":"photo"},
                "response":{"item_id":9,"photo_ids":[]}}],"booking_id":"$bookingNumber","recurring":false}""", BookingSurveyResponsesDto::class.java)
        }
        val activity = Robolectric.buildActivity(HandyBookingPhotosActivity::class.java,
            HandyBookingPhotosActivity.newIntent(app, booking, false)).setup().get()
        await { activity.findViewById<RecyclerView>(R.id.handy_booking_photos_rv).getChildAt(0) }.performClick()
        val gallery = activity.findViewById<View>(R.id.handy_booking_photos_select_gallery)
        waitUntil(Duration.ofMillis(300)) { gallery.hasOnClickListeners() }
        gallery.performClick()
        val photo = File(activity.cacheDir, "gate.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pick = await(Duration.ofMillis(300)) { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val uploaded = await { server.store.all("photos").firstOrNull() }
        // Save is enabled again once the app has the upload's answer (a user can't tap it before).
        await { activity.findViewById<SpinnerButton>(R.id.handy_booking_photos_save_btn).buttonView.takeIf { it.isEnabled } }.performClick()
        await { true.takeIf { activity.isFinishing } }
        assert(uploaded.get("photoId").asString in server.store.get("surveys", "10001:${booking.bookingNumber}").toString())
    }

    @Test
    fun pausesThePlan() {
        val booking = bookedVisit()
        val before = server.store.get("bookings", booking.srOid).toString()
        val activity = Robolectric.buildActivity(HandyBookingPausePlanActivity::class.java,
            HandyBookingPausePlanActivity.newIntent(app, booking)).setup().get()
        await { find(activity.window.decorView) { it is TextView && it.text.startsWith("11:00") } }.performClick()
        // The page's one date bar shows the day whose times it offers (no empty date bar above it).
        assertNull(find(activity.window.decorView) { it.id == R.id.tv_date && it.isShown && (it as TextView).text.isBlank() })
        activity.findViewById<SpinnerButton>(R.id.pause_plan_button).buttonView.performClick()
        await { true.takeIf { activity.isFinishing } }
        assertNotEquals(before, server.store.get("bookings", booking.srOid).toString())
    }
}
