/*
 * A RateTipEvents case carrying no details; as an object, every emission is the same instance.
 */
package com.norrino.consumer.projectsredesign.rateandtip

object GenericRateAndTippingError : RateTipEvents()
