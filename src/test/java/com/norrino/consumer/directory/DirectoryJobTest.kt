package com.norrino.consumer.directory

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A9: pick a category in the directory with a known zip, see the pros near it, open one's profile. */
@RunWith(DeviceRunner::class)
class DirectoryJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun categoryWithZipListsProsAndOpensProfile() {
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        val categories = Robolectric.buildActivity(DirectoryCategoryListActivity::class.java, DirectoryCategoryListActivity.createIntent(app)).setup().get()
        assertTrue(waitUntil { categories.window.decorView.findText("Additions & Remodels") != null })
        categories.window.decorView.clickText("Additions & Remodels")

        val results = shadowOf(app).nextStartedActivity
        assertEquals(DirectoryListActivity::class.java.name, results.component!!.className)
        val root = Robolectric.buildActivity(DirectoryListActivity::class.java, results).setup().get().window.decorView
        assertTrue(waitUntil { root.findText("Keystone Remodeling") != null })

        root.clickText("Keystone Remodeling")
        assertEquals(FullProProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
