/*
 * Success carries no data, so one shared object instance is enough.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

object ShowPausePlanSuccess : RequestATimeState()
