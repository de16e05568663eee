package com.norrino.consumer.myprojects.view.v3

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A1: the signed-in consumer's projects tab lists their projects; a tap opens the project's details. */
@RunWith(DeviceRunner::class)
class MyProjectsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun card(list: RecyclerView, text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { v -> v.findViewById<TextView>(R.id.myProjectsServiceName)?.text?.toString() == text }

    @Test
    fun listsProjectsAndOpensOne() {
        ProjectsSeed.signIn(server)
        ProjectsSeed.book(server, ProjectsSeed.request(server, -15228))
        val market = ProjectsSeed.request(server, 40226)
        val activity = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.projects_list_view)
        val listed = ProjectsSeed.waitFor { card(list, "Handyman Services") != null && card(list, "Minor Electrical") != null }
        println(ProjectsSeed.texts(activity.window.decorView))
        assertTrue(listed)

        card(list, "Handyman Services")!!.performClick()
        ProjectsSeed.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(BookNowProjectDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        card(list, "Minor Electrical")!!.performClick()
        ProjectsSeed.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val details = shadowOf(app).nextStartedActivity
        assertEquals(ProjectDetailsActivity::class.java.name, details.component!!.className)
    }
}
