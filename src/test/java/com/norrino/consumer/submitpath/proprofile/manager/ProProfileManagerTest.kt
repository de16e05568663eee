/*
 * Calls the ProProfileManager from ManagerFactory directly for pro 5101, blocking on its results.
 * One test runs signed in and checks the profile, reviews and services; the other runs signed out.
 */
package com.norrino.consumer.submitpath.proprofile.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A pro's profile data through ProProfileManager, as the profile screens and payment details read it. */
@RunWith(DeviceRunner::class)
class ProProfileManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun publicProfileReviewsAndServices() {
        signInDefaultConsumer()
        val manager = ManagerFactory.getInstance().proProfileManager
        // blockingGet and blockingFirst make the test wait on this thread for the first result.
        assertEquals("Northside Handyman Co", manager.getPublicProProfile(5101).blockingGet().companyName)
        // Passes if any review's string form is non-empty.
        assertTrue(manager.getServiceProviderReviews(5101).blockingFirst().ratingReview.any { it.toString().isNotEmpty() })
        assertTrue(manager.getServicesProvided(5101).blockingFirst().isNotEmpty())
    }

    @Test
    fun signedOutGetsAnEmptyPublicProfile() {
        // Without signing in, the call must still complete (blockingGet would throw on an error),
        // with an empty company name.
        assertEquals("", ManagerFactory.getInstance().proProfileManager.getPublicProProfile(5101).blockingGet().companyName)
    }
}
