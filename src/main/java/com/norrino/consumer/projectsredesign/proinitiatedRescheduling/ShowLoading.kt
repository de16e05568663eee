/*
 * PIREvent that turns the loading state on or off through its flag.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

data class ShowLoading(val loading: Boolean) : PIREvent()
