/*
 * Robolectric test that opens the feature test settings screen for MY_PROS, switches its data
 * source to the sandbox and types a URL. It waits until the view model holds that URL, destroys
 * the screen, and opens a fresh one to check that both choices are restored. await is used
 * throughout because the spinner selection and the view model state are filled in asynchronously.
 */
package com.norrino.consumer.testsettings.featuresettings

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.testsettings.FeatureSpecificTestSettings
import com.norrino.consumer.testsettings.featuresettings.FeatureSpecificTestSettingsConfig.DataSourceTestPrefValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Choosing the sandbox data source and its URL for My Pros is kept: the screen opened again shows them. */
@RunWith(DeviceRunner::class)
class FeatureTestSettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns the controller rather than the activity, so the test can later drive pause, stop and
     * destroy itself.
     */
    private fun open() = Robolectric.buildActivity(FeatureTestSettingsActivity::class.java,
        FeatureTestSettingsActivity.createIntent(app, FeatureSpecificTestSettings.MY_PROS)).setup()

    @Test
    fun sandboxSourceAndUrlAreKept() {
        val first = open()
        val source = first.get().findViewById<Spinner>(R.id.dataSourceSpinner)
        // Waits until the stored setting has been loaded into the spinner before changing it.
        await { source.selectedItem?.takeIf { it == DataSourceTestPrefValues.USE_ENV_SETTING } }
        // Position 0 is expected to be REMOTE_SANDBOX, which the reopened screen confirms.
        source.setSelection(0)
        val url = first.get().findViewById<EditText>(R.id.sandbox_url)
        // The URL field only becomes visible once the sandbox source is selected.
        await { url.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.test_settings_sandbox_url_label), first.get().findViewById<TextView>(R.id.sandbox_url_label).takeIf { it.isShown }?.text?.toString())
        url.setText("http://sandbox.test/mypros")
        // the write runs in the view model's scope, which closing the screen cancels: close it once the URL is stored
        val stored = ViewModelProvider(first.get())[FeatureTestSettingsViewModel::class.java].myProsTestSettingsState.remoteMockUrl
        await { stored.value?.takeIf { it == "http://sandbox.test/mypros" } }
        // Destroying the first screen means the next open() gets a new activity and view model, so
        // the values can only come back from storage.
        first.pause().stop().destroy()

        val again = open().get()
        // Restoring runs asynchronously, so the test waits for the text instead of reading it
        // once.
        await { again.findViewById<EditText>(R.id.sandbox_url).text.toString().takeIf { it == "http://sandbox.test/mypros" } }
        assertEquals(DataSourceTestPrefValues.REMOTE_SANDBOX, again.findViewById<Spinner>(R.id.dataSourceSpinner).selectedItem)
    }
}
