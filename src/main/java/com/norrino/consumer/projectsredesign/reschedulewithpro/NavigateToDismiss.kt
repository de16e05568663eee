/*
 * Navigation event with no arguments for dismissing, one shared object.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

object NavigateToDismiss : RescheduleNavigation()
