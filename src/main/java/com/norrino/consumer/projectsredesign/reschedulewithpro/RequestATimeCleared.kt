/*
 * Request-a-time state with no data, a single shared object.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

object RequestATimeCleared : RequestATimeState()
