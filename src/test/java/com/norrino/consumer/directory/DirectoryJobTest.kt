package com.norrino.consumer.directory

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A9: the directory lists the pros of a category near the ZIP the category list passes; a pro opens its profile. */
@RunWith(DeviceRunner::class)
class DirectoryJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun categoryAndZipListProsThatOpenTheirProfile() {
        val plumbing = Category().apply { categoryOid = -15271L; name = "Plumbing" }
        val screen = Robolectric.buildActivity(DirectoryListActivity::class.java,
            DirectoryListActivity.createIntent(app, plumbing, ConsumerAddress().apply { zip = "46280" })).setup().get()

        await { screen.window.decorView.findText("Northside Handyman Co") }
        assertEquals(null, screen.window.decorView.findText("Bright Spark Electric"))
        screen.window.decorView.clickText("Northside Handyman Co")

        assertEquals(FullProProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
