/*
 * A sealed root for navigation values, so a when over them can be exhaustive.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

sealed class RescheduleNavigation
