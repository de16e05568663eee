/*
 * Kinds of project the redesigned projects screens distinguish between.
 */
package com.norrino.consumer.projectsredesign.view

enum class ProjectType {
    HANDY_BOOKING,
    MARKETPLACE,
    MANAGED_PROJECTS,
}
