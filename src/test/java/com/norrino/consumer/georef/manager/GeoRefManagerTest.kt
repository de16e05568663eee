/*
 * Each test validates a ZIP through the manager that DeviceRunner's backend serves, and the server
 * is stopped after every test. The asynchronous calls report through callbacks into local
 * variables, which await polls. The badly formed ZIP goes straight to doValidateZipCode and its
 * result is read on the same line.
 */
package com.norrino.consumer.georef.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.georef.model.Geo
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** ZIP code validation and geo look-up through GeoRefManager, as the new-project path, the promo-code path and the address forms call it. */
@RunWith(DeviceRunner::class)
class GeoRefManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * A getter, so every use asks ManagerFactory.getInstance() again rather than holding one
     * manager in a field.
     */
    private val manager get() = ManagerFactory.getInstance().geoRefManager

    @Test
    fun knownZipIsValidWithItsGeo() {
        var result: GeoRefManager.ValidationResult? = null
        // The callback only stores its argument; the next line blocks on await until the variable
        // is non-null and returns it.
        manager.validateZipCode("46280") { result = it }
        val r = await { result }
        assertTrue(r.isKnown && r.isValid == true)
        assertEquals("IN", r.geo.stateCode)
        // A second ZIP from the same area, looked up for its geo rather than validated.
        var geo: Geo? = null
        manager.getGeo("46204") { geo = it }
        assertEquals("Indianapolis", await { geo }.cityName)
    }

    @Test
    fun badlyFormedZipIsInvalidWithoutACall() {
        val r = manager.doValidateZipCode("46a")
        assertTrue(r.isKnown)
        assertFalse(r.isValid)
    }
}
