/*
 * A sealed base whose subclasses are fixed at compile time, which lets when checks be exhaustive.
 */
package com.norrino.consumer.projectsredesign.rateandtip

sealed class ShareMoreEvents
