/*
 * Saves NewProject entries through the repository from ManagerFactory, fetched again on each
 * access, and then checks the saved list and the per-task lookups.
 */
package com.norrino.consumer.savedprojects

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** Unfinished projects as the request screens save them and the interview looks them up: one per task, the newest 3. */
@RunWith(DeviceRunner::class)
class SavedProjectRepositoryTest {
    private val repository get() = ManagerFactory.getInstance().savedProjectRepository

    /**
     * Sleeps 1.1 s after each save so consecutive saves are more than a second apart; the
     * newest-first orders asserted below depend on that spacing.
     */
    private fun save(task: Long) { repository.saveProject(NewProject().apply { taskID = task; postalCode = "46280" }); Thread.sleep(1100) }

    @Test
    fun keepsOneSavePerTaskAndTheNewestThree() {
        listOf(1L, 2L, 1L).forEach(::save)
        assertEquals(listOf(1L, 2L), repository.getSavedProjects().map { it.taskOid })
        listOf(3L, 4L).forEach(::save)
        // Saves go 1, 2, 1, 3, 4. Task 1 is kept once, at its later save, and the newest three are
        // 4, 3, 1, so task 2 falls out.
        assertEquals(listOf(4L, 3L, 1L), repository.getSavedProjects().map { it.taskOid })
        assertNull(repository.findSavedProjectForTask(2L))
        assertEquals("46280", repository.findSavedProjectForTask(4L)?.newProject?.postalCode)
    }
}
