/*
 * Data-free singleton PIREvent, unlike PIRError, which carries a message.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

object PIRGenericError : PIREvent()
