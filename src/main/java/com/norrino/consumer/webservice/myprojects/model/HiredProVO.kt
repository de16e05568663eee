/*
 * Groups the nullable ids spId, reviewId and srOid with a company name.
 */
package com.norrino.consumer.webservice.myprojects.model

data class HiredProVO(
   val spId: Int?,
   val companyName: String?,
   val reviewId: Int?,
   val srOid:Int?
)
