/*
 * Lists the one-off actions of the matched-pros screen. Only MarkAsDone carries data: the project
 * it applies to.
 */
package com.norrino.consumer.projectsredesignpros.view

import com.norrino.consumer.myprojects.repository.MyProjectsProject

sealed class MatchProsEvent {
    object NavigateUp : MatchProsEvent()
    object HelpCenterCTA : MatchProsEvent()
    data class MarkAsDone(val project: MyProjectsProject) : MatchProsEvent()
    object PayThroughAngi : MatchProsEvent()
}
