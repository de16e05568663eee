/*
 * Data-free singleton PIREvent; every reference is the same instance.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

object PIRSuccessful : PIREvent()
