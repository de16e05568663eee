package com.norrino.consumer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.norrino.consumer.payment.PaymentHomeFragment
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.updateapp.UpdateAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(DeviceRunner::class)
class LayoutsTest {
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** Every ViewBinding / DataBinding class of the app's packages, as the build put them on the classpath. */
    private val bindings = File("target/classes").walk()
        .map { it.relativeTo(File("target/classes")).path }
        .filter { it.endsWith("Binding.class") && Regex("com/(norrino|belnomex|obridex|norrimex|evdenor)/.*").matches(it) }
        .map { Class.forName(it.removeSuffix(".class").replace('/', '.')) }
        .filter { ViewBinding::class.java.isAssignableFrom(it) }.sortedBy { it.name }.toList()

    /** Layouts this host cannot inflate, each with its cause. */
    private val cannotInflate = setOf<String>()

    /** Fragments' layouts holding a Hilt view with fragment bindings (AffirmPromoMessage): inflated, as there, by a Hilt fragment. */
    private val inFragment = setOf("fragment_affirm_payment", "pay_a_pro_confirm_payment", "view_welcome_message_overlay")

    @Test
    fun everyLayoutInflatesAndBindsThroughItsBinding() {
        // The app's host: its Hilt Application (DeviceRunner) and one of its @AndroidEntryPoint activities as the inflating context.
        val (activity, other) = List(2) { Robolectric.buildActivity(UpdateAppActivity::class.java).setup().get() }
        val (fragment, otherFragment) = listOf(activity, other).map { host ->
            PaymentHomeFragment().also { host.supportFragmentManager.beginTransaction().add(it, null).setMaxLifecycle(it, Lifecycle.State.CREATED).commitNow() }
        }
        // bind gets a view of the other activity: a <fragment> id is taken once per activity
        fun inflaters(layout: String) = if (layout in inFragment) fragment.layoutInflater to otherFragment.layoutInflater
            else LayoutInflater.from(activity) to LayoutInflater.from(other)
        val inflater = LayoutInflater.from(activity)
        // A layout's fragments leave the host with it (the login graph's fragments need LoginNavigationActivity's view model).
        fun removeFragments() = listOf(activity, other).forEach { host ->
            host.supportFragmentManager.run { beginTransaction().apply { fragments.filter { it !is PaymentHomeFragment }.forEach { remove(it) } }.commitNow() }
        }
        fun failure(layout: String, block: () -> Unit) = try { block(); null } catch (e: Throwable) {
            val causes = generateSequence(e) { it.cause }.filter { it !is InvocationTargetException }.distinctBy { it.message }
            "$layout: ${causes.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message?.lineSequence()?.first()}" }}".takeUnless { layout in cannotInflate }
        } finally { removeFragments() }
        val bound = mutableSetOf<String>()
        val failures = bindings.mapNotNull { binding ->
            val name = binding.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
            val layout = listOf(name, name.replace(Regex("(?<=[a-z])([0-9])"), "_$1"))
                .map { activity.resources.getIdentifier(it, "layout", activity.packageName) }.firstOrNull { it != 0 }
                ?: return@mapNotNull "$name: no layout of that name"
            val entry = activity.resources.getResourceEntryName(layout).also { bound += it }
            failure(entry) {
                val (inflater, otherInflater) = inflaters(entry)
                val three = binding.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                if (three != null) {
                    checkNotNull(three.invoke(null, inflater, FrameLayout(activity), false)) { "inflate gave null" }
                    checkNotNull(binding.getMethod("bind", View::class.java).invoke(null, otherInflater.inflate(layout, FrameLayout(other), false))) { "bind gave null" }
                } else { // a <merge> layout: inflate binds its parent
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity))
                }
            }
        } + File("src/main/res/layout").listFiles()!!.filter { it.nameWithoutExtension !in bound }.mapNotNull { file ->
            failure(file.nameWithoutExtension) { // a layout with no Binding class: the views the code finds by id
                inflater.inflate(activity.resources.getIdentifier(file.nameWithoutExtension, "layout", activity.packageName), FrameLayout(activity), "<merge" in file.readText())
            }
        }
        assertEquals("of ${bindings.size} bindings and the layouts without one", "", failures.joinToString("\n"))
    }
}
