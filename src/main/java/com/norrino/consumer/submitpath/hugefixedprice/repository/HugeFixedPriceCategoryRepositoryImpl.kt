/*
 * Loads fixed-price categories from a bundled raw JSON resource and returns the one whose oid
 * matches. The lookup is wrapped in Single.fromCallable, so parsing happens only on subscription,
 * on whatever scheduler the caller chooses. Every call parses the resource again and overwrites
 * the categories field.
 */
package com.norrino.consumer.submitpath.hugefixedprice.repository

import android.content.Context
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import io.reactivex.Single
import java.io.InputStreamReader
import kotlin.io.readText

class HugeFixedPriceCategoryRepositoryImpl(private val context: Context) :
    HugeFixedPriceCategoryRepository {
    private var categories: List<FixedPriceCategory>? = null
    override fun getFixedPriceCategory(categoryOid: Long): Single<FixedPriceCategory?> {
        return Single.fromCallable { determineCategory(categoryOid) }
    }

    private fun determineCategory(categoryOid: Long): FixedPriceCategory? {
        categories = parseCategoryJson(context)
        // An empty list returns null, the same result as when no oid matches.
        return if (!categories!!.isEmpty()) {
            categories!!.firstOrNull { category -> category.oid == categoryOid }
        } else null
    }

    private fun parseCategoryJson(context: Context): List<FixedPriceCategory> {
        val gson = Gson()
        val reader = InputStreamReader(context.resources.openRawResource(R.raw.huge_categories))
        val json = reader.use { it.readText() }
        // TypeToken keeps the generic List element type, which a plain class literal would erase,
        // so Gson builds FixedPriceCategory objects.
        val itemType = object : TypeToken<List<FixedPriceCategory>>() {}.type
        return gson.fromJson(json, itemType)
    }
}
