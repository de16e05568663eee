/*
 * Sealed root of the request-a-time states, so a when over it can be exhaustive without an else
 * branch.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

sealed class RequestATimeState
