/*
 * Data-free singleton PIREvent; all uses share one instance.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

object PIRDeclined : PIREvent()
