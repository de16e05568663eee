/*
 * Holds the Gson-parsed pro lists under "matched", "additional" and "ol" keys, with matched pros
 * typed as ServiceProvider; each list starts empty so an absent key leaves an empty list.
 */
package com.norrino.consumer.submitpath.matchedresults.model

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider

class SrProsWrapperDTONonCC {
    @SerializedName("matched")
    var matchedPros: List<ServiceProvider> = ArrayList()

    @SerializedName("additional")
    var additionalPros: List<BackstopPro> = ArrayList()

    @SerializedName("ol")
    var opportunityPros: List<OpportunityPro> = ArrayList()
}
