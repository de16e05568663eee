/*
 * Checks ProjectStore over a real Preferences DataStore kept in a fresh temporary directory:
 * string sets are read and updated under string keys, each key independent of the others. After
 * the test, the scope serving the DataStore is cancelled and the directory is deleted.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store that keeps the photos to delete / not yet saved per booking across screens. */
@RunWith(RobolectricTestRunner::class)
class ProjectStoreTest {
    /**
     * IO dispatcher with a SupervisorJob, so one failed child does not cancel the scope the
     * DataStore runs in.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir: File = Files.createTempDirectory("projectstore").toFile()
    private val store = ProjectStore(
        PreferenceDataStoreFactory.create(scope = scope) { File(dir, "test.preferences_pb") }
    )

    @After
    fun tearDown() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun updatesAreKeptPerKeyAndReadBack() = runBlocking {
        // A key never written reads as an empty set.
        assertEquals(emptySet<String>(), store.getSet("photos_to_delete7"))

        // Traced: {} plus a and b gives {a, b}; minus a gives {b}; the other key gets {c} and
        // leaves the first untouched.
        store.update("photos_to_delete7") { it += listOf("a", "b") }
        store.update("photos_to_delete7") { it -= "a" }
        store.update("photos_not_saved7") { it += "c" }

        assertEquals(setOf("b"), store.getSet("photos_to_delete7"))
        assertEquals(setOf("c"), store.getSet("photos_not_saved7"))
    }
}
