/*
 * Reads category data from the DeviceRunner backend through the CategoryManager from
 * ManagerFactory, blocking on each call. One call returns a category together with its children,
 * destructured as a pair. A search for "paint" must return Painting among its results.
 */
package com.norrino.consumer.category.servicerequest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Category data through CategoryManager, as the category screens and search call it. */
@RunWith(DeviceRunner::class)
class CategoryManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun categoryItsChildrenAndSearch() {
        val manager = ManagerFactory.getInstance().categoryManager
        // This id is expected to name Painting and to have at least one child.
        val (category, children) = manager.getCategoryAndCategoryChildren(-15270).blockingGet()
        assertEquals("Painting", category.name)
        assertTrue(children.isNotEmpty())
        assertTrue(manager.getCategoriesBySearchTerm("paint").blockingGet().searchResult.any { it.name == "Painting" })
    }
}
