package com.norrino.consumer.mypros.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Projects

/** H1: the pros of my requests are listed on My Pros. */
@RunWith(DeviceRunner::class)
class MyProsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun listsMyPros() {
        signInDefaultConsumer()
        Projects.addLead(server.store, ProjectsSeed.request(server, 61240), 5101, "QUOTE_REQUESTED", null)
        val screen = Robolectric.buildActivity(MyProsActivity::class.java, MyProsActivity.createIntent(app)).setup().get()
        await { true.takeIf { "Northside Handyman Co" in shownTexts(screen.window.decorView) } }
    }
}
