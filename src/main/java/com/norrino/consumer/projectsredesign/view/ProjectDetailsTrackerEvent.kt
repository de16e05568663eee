/*
 * Declares an empty sealed base type for project details tracker events.
 */
package com.norrino.consumer.projectsredesign.view

sealed class ProjectDetailsTrackerEvent
