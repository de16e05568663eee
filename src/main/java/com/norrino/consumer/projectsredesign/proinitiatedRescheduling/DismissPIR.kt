/*
 * Data-free singleton PIREvent; every occurrence shares this one instance.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

object DismissPIR : PIREvent()
