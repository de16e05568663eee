package com.norrino.consumer.splashscreen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.shownTexts
import com.norrino.consumer.waitUntil
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        val screen = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get()
        println("Landed on ${screen.javaClass.name}")
        shownTexts(screen.window.decorView).forEach { println("  text: $it") }
        println("Screenshot: ${screenshot(screen)}")

        assertEquals(BottomNavActivity::class.java, screen.javaClass)
        assertEquals(BottomNavigationView2020.State.HOME, screen.findViewById<BottomNavigationView2020>(R.id.bottom_nav).getSelectedState())
        // The Home feed shows its categories, and the start opened its session on the backend replacement.
        assertTrue("Painting" in shownTexts(screen.window.decorView))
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
}

/** Starts the launcher with [intent], then [follow]s the activities it starts. */
fun launch(intent: Intent): ActivityController<out Activity> {
    val app: Application = ApplicationProvider.getApplicationContext()
    return follow(Robolectric.buildActivity(Home::class.java, intent.setClass(app, Home::class.java)).setup())
}

/**
 * Follows each activity started from [from], running the main looper, until one has been shown for 3 s with no other
 * started (or 20 s have passed).
 */
fun follow(from: ActivityController<out Activity>): ActivityController<out Activity> {
    val app: Application = ApplicationProvider.getApplicationContext()
    var screen = from
    val deadline = System.currentTimeMillis() + 20_000
    var shownSince: Long? = null
    while (System.currentTimeMillis() < deadline && (shownSince == null || System.currentTimeMillis() - shownSince < 3_000)) {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        if (next == null) { Thread.sleep(50); continue }
        println("Started: $next")
        if (next.component == null) continue
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        screen = Robolectric.buildActivity(type, next).setup()
        shownSince = System.currentTimeMillis()
    }
    return screen
}

/** A PNG of [screen] as Robolectric's native graphics draw it (target/start/<screen>.png); its path. */
fun screenshot(screen: Activity): String {
    val root = screen.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/start/${screen.javaClass.simpleName}.png").absoluteFile
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.path
}
