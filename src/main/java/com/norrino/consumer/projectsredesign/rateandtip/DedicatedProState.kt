package com.norrino.consumer.projectsredesign.rateandtip

/** Which dedicated-pro option is selected; the two are always opposite. */
data class DedicatedProState(val keepPro: Boolean, val unassignPro: Boolean) : RateTipEvents()
