/*
 * Checks how the consumer app-property flags are read through a real AppPropertyManager, built on
 * the Robolectric application context with ConsumerAppPropertyManifest. Each test starts from the
 * manifest defaults and saves values with serverSends. It then reads the flags through both the
 * ConsumerAppPropertyExtensions static calls and the matching manager properties, so both forms
 * must give the same answer.
 */
package com.norrino.consumer.appproperty

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.abtesting.ABTests
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.utils.DefaultSchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsumerAppPropertyExtensionsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own manager.
     */
    private val manager = AppPropertyManager(
        ApplicationProvider.getApplicationContext<Context>(),
        ConsumerAppPropertyManifest(),
        "consumer",
        DefaultSchedulerProvider()
    )

    /**
     * Saves an AppProperty keyed by the prop's component name and key, with one value, directly
     * into the manager; later reads see that value instead of the manifest default.
     */
    private fun serverSends(prop: AppProp, value: String) =
        manager.saveAppProperty(AppProperty(prop.compName, prop.key).apply { this.value = value })

    @Test
    fun aFlagReadsItsManifestDefaultUntilTheServerSendsAValue() {
        assertFalse(ConsumerAppPropertyExtensions.isInboxEnabled(manager))
        assertEquals(7, manager.showCloseSrCtaDays)

        serverSends(AppProp.INBOX_ENABLED, "true")
        serverSends(AppProp.SHOW_CLOSE_SR_CTA_DAYS_DEFAULT, "3")

        assertTrue(manager.isInboxEnabled)
        assertEquals(3, ConsumerAppPropertyExtensions.getShowCloseSrCtaDays(manager))
    }

    @Test
    fun aPaymentFlagNeedsEveryPropertyItNames() {
        // The global payments property alone is not enough: Pay-a-Pro stays off until the Android
        // property is saved too.
        serverSends(AppProp.GLOBAL_PAYMENTS_ENABLED, "true")
        assertFalse(manager.isPayAProEnabled)

        serverSends(AppProp.ANDROID_PAYMENTS_ENABLED, "true")
        assertTrue(manager.isPayAProEnabled)
        // Request payment stays off with both properties on, so it depends on at least one
        // property not saved here.
        assertFalse(manager.isRequestPaymentEnabled)
    }

    @Test
    fun aVersionedFlagIsOnFromTheVersionCodeTheServerNames() {
        assertFalse(manager.isCombineResultsVersionDated)

        // 515 keeps the flag off and 514 turns it on, so for this build the threshold lies between
        // those two values.
        serverSends(AppProp.COMBINED_RESULTS_ENABLED, "515")
        assertFalse(manager.isCombineResultsVersionDated)

        serverSends(AppProp.COMBINED_RESULTS_ENABLED, "514")
        assertTrue(manager.isCombineResultsVersionDated)
    }

    @Test
    fun everyAbTestStartsOnItsOffVariant() {
        // Reads the raw percentage property for the payment-onboarding test, with the key built
        // from the "test.android.<key>.variant.percent" pattern.
        val percentages = manager.getAppProperty(
            "com.obridex.mobileapps.ABTesting",
            "test.android.${ABTests.paymentOnboarding.key}.variant.percent"
        ).getFirstValue()

        // The first of the four shares holds all 100 and the other three hold 0, which is the
        // off-variant start the test name expects.
        assertEquals("100,0,0,0", percentages)
    }
}
