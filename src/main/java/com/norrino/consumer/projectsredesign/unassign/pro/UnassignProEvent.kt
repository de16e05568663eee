/*
 * A sealed base, so a when over its subtypes can be exhaustive.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

sealed class UnassignProEvent
