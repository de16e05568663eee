/*
 * Inflates every navigation graph in the app's resources and checks that each graph's start
 * destination is a node inside it. A plain activity with the app theme hosts graph, activity,
 * fragment and dialog-fragment navigators, so each destination type in a graph finds its
 * navigator. Each failing graph becomes one line with its whole exception chain. Comparing all
 * lines against an empty string reports every broken graph in one run instead of stopping at the
 * first.
 */
package com.norrino.consumer

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {
    @Test
    fun everyNavigationGraphInflatesWithItsStartDestination() {
        // The theme is set on the created activity before setup runs, so the activity's views and
        // the fragment navigators use the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        // Reflection over the generated R.navigation class lists every graph; each field is a
        // static int resource id, hence getInt(null).
        val failures = R.navigation::class.java.fields.mapNotNull { field ->
            try {
                val graph = NavInflater(activity, provider).inflate(field.getInt(null))
                // A start destination id that names no node makes findNode return null.
                // checkNotNull then throws IllegalStateException, which the catch records under
                // the graph's field name.
                checkNotNull(graph.findNode(graph.startDestinationId)) { "no start destination" }
                null
            } catch (e: Exception) {
                "${field.name}: ${generateSequence<Throwable>(e) { it.cause }.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
