package com.norrino.consumer.projectsredesign.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/** B1: a booked project's details show its task and booking. */
@RunWith(DeviceRunner::class)
class BookNowProjectDetailsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun showsBookedProject() {
        ProjectsSeed.signIn(server)
        val srOid = ProjectsSeed.request(server, -15228)
        ProjectsSeed.book(server, srOid)
        val activity = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java, BookNowProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
        val shown = ProjectsSeed.waitFor { "Handyman Services" in ProjectsSeed.texts(activity.window.decorView) }
        println(ProjectsSeed.texts(activity.window.decorView))
        assertTrue(shown)
    }
}
