/*
 * Wraps a ShowError in a Throwable so it can be thrown or passed along as a failure.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

class RequestATimeError(val error: ShowError) : Throwable()
