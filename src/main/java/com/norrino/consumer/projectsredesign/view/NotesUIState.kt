/*
 * Notes state with nullable counts, where answered is a var and can change after construction.
 */
package com.norrino.consumer.projectsredesign.view

data class NotesUIState(val incomplete:Boolean,
                        val total:Int?,
                        var answered: Int?,
                        val freeResponse: String?
)
