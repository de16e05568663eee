/*
 * Holds the pro lists parsed by Gson from a response, split into "matched", "ol" and "additional"
 * groups; each starts empty so an absent key leaves an empty list.
 */
package com.norrino.consumer.submitpath.matchedresults.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.OpportunityPro

class SrProsWrapperDTO {
    @SerializedName("matched")
    var matchedPros: List<ConsumerChoicePro> = ArrayList()

    @SerializedName("ol")
    var opportunityPros: List<OpportunityPro> = ArrayList()

    @SerializedName("additional")
    var backstopPros: List<BackstopPro> = ArrayList()
}
