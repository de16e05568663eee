package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.shownTexts
import com.norrino.consumer.waitUntil
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.testsettings.UIAutomatorTestSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README, "Start the app"): the backend replacement on this machine, the app's own test settings
 * pointed at it, the launcher started through the Application; prints the texts of the screen it lands on and the
 * path of a screenshot of it.
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun launcherLandsOnHomeTab() {
        val screen = launch().get()
        println("Landed on ${screen.javaClass.name}")
        shownTexts(screen.window.decorView).forEach { println("  text: $it") }
        println("Screenshot: ${screenshot(screen)}")

        assertEquals(BottomNavActivity::class.java, screen.javaClass)
        assertEquals(BottomNavigationView2020.State.HOME, screen.findViewById<BottomNavigationView2020>(R.id.bottom_nav).getSelectedState())
        // The Home feed shows its categories, and the start opened its session on the backend replacement.
        assertTrue("Painting" in shownTexts(screen.window.decorView))
        // Each category tile's name reads whole: all its lines have room in the tile.
        screen.findViewById<ViewGroup>(R.id.category_list).children.map { it.findViewById<TextView>(R.id.category_name) }
            .forEach { assertTrue("${it.text} is cut", it.layout.height <= it.height - it.totalPaddingTop - it.totalPaddingBottom) }
        // The feed's search field is open with its prompt (a closed SearchView shows only its icon).
        assertTrue(screen.findViewById<View>(R.id.search_section).findViewById<SearchView>(R.id.search_view).findViewById<TextView>(R.id.search_src_text).let { it.isShown && !it.hint.isNullOrBlank() })
        assertEquals(1, server.store.all("sessions").size)
    }

    @Test
    fun categoryLinkOpensItsScreen() {
        val link = Uri.parse("https://consumer.example/category/handyman.services.-15273.html")
        val screen = launch(Intent(Intent.ACTION_VIEW, link)).get()

        assertEquals(DeepLinkCategoryActivity::class.java, screen.javaClass)
        waitUntil { screen.findViewById<TextView>(R.id.categoryHeader).text.isNotEmpty() }
        assertEquals("Handyman", screen.findViewById<TextView>(R.id.categoryHeader).text.toString())
    }

    @Test
    fun launcherRoutesAfterUiAutomationScreen() {
        // An automated test sets the host by intent first (the process's first start), then starts the launcher.
        val settings = Intent(app, UIAutomatorTestSettings::class.java).putExtra("hostName", server.host).putExtra("usingHTTPS", false)
        Robolectric.buildActivity(UIAutomatorTestSettings::class.java, settings).setup().pause().stop().destroy()
        val screen = launch().get()
        println("Screenshot: ${screenshot(screen, "SecondStart")}")

        assertEquals(BottomNavActivity::class.java, screen.javaClass)
        assertEquals(BottomNavigationView2020.State.HOME, screen.findViewById<BottomNavigationView2020>(R.id.bottom_nav).getSelectedState())
    }
}
