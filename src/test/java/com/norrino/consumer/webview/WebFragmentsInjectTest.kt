/*
 * For each web fragment paired with its view model, the test instantiates the fragment through the
 * host activity's fragment factory and adds it with its lifecycle capped at CREATED. If the
 * fragment class declares a projectDetailsIntentProvider field, the test checks that the field is
 * set. It then obtains the fragment's view model from a ViewModelProvider. UpdateAppActivity only
 * serves as a host activity, and each class name is joined to the consumer package prefix.
 */
package com.norrino.consumer.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.updateapp.UpdateAppActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The web-wrap fragments get their fields and view models from the app's Hilt component (their inject threw ClassCastException). */
@RunWith(DeviceRunner::class)
class WebFragmentsInjectTest {
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun eachWebFragmentIsInjectedAndGetsItsViewModel() {
        val activity = Robolectric.buildActivity(UpdateAppActivity::class.java).setup().get()
        mapOf("messaging.v2.inbox.ui.InboxWebFragment" to "messaging.v2.inbox.ui.viewmodel.InboxWebViewModel",
            "projectdetails.ui.ProjectDetailsWebFragment" to "projectdetails.viewmodel.ProjectDetailsWebViewModel",
            "home.HomeWebFragment" to "home.HomeWebViewModel",
            "myprojects.view.v3.MyProjectsWebFragment" to "myprojects.view.v3.MyProjectsWebViewModel",
            "fixedpricepath.servicedirectwebwrap.ServiceDirectWebWrapFragment" to "fixedpricepath.servicedirectwebwrap.ServiceDirectWebViewModel",
            "submitpath.webview.SrPathWebFragment" to "submitpath.webview.SrPathWebViewModel",
            "submitpath.webview.CombinedResultsWebFragment" to "submitpath.webview.CombinedResultsWebViewModel",
        ).forEach { (fragmentName, viewModelName) ->
            val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, "com.norrino.consumer.$fragmentName")
            // Capping at CREATED runs attach and create, where injection happens, but never
            // creates the fragment's view.
            activity.supportFragmentManager.beginTransaction().add(fragment, null).setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
            // declaredFields lists only the fields of the fragment's own class, so fragments
            // without this field, or that inherit it, skip the check.
            fragment.javaClass.declaredFields.find { it.name == "projectDetailsIntentProvider" }
                ?.let { assertNotNull(fragmentName, it.apply { isAccessible = true }.get(fragment)) }
            // Class.forName throws if a view model name is wrong. With the fragment as owner, the
            // provider uses the fragment's default factory, which must build the injected view
            // model.
            @Suppress("UNCHECKED_CAST")
            assertNotNull(ViewModelProvider(fragment)[Class.forName("com.norrino.consumer.$viewModelName") as Class<ViewModel>])
        }
    }
}
