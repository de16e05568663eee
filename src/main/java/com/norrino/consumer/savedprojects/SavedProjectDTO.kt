/*
 * Holds a project saved for later, keyed by its task ID and stamped with the time the DTO was
 * created.
 */
package com.norrino.consumer.savedprojects

import com.norrino.consumer.entity.NewProject
import java.util.Date

/**
 * Equality and hashing use only taskOid, not newProject or saveDate.
 */
data class SavedProjectDTO(
        val taskOid: Long
) {
    lateinit var newProject: NewProject

    val saveDate = Date()

    constructor(project: NewProject) : this(project.taskID) {
        if (project.taskID == 0L) throw IllegalArgumentException("Can't save project with no task selected!!!")
        this.newProject = project
    }
}
