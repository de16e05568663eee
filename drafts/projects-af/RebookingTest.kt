package com.norrino.consumer.rebooking.view

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.rebooking.manager.RebookingManager
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendServer
import stubs.backend.Projects
import stubs.backend.long

/** F1: rebooking a favourite pro for the task of the last project with them: a time is picked and a request with that pro is made. */
@RunWith(DeviceRunner::class)
class RebookingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun booksTheLastTaskWithTheFavouritePro() {
        ProjectsSeed.signIn(server)
        ProjectsSeed.request(server, -15228)
        val pro = Gson().fromJson(server.store.ref("pros").asJsonArray[0], FavoritePro::class.java).apply { spId = 5101; spudId = 5101 }
        RebookingManager.getInstance().startNewProject()
        val info = RebookingManager.getInstance().rebookingInfo.apply { selectedPro = pro }
        RebookingManager.getInstance().fetchRebookingInfoFromServerInBackground(pro.spId)
        assertTrue(ProjectsSeed.waitFor { info.selectedTask != null })
        assertEquals(-15228, info.selectedTask.taskOid)

        val activity = Robolectric.buildActivity(RebookingActivity::class.java, RebookingActivity.createIntent(app)).setup().get()
        val times = activity.findViewById<ViewGroup>(R.id.time_picker_scroll_content)
        assertTrue(ProjectsSeed.waitFor { times.childCount > 0 })
        times.getChildAt(0).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ProjectsSeed.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(RebookingAppointmentConfirmationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val rebooked = Projects.requestsOf(server.store, 10001).last()
        assertEquals(-15228L, rebooked.long("taskOId"))
        assertTrue(server.store.all("appointments").any { it.long("srOid") == rebooked.long("serviceOId") && it.long("spId") == 5101L })
    }
}
