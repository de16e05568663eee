/*
 * Collects category search hits in a mutable list, alongside a map of extra properties keyed by
 * name.
 */
package com.norrino.consumer.entity

class CategorySearchResults {
    var searchResult: MutableList<CategorySearchResult> = ArrayList()
    val additionalProperties: MutableMap<String, Any> = HashMap()

    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties.put(name, value)
    }
}
