/*
 * Sealed base, letting a when list every event subclass exhaustively.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

sealed class PIREvent
