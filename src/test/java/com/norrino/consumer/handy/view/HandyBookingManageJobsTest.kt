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
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.splashscreen.openProject
import com.norrino.consumer.submitpath.tap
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

/** Notes for the pro saved with the booking; a photo from the gallery added to it; a plan paused until another day. */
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

    /** A booked visit's details as a user opens them: the launcher, the Projects tab, the project's card. */
    private fun bookedVisitDetails(): Activity {
        signInDefaultConsumer()
        ProjectsSeed.book(server, ProjectsSeed.request(server, 61240))
        return openProject("Interior House Cleaning")
    }

    @Test
    fun savesNotesForThePro() {
        val details = bookedVisitDetails()
        // Tapped once the details' "photos saved" toast (the survey comes in twice: cached, then fetched) has timed out.
        await(Duration.ofMillis(500)) { details.findViewById<View>(R.id.add_notes_button)?.takeIf { it.isShown }?.let { runCatching { tap(it) }.getOrNull() } }
        val activity = nextScreen() as HandyProjectQuestionsActivity
        // The page asks the data file's booking questions.
        await { true.takeIf { shownTexts(activity.window.decorView).containsAll(listOf("Anything the pro should know?", "Where can the pro park?")) } }
        val field = await { activity.findViewById<InputTextFieldComponent>(R.id.free_response_question_comment) }
        field.inputEditText().setText("Gate code 1234")
        activity.findViewById<SpinnerButton>(R.id.handy_project_questions_save_btn).buttonView.performClick()
        await { true.takeIf { activity.isFinishing } }
        val bookingId = server.store.all("bookings").single().get("bookingId").asString
        assert("Gate code 1234" in server.store.get("surveys", "10001:$bookingId").toString())
        // Opened again, the details show the notes sent with the question they answer.
        val again = openProject("Interior House Cleaning")
        runCatching { waitUntil { app.getString(R.string.project_details_addendum_header_partial) in shownTexts(again.window.decorView) } }
        println("Details with notes: ${shownTexts(again.window.decorView)}")
        assert(app.getString(R.string.project_details_addendum_header_partial) in shownTexts(again.window.decorView))
    }

    /** A photo from the gallery added from a booked visit's details ("Add photos"), to the data file's photo question. */
    @Test
    fun addsAPhotoFromTheGallery() {
        val details = bookedVisitDetails()
        // Tapped once the details' "photos saved" toast (the survey comes in twice: cached, then fetched) has timed out.
        await(Duration.ofMillis(500)) { details.findViewById<View>(R.id.add_photos_button)?.takeIf { it.isShown }?.let { runCatching { tap(it) }.getOrNull() } }
        val activity = nextScreen() as HandyBookingPhotosActivity
        val bookingId = server.store.all("bookings").single().get("bookingId").asString
        await { activity.findViewById<RecyclerView>(R.id.handy_booking_photos_rv).getChildAt(0) }.performClick()
        val gallery = activity.findViewById<View>(R.id.handy_booking_photos_select_gallery)
        waitUntil(Duration.ofMillis(300)) { gallery.hasOnClickListeners() }
        gallery.performClick()
        val photo = File(activity.cacheDir, "gate.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pick = await(Duration.ofMillis(300)) { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val uploaded = await { server.store.all("photos").firstOrNull() }
        // Save is enabled once the app has the upload's answer (the data file's photo question holds it).
        await { activity.findViewById<SpinnerButton>(R.id.handy_booking_photos_save_btn).buttonView.takeIf { it.isEnabled } }.performClick()
        await { true.takeIf { activity.isFinishing } }
        assert(uploaded.get("photoId").asString in server.store.get("surveys", "10001:$bookingId").toString())
    }

    /** Once a gallery photo is added, its row shows the photo only (no add button, no spinner) and the last row the add button only (no delete button). */
    @Test
    fun aPhotoRowShowsNeitherTheAddButtonNorTheSpinner() {
        val details = bookedVisitDetails()
        // Tapped once the details' "photos saved" toast (the survey comes in twice: cached, then fetched) has timed out.
        await(Duration.ofMillis(500)) { details.findViewById<View>(R.id.add_photos_button)?.takeIf { it.isShown }?.let { runCatching { tap(it) }.getOrNull() } }
        val activity = nextScreen() as HandyBookingPhotosActivity
        val list = activity.findViewById<RecyclerView>(R.id.handy_booking_photos_rv)
        await { list.getChildAt(0) }.performClick()
        val gallery = activity.findViewById<View>(R.id.handy_booking_photos_select_gallery)
        waitUntil(Duration.ofMillis(300)) { gallery.hasOnClickListeners() }
        gallery.performClick()
        val photo = File(activity.cacheDir, "gate.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pick = await(Duration.ofMillis(300)) { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        await { server.store.all("photos").firstOrNull() }
        // Save is enabled right after the upload's last redraw of the list (the photo, then the add cell).
        await { activity.findViewById<SpinnerButton>(R.id.handy_booking_photos_save_btn).buttonView.takeIf { it.isEnabled } }
        await(Duration.ofMillis(100)) { list.takeIf { !it.isLayoutRequested && it.childCount == 2 } }
        val photoRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        val addRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assert(photoRow.findViewById<View>(R.id.item_handy_booking_photo_iv).isShown)
        assert(!photoRow.findViewById<View>(R.id.item_handy_booking_photo_add_container).isShown)
        assert(!photoRow.findViewById<View>(R.id.item_handy_booking_photo_spinner).isShown)
        assert(addRow.findViewById<View>(R.id.item_handy_booking_photo_add_container).isShown)
        assert(!addRow.findViewById<View>(R.id.item_handy_booking_delete_btn).isShown)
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
