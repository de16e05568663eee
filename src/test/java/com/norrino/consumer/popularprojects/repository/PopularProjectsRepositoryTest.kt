/*
 * Builds PopularProjectsRepositoryImpl from ManagerFactory's shared members and reads the price it
 * reports per task for a ZIP, with and without an active membership seeded in the DeviceRunner
 * backend.
 */
package com.norrino.consumer.popularprojects.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.obj

/** The popular projects with their prices: members see member prices, others the list prices, none without a ZIP. */
@RunWith(DeviceRunner::class)
class PopularProjectsRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun prices(zip: String?): Map<Long, String?> {
        val factory = ManagerFactory.getInstance()
        val repository = PopularProjectsRepositoryImpl(factory.membershipRepository, factory.appPropertyManager, factory.schedulerProvider)
        var result: Map<Long, String?>? = null
        // runBlocking goes on its own thread so the caller stays free to poll with await;
        // filterIsInstance skips non-Success states, first() takes the first Success, and its list
        // becomes taskOid to subtitleCost.
        Thread { result = runBlocking { repository.getPopularProjects(zip).filterIsInstance<Success<List<PopularProjectEntity>>>().first() }()
            .associate { it.taskOid to it.subtitleCost } }.start()
        return await { result }
    }

    @Test
    fun aMemberSeesMemberPrices() {
        signInDefaultConsumer()
        // A membership record with status active for the default consumer's id turns on member
        // prices.
        server.store.put("memberships", 10001, obj("haUserId" to 10001, "subscriptionMembershipDto" to obj("status" to "active")))
        val prices = prices("46280")
        assertEquals("128", prices[-15228L])
        assertEquals("216", prices[40226L])
        assertEquals("96", prices[61240L])
        // A map lookup gives null both for a task listed without a price and for a task not listed
        // at all.
        assertEquals(null, prices[40129L])
    }

    @Test
    fun aNonMemberSeesListPricesAndNoZipNoPrices() {
        signInDefaultConsumer()
        // filterValues drops unpriced tasks, so only priced ones are compared; with a null ZIP
        // none remain.
        assertEquals(mapOf(-15228L to "160", 40226L to "270", 61240L to "93"), prices("46280").filterValues { it != null })
        assertEquals(emptyMap<Long, String?>(), prices(null).filterValues { it != null })
    }
}
