/*
 * Lists the two display states: project details or an error.
 */
package com.norrino.consumer.projectsredesign.view

enum class DisplayView {
    PROJECT_DETAILS,
    ERROR,
}
