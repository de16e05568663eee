/*
 * Checks that the standard pricing experiment gives condition 0 while nothing is served for it.
 * After the stub backend serves a percentage property for that test and app properties are synced,
 * it must give condition 1. Both reads go through the manager from the shared factory. The sync is
 * awaited with blockingAwait so the second decision is made against the new properties.
 */
package com.norrino.consumer.abtesting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** An experiment is off by the app's defaults and takes the variant the served percentages give. */
@RunWith(DeviceRunner::class)
class ABDecisionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun servedPercentagesDecide() {
        val manager = ManagerFactory.getInstance().aBTestManager
        // With no property served for this test, the app's own default decides, and that default
        // is condition 0.
        assertEquals(0, manager.getDecisionForABTest(ABTests.standardPricingTest).blockingGet().chosenCondition)

        // Appends one property record to the backend's stored app properties. The property name is
        // built from the test's key, so the manager links it to this experiment.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", "com.obridex.mobileapps.ABTesting")
            addProperty("propertyName", "test.android.${ABTests.standardPricingTest.key}.variant.percent")
            // With "0,100" served, the assertion below expects condition 1 every time.
            add("propertyValuesList", JsonArray().apply { add("0,100") })
        })
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        assertEquals(1, manager.getDecisionForABTest(ABTests.standardPricingTest).blockingGet().chosenCondition)
    }
}
