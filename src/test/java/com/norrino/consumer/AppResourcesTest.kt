/*
 * Reads two app resources without starting any screen: the login navigation graph and a
 * data-binding layout. The graph is inflated with a NavigatorProvider that holds the graph
 * navigator and a bare navigator registered under the name "fragment", so fragment nodes become
 * plain destinations. The layout is walked with its XML parser to collect the android:tag values.
 */
package com.norrino.consumer

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Stands for FragmentNavigator: the graph is read without starting any fragment. */
    @Navigator.Name("fragment")
    class FragmentDestinations : Navigator<NavDestination>() {
        // A plain NavDestination is enough to hold ids, actions and arguments, and it creates no
        // fragment.
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun loginGraphStartsBlankAndItsActionsReachTheirScreensWithDefaultArguments() {
        val provider = NavigatorProvider()
        // The graph navigator must be registered for the navigation element to inflate as a graph.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentDestinations())
        val graph = NavInflater(context, provider).inflate(R.navigation.login_navigation)

        assertEquals(R.id.BlankStart, graph.startDestinationId)
        assertEquals(R.id.loginMethodFragment, graph.getAction(R.id.globalNavigateToLoginMethod)!!.destinationId)
        val blankStart = graph.findNode(R.id.BlankStart)!!
        assertEquals(R.id.loginCreateAccountFragment, blankStart.getAction(R.id.navigateToCreateAccount)!!.destinationId)
        // The default of exitOnBack is false.
        assertEquals(false, graph.findNode(R.id.loginEmailCaptureFragment)!!.arguments["exitOnBack"]!!.defaultValue)
    }

    @Test
    fun dataBindingLayoutCarriesTheTagsItsGeneratedBindingReads() {
        val parser = context.resources.getLayout(R.layout.activity_edit_profile)
        val tags = mutableListOf<String>()
        // Steps through every parser event but checks only start tags. Tags without android:tag
        // give null and are skipped.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")?.let { tags += it }
            }
        }
        // Tags come back in document order: the root's tag first, then binding_1 through
        // binding_4.
        assertEquals(listOf("layout/activity_edit_profile_0", "binding_1", "binding_2", "binding_3", "binding_4"), tags)
    }
}
