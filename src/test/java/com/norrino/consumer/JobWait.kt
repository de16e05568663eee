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
import kotlinx.coroutines.flow.first

/** Runs the main looper (its clock moved [step] on each turn) until [block] gives a value (background work lands), failing after ~20 s (a loaded machine runs the app's background work slowly). */
fun <T> await(step: Duration = Duration.ZERO, block: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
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

/** The consumer the A/B decisions file (assets/splits.yaml) puts in the "on" groups. */
const val ON_GROUP_CONSUMER = 10002L

/** Signs in [ON_GROUP_CONSUMER] as a password sign-in leaves the app: the backend replacement keeps it as a copy of the data file's consumer. */
fun signInOnGroupConsumer() {
    val store = DeviceRunner.Device.backend.store
    store.put("consumers", ON_GROUP_CONSUMER, stubs.backend.Account.byId(store, 10001)!!.deepCopy().apply {
        addProperty("entityId", ON_GROUP_CONSUMER); addProperty("entityHash", "hash-$ON_GROUP_CONSUMER"); addProperty("softEntityHash", "soft-$ON_GROUP_CONSUMER") })
    ManagerFactory.getInstance().authenticationRepository.login(AuthenticationEntity("hash-$ON_GROUP_CONSUMER", ON_GROUP_CONSUMER, AuthenticationType.PASSWORD, Date()))
}

/** The decision the app's Split client gives [test] once its clients are ready, read off the main thread as the app reads it. */
fun splitDecision(test: com.norrino.consumer.abtesting.SplitABTest): com.belnomex.experiementmanager.domain.model.TestDecision {
    val abTests = dagger.hilt.EntryPoints.get(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
        com.norrino.consumer.utility.managerfactory.DefaultManagerFactory.DefaultManagerFactoryEntryPoint::class.java).abTestManagerV2()
    val decision = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable {
        kotlinx.coroutines.runBlocking { abTests.getSplitDecisionWithControl(splitABTest = test, tracking = emptyMap(), awaitInitialization = true).first() } })
    return await { decision.takeIf { it.isDone }?.get() }
}

/** The texts of the shown TextViews under [view]. */
fun shownTexts(view: android.view.View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts a user reads on [root] scrolling each list it holds down to its end (a list fills the screen and holds more than it shows). */
fun scrolledTexts(root: android.view.View): Set<String> {
    val texts = shownTexts(root).toMutableSet()
    fun lists(v: android.view.View): List<androidx.recyclerview.widget.RecyclerView> = when (v) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }
    lists(root).filter { it.isShown }.forEach { list ->
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            texts += shownTexts(root)
        }
    }
    return texts
}

/** Signs out whoever an earlier test of this process left signed in (the app's singletons outlive a test). */
fun signOut() {
    val repository = ManagerFactory.getInstance().authenticationRepository
    if (repository.cachedAuthEntity != null) repository.logout(false)
    waitUntil { repository.cachedAuthEntity == null }
}

/** Serves the app properties [props] switched on and syncs them, as the app does at start. */
fun enableAppProperties(vararg props: AppProp) = serveAppProperties("true", *props)

/** Serves the app properties [props] switched off (for a job's off branch where the data file serves them on) and syncs them. */
fun disableAppProperties(vararg props: AppProp) = serveAppProperties("false", *props)

private fun serveAppProperties(value: String, vararg props: AppProp) {
    val served = DeviceRunner.Device.backend.store.data.getAsJsonArray("appProperties")
    for (prop in props) {
        served.filter { it.asJsonObject["componentName"].asString == prop.compName && it.asJsonObject["propertyName"].asString == prop.key }.forEach { served.remove(it) }
        served.add(JsonObject().apply {
            addProperty("componentName", prop.compName)
            addProperty("propertyName", prop.key)
            add("propertyValuesList", JsonArray().apply { add(value) })
        })
    }
    AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
}
