/*
 * A RateTipEvents subtype carrying one show flag; equality follows that flag.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class ShowHandyTipOther(val show: Boolean) : RateTipEvents()
