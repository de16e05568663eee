/*
 * Checks a value deep link into BottomNavActivity with the home hub flag on. The test adds the
 * flag to the backend's appProperties, syncs the manager, then signs in and waits for the consumer
 * to load before it opens the link. It expects the link to set the entry point's A/B override to 1
 * and to show a popover whose button starts HomeHubActivity.
 */
package com.norrino.consumer.bottomnav

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.homehub.view.HomeHubActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A "My Home" value link keeps its entry point's A/B variant and, with the home hub on, offers My Home over Home. */
@RunWith(DeviceRunner::class)
class HomeHubLinkTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun valueLinkOffersMyHome() {
        // Appends the property in the shape the sync reads: component name, property name and a
        // one-value list.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.ANDROID_CONSUMER_HOME_HUB_ENABLED.compName)
            addProperty("propertyName", AppProp.ANDROID_CONSUMER_HOME_HUB_ENABLED.key)
            add("propertyValuesList", JsonArray().apply { add("true") })
        })
        // blockingAwait makes the sync finish before the screen reads the flag.
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        // await retries until cachedConsumer is non-null, so the screen opens with a signed-in
        // consumer.
        await { ConsumerManager.getInstance().cachedConsumer }

        Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            deepLink = "https://www.homeservices.example/hhvaluetestlanding?entry_point_id=34293812")).setup()
        // Checked right after setup, so the override must be set while the link is handled.
        assertEquals(1, ManagerFactory.getInstance().aBTestManager.getOverride(ABTests.myHomeValueSMSTest))
        // Only a popup window that is showing counts.
        val popover = await { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }
        // Drains earlier intents, so the await below sees only what the button starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        popover.contentView.findViewById<View>(R.id.btn_getStarted).performClick()
        assertEquals(HomeHubActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
