/*
 * Lists the project groups that MyProjectsDisplayFilter selects by matching each project's status.
 */
package com.norrino.consumer.myprojects.model

enum class MyProjectsProjectStatus {
    ACTIVE,
    COMPLETED,
    NOTIFICATIONS
}
