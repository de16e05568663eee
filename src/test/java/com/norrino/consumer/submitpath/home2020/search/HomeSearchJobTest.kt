package com.norrino.consumer.submitpath.home2020.search

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** A6: the legacy keyword search lists the matching tasks; choosing one starts its project. */
@RunWith(DeviceRunner::class)
class HomeSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun shown(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun typedKeywordListsTaskThatStartsItsProject() {
        val screen = Robolectric.buildActivity(HomeSearchActivity2020::class.java, HomeSearchActivity2020.createIntent(app)).setup().get()
        screen.findViewById<SearchView>(R.id.home_search_view).setQuery("faucet", false)

        val row = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown(screen.findViewById(R.id.search_results_list), "Get matched with pros for fix a leaking faucet.") }
        (row.parent as View).performClick()

        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(40160L, NewProjectManager.getInstance().project.categoryChild.oid)
    }
}
