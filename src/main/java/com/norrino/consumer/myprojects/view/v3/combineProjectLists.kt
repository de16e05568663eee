/*
 * Returns a new list of the in-progress projects followed by the done projects. Neither input list
 * is changed.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject

private fun combineProjectLists(
    inProgressItems: List<MyProjectsProject>,
    doneItems: List<MyProjectsProject>
): List<MyProjectsProject> = inProgressItems.plus(doneItems)
