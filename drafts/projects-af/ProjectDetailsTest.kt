package com.norrino.consumer.projectdetails.ui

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

/** D1: a marketplace project's details list the pros it was matched to. */
@RunWith(DeviceRunner::class)
class ProjectDetailsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun listsMatchedPros() {
        ProjectsSeed.signIn(server)
        val srOid = ProjectsSeed.request(server, 40226)
        val activity = Robolectric.buildActivity(ProjectDetailsActivity::class.java, ProjectDetailsActivity.newIntent(app,
            ProjectDetailsDeepLink.Builder().srOid(srOid).isMarketplace(true).buildDeepLink())).setup().get()
        val shown = ProjectsSeed.waitFor { ProjectsSeed.texts(activity.window.decorView).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric")) }
        println(ProjectsSeed.texts(activity.window.decorView) + activity.viewModel.commonUiState.value)
        assertTrue(shown)
    }
}
