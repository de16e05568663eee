package com.norrino.consumer.myprojects.view.v3

/** The two tabs of My Projects. */
enum class ProjectsTab {
    IN_PROGRESS,
    DONE;

    val isInProgress: Boolean get() = this == IN_PROGRESS
    val isDone: Boolean get() = this == DONE
}
