package com.norrino.consumer.myprojects.view.v3

/**
 * Sent after each page of projects is fetched: the srOids of the pre-priced packages on it, for
 * the in-progress or the done list.
 */
sealed class MyProjectTypeRemoteMediatorCallback {
    data class CurrentProject(val srOids: List<Long>) : MyProjectTypeRemoteMediatorCallback()
    data class DoneProject(val srOids: List<Long>) : MyProjectTypeRemoteMediatorCallback()
}
