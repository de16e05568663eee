package com.norrino.consumer.projectsredesignpros.view

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** B17: the pros matched to a project, one of them opened on its profile. */
@RunWith(DeviceRunner::class)
class ProjectMatchedProsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun opensAMatchedProsProfile() {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 40226)
        val activity = Robolectric.buildActivity(ProjectMatchedProsActivity::class.java, ProjectMatchedProsActivity.newIntent(srOid, app)).setup().get()
        await { activity.findViewById<RecyclerView>(R.id.rv_quotes)?.getChildAt(0) }.performClick()
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == FullProProfileActivity::class.java.name } }
    }
}
