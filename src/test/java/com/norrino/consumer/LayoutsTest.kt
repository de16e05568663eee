package com.norrino.consumer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every ViewBinding / DataBinding class of the app's packages, as the build put them on the classpath. */
    private val bindings = File("target/classes").walk()
        .map { it.relativeTo(File("target/classes")).path }
        .filter { it.endsWith("Binding.class") && Regex("com/(norrino|belnomex|obridex|norrimex|evdenor)/.*").matches(it) }
        .map { Class.forName(it.removeSuffix(".class").replace('/', '.')) }
        .filter { ViewBinding::class.java.isAssignableFrom(it) }.sortedBy { it.name }.toList()

    /** Layouts this host cannot inflate (a plain Application, no Hilt component, no app singletons), each with its cause. */
    private val needAppHost = setOf(
        // A Hilt @AndroidEntryPoint fragment in a FragmentContainerView / <fragment>: needs the app's Hilt application.
        "activity_category_search", "activity_home_maintenance_planner", "activity_login_navigation", "fragment_home_payment",
        "pre_priced_navigation_activity", "activity_mypros", "fragment_mypros",
        // The nav host's start fragment gets CategorySearchViewModel (@HiltViewModel) from the activity's Hilt factory.
        "activity_fixed_price_path_navigation", "activity_handy_manage_booking_v2", "activity_pay_a_pro_navigation",
        // A Hilt custom view (AffirmPromoMessage, FullProfileCompanyTabCustomView, CompanyTabCustomView,
        // FullProfileReviewTabCustomView, MhcCompanyInfoView) must sit in an @AndroidEntryPoint activity.
        "fragment_affirm_payment", "pay_a_pro_confirm_payment", "view_welcome_message_overlay", "fragment_pro_company_info",
        "fragment_pro_company_info_redesign", "full_profile_reviews_tab", "mhc_pro_company_info",
        // bottomnav.BottomNavigationView2020's presenter reads the singletons BaseApplication.onCreate sets up (ManagerFactory, AppPropertyManager).
        "activity_bottom_navigation", "include_bottom_toolbar",
        // Its ContactInfoFormImpl reads ManagerFactory, which BaseApplication.onCreate sets up.
        "contact_fragment_bd",
        // Mapbox's MapView needs Mapbox.getInstance(context, token) first; no code of the tree calls it (no token here).
        "activity_ic_interstitial", "handy_booking_details", "activity_handy_booking_details")

    @Test
    fun everyLayoutInflatesAndBindsThroughItsBinding() {
        val (activity, other) = List(2) { Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get() }
        val inflater = LayoutInflater.from(activity) // bind gets a view of the other activity: a <fragment> id is taken once per activity
        fun failure(layout: String, block: () -> Unit) = try { block(); null } catch (e: Throwable) {
            val causes = generateSequence(e) { it.cause }.filter { it !is InvocationTargetException }.distinctBy { it.message }
            "$layout: ${causes.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message?.lineSequence()?.first()}" }}".takeUnless { layout in needAppHost }
        }
        val bound = mutableSetOf<String>()
        val failures = bindings.mapNotNull { binding ->
            val name = binding.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
            val layout = listOf(name, name.replace(Regex("(?<=[a-z])([0-9])"), "_$1"))
                .map { activity.resources.getIdentifier(it, "layout", activity.packageName) }.firstOrNull { it != 0 }
                ?: return@mapNotNull "$name: no layout of that name"
            bound += activity.resources.getResourceEntryName(layout)
            failure(activity.resources.getResourceEntryName(layout)) {
                val three = binding.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                if (three != null) {
                    checkNotNull(three.invoke(null, inflater, FrameLayout(activity), false)) { "inflate gave null" }
                    checkNotNull(binding.getMethod("bind", View::class.java).invoke(null, LayoutInflater.from(other).inflate(layout, FrameLayout(other), false))) { "bind gave null" }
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
