/*
 * Data-class PIREvent with a message; equal messages make instances equal.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

data class PIRError(val errorMessage: String) : PIREvent()
