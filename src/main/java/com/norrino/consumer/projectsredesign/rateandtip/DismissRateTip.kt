/*
 * A RateTipEvents case with no data; one shared object instance serves every use.
 */
package com.norrino.consumer.projectsredesign.rateandtip

object DismissRateTip : RateTipEvents()
