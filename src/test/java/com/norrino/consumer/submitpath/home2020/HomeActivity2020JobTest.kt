package com.norrino.consumer.submitpath.home2020

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.home2020.search.HomeSearchActivity2020
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A5: the legacy home screen shows its sections; its search box opens the keyword search. */
@RunWith(DeviceRunner::class)
class HomeActivity2020JobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun searchSectionOpensKeywordSearch() {
        val screen = Robolectric.buildActivity(HomeActivity2020::class.java, HomeActivity2020.createIntent(app)).setup().get()
        await { screen.findViewById<View>(R.id.search_click_interceptor)?.takeIf { it.isShown } }.performClick()
        assertEquals(HomeSearchActivity2020::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
