/*
 * A RateTipEvents subtype carrying one loading flag; equality follows that flag.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class ShowLoading(val loading: Boolean) : RateTipEvents()
