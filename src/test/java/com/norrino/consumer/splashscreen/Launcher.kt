package com.norrino.consumer.splashscreen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.submitpath.findText
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The intent a device's launcher starts the app with. */
fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

/**
 * Starts the launcher with [intent], then follows each activity it starts, running the main looper, until one has
 * been shown for 3 s with no other started (or 20 s have passed).
 */
fun launch(intent: Intent = launcherIntent()): ActivityController<out Activity> {
    val app: Application = ApplicationProvider.getApplicationContext()
    var screen: ActivityController<out Activity> = Robolectric.buildActivity(Home::class.java, intent.setClass(app, Home::class.java)).setup()
    val deadline = System.currentTimeMillis() + 20_000
    var shownSince: Long? = null
    while (System.currentTimeMillis() < deadline && (shownSince == null || System.currentTimeMillis() - shownSince < 3_000)) {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        if (next == null) { Thread.sleep(50); continue }
        println("Started: $next")
        if (next.component == null) continue
        // A phone takes a screen that finished through its pause, stop and destroy: its observers unregister there.
        if (screen.get().isFinishing) screen.pause().stop().destroy()
        screen = show(next)
        shownSince = System.currentTimeMillis()
    }
    return screen
}

/** The next screen the app starts (an activity of its own), shown as the device shows it. */
fun nextScreen(): Activity {
    val app: Application = ApplicationProvider.getApplicationContext()
    return show(await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null } }).get()
}

/** The Projects tab as the emailed "my projects" link opens it from the launcher. */
fun projectsTab(): Activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.consumer.example/myprojects"))).get()

/** The details of the project whose card on the Projects tab ([projects]) shows [name], opened with a tap on the card. */
fun openProject(name: String, projects: Activity = projectsTab()): Activity {
    val list = await { projects.findViewById<RecyclerView>(R.id.projects_list_view) }
    var card: View = await { (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findText(name)
    } }
    while (card.parent !== list) card = card.parent as View
    card.performClick()
    return nextScreen()
}

@Suppress("UNCHECKED_CAST")
private fun show(intent: Intent): ActivityController<out Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

/** Draws [screen], once its animations have run, into target/start/[name].png and gives the file's path. */
fun screenshot(screen: Activity, name: String = screen.javaClass.simpleName): String {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val root = screen.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/start/$name.png").absoluteFile
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.path
}
