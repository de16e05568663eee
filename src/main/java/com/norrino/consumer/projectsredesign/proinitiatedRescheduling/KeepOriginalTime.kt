/*
 * PIREvent holding an onDone callback; instances compare by identity, not content.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

class KeepOriginalTime(val onDone: () -> Unit) : PIREvent()
