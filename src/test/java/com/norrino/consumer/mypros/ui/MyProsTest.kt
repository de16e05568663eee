package com.norrino.consumer.mypros.ui

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.idleUntil
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.signInTestConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.obj

/** H1: the pros of the consumer's projects are listed; "See profile" in a pro's sheet opens its full profile. */
@RunWith(DeviceRunner::class)
class MyProsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun listsMyProsAndOpensAProsProfile() {
        signInTestConsumer()
        server.store.put("serviceRequests", 7001, obj("serviceOId" to 7001, "consumerID" to 10001, "taskOId" to 40226,
            "taskDescription" to "Handyman Services", "conZip" to "46280"))
        server.store.put("leads", 7002, obj("leadId" to 7002, "spId" to 5101, "srOid" to 7001))
        val screen = Robolectric.buildActivity(MyProsActivity::class.java, MyProsActivity.createIntent(app)).setup().get()
        val root = screen.window.decorView
        assertTrue(idleUntil { root.withText("Northside Handyman Co") != null })

        screen.findViewById<RecyclerView>(R.id.mypros_list).getChildAt(0).performClick()
        val seeProfile = app.getString(R.string.my_pros_sheet_see_profile)
        val sheet = { screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull { it.view?.withText(seeProfile) != null } }
        assertTrue(idleUntil { sheet() != null })
        sheet()!!.view!!.withText(seeProfile)!!.performClick()

        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FullProProfileActivity::class.java.name, next.component!!.className)
        assertEquals(5101L, next.getLongExtra(FullProProfileActivity.PRO_ID_PARAM, 0))
    }
}
