package com.norrino.consumer

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutsTest {
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** Every ViewBinding / DataBinding class of the app's packages, as the build put them on the classpath. */
    private val bindings = File("target/classes").walk()
        .map { it.relativeTo(File("target/classes")).path }
        .filter { it.endsWith("Binding.class") && Regex("com/(norrino|belnomex|obridex|norrimex|pushio)/.*").matches(it) }
        .map { Class.forName(it.removeSuffix(".class").replace('/', '.')) }
        .filter { ViewBinding::class.java.isAssignableFrom(it) }.sortedBy { it.name }.toList()

    /** Layouts this host cannot inflate, each with its cause. */
    private val cannotInflate = setOf<String>()

    /** Fragments' layouts holding a Hilt view with fragment bindings (AffirmPromoMessage): inflated, as there, by a Hilt fragment. */
    private val inFragment = setOf("fragment_affirm_payment", "pay_a_pro_confirm_payment", "view_welcome_message_overlay")

    /**
     * Layouts whose shown views do not all have room yet, or overlap ([unreadable]); this set only shrinks: take a name out
     * once its layout is mended (the test prints the listed layouts that are readable).
     */
    private val notYetReadable = sortedSetOf<String>()

    /** Screens seen with their texts run to the screen's edge: each keeps a margin. */
    private val withMargins = setOf("activity_combined_match_results", "mhc_pro_card", "membership_pos_two_options_redesign",
        "pay_a_pro_confirm_payment", "view_payment_confirmation_ha", "activity_consumer_test_settings")

    /**
     * What of [view] a user cannot read or tap, laid out on the device's screen with a word in each text the code fills:
     * shown texts, images and tappable views with no room (0 px, cut off by a parent, past the screen's width), and shown
     * texts drawn over each other; with [margins], texts that start at the screen's edge. A scrolling parent lets its
     * content run on past its end.
     */
    private fun unreadable(view: View, window: ViewGroup, margins: Boolean = false): List<String> {
        val screen = FrameLayout(view.context).apply { addView(view) }
        window.addView(screen) // attached, as a screen's views are (a pager makes its pages only then)
        return try {
            fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::all) ?: emptySequence())
            all(screen).filterIsInstance<TextView>().filter { it.text.isNullOrEmpty() && it.hint.isNullOrEmpty() }.forEach { it.text = "Word" }
            val (width, height) = view.resources.displayMetrics.run { widthPixels to heightPixels }
            screen.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            screen.layout(0, 0, width, height)
            fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
            val problems = mutableListOf<String>()
            val texts = mutableListOf<Pair<View, Rect>>()
            fun place(v: View, x: Int, y: Int, clip: Rect, across: Boolean) {
                if (v.visibility != View.VISIBLE) return
                val at = Rect(x + v.left, y + v.top, x + v.right, y + v.bottom)
                val shown = Rect().takeIf { it.setIntersect(at, clip) } ?: Rect()
                if (v is TextView || v is ImageView || v is RatingBar || v.isClickable) when {
                    shown.isEmpty -> problems += "${name(v)} has no room"
                    !across && (at.left < 0 || at.right > width) -> problems += "${name(v)} runs past the screen's edge"
                    v is TextView && !v.text.isNullOrEmpty() -> texts += v to shown
                }
                if (margins && v is TextView && !v.text.isNullOrEmpty() && at.left + v.compoundPaddingLeft + (v.layout?.getLineLeft(0) ?: 0f) < 1f)
                    problems += "${name(v)} starts at the screen's edge"
                if (v !is ViewGroup) return
                val scrolls = v is ScrollView || v is NestedScrollView || v is RecyclerView
                val sideways = v is HorizontalScrollView || v is ViewPager || (v is RecyclerView && v.layoutManager?.canScrollHorizontally() == true)
                val inner = Rect(shown).apply { if (scrolls) bottom = Int.MAX_VALUE; if (sideways) right = Int.MAX_VALUE }
                v.children.forEach { place(it, at.left - v.scrollX, at.top - v.scrollY, inner, across || sideways) }
            }
            place(screen, 0, 0, Rect(0, 0, width, height), false)
            texts.forEachIndexed { i, (a, ra) -> texts.drop(i + 1).filter { (_, rb) -> Rect.intersects(ra, rb) }.forEach { (b, _) -> problems += "${name(a)} and ${name(b)} overlap" } }
            problems
        } finally {
            window.removeView(screen)
        }
    }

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
        fun readable(layout: String, root: View) = removeFragments().let { unreadable(root, activity.window.decorView as ViewGroup, layout in withMargins).distinct() }.let { problems ->
            if (problems.isEmpty() && layout in notYetReadable) println("$layout: readable, take it out of notYetReadable")
            check(problems.isEmpty() || layout in notYetReadable) { problems.joinToString("; ") }
        }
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
                    val root = (checkNotNull(three.invoke(null, inflater, FrameLayout(activity), false)) { "inflate gave null" } as ViewBinding).root
                    checkNotNull(binding.getMethod("bind", View::class.java).invoke(null, otherInflater.inflate(layout, FrameLayout(other), false))) { "bind gave null" }
                    readable(entry, root)
                } else { // a <merge> layout: inflate binds its parent
                    readable(entry, FrameLayout(activity).also { binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, it) })
                }
            }
        } + File("src/main/res/layout").listFiles()!!.filter { it.nameWithoutExtension !in bound }.mapNotNull { file ->
            failure(file.nameWithoutExtension) { // a layout with no Binding class: the views the code finds by id
                readable(file.nameWithoutExtension, inflater.inflate(activity.resources.getIdentifier(file.nameWithoutExtension, "layout", activity.packageName), FrameLayout(activity), "<merge" in file.readText()))
            }
        }
        assertEquals("of ${bindings.size} bindings and the layouts without one", "", failures.joinToString("\n"))
    }
}
