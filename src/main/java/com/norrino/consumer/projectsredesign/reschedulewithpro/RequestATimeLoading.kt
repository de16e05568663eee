/*
 * Data-less singleton RequestATimeState subclass, so every reference shares one instance.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

object RequestATimeLoading : RequestATimeState()
