/*
 * Contract for looking up a fixed-price category by its oid, delivered asynchronously as a Single.
 */
package com.norrino.consumer.submitpath.hugefixedprice.repository

import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import io.reactivex.Single

interface HugeFixedPriceCategoryRepository {
    fun getFixedPriceCategory(categoryOid: Long): Single<FixedPriceCategory?>
}
