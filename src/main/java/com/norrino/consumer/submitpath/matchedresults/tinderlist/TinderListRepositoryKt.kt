/*
 * Maps a pros DTO to a TinderListPro, replacing nulls with defaults (empty strings, false flags)
 * and rating 0f when compositeRating is null or unparseable, while "4.5" gives 4.5f.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import com.norrino.consumer.webservice.pros.TinderListProDto

fun TinderListProDto.toTlPro(): TinderListPro =
    TinderListPro(
        this.spId,
        this.companyName.orEmpty(),
        this.compositeRating?.toFloatOrNull() ?: 0f,
        this.ratingCount,
        this.corporateAccount ?: false,
        this.hasConsTakenAction ?: false,
        this.potLeadStatusEnum.orEmpty()
    )
