/*
 * Contract for keeping saved projects per task, with an observable count and a way to wipe them
 * all.
 */
package com.norrino.consumer.savedprojects

import androidx.lifecycle.LiveData
import com.norrino.consumer.entity.NewProject

interface SavedProjectRepository {
    fun getSavedProjects(): List<SavedProjectDTO>
    fun findSavedProjectForTask(taskID: Long): SavedProjectDTO?
    fun getSavedProjectsCount(): LiveData<Int>
    fun saveProject(project: NewProject): SavedProjectDTO
    fun removeProject(project: NewProject)
    fun clearProjects()
    /**
     * Logging out clears every saved project unless an implementation overrides this.
     */
    fun onLogout() = clearProjects()
}
