package com.norrino.consumer

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.library.appproperty.AppPropertyManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** Runs the main looper (its clock moved [step] on each turn) until [block] gives a value (background work lands), failing after ~10 s. */
fun <T> await(step: Duration = Duration.ZERO, block: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        block()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(50)
    }
}

/** [await]s [done]. */
fun waitUntil(step: Duration = Duration.ZERO, done: () -> Boolean) { await(step) { true.takeIf { done() } } }

/** Signs in the backend data file's consumer (10001) as a password sign-in leaves the app. */
fun signInDefaultConsumer() =
    ManagerFactory.getInstance().authenticationRepository.login(AuthenticationEntity("hash-10001", 10001, AuthenticationType.PASSWORD, Date()))

/** The texts of the shown TextViews under [view]. */
fun shownTexts(view: android.view.View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Signs out whoever an earlier test of this process left signed in (the app's singletons outlive a test). */
fun signOut() {
    val repository = ManagerFactory.getInstance().authenticationRepository
    if (repository.cachedAuthEntity != null) repository.logout(false)
    waitUntil { repository.cachedAuthEntity == null }
}

/** Serves the app properties [props] switched on and syncs them, as the app does at start. */
fun enableAppProperties(vararg props: AppProp) {
    for (prop in props) DeviceRunner.Device.backend.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
        addProperty("componentName", prop.compName)
        addProperty("propertyName", prop.key)
        add("propertyValuesList", JsonArray().apply { add("true") })
    })
    AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
}
