/*
 * One category search hit with oid, score, type and a map of extra properties, with the name kept
 * behind the NamedObject getter.
 */
package com.norrino.consumer.entity

class CategorySearchResult : NamedObject {
    private var nameValue: String? = null

    var oid: Int? = null

    var score: Double? = null

    var type: String? = null

    val additionalProperties: MutableMap<String, Any> = HashMap()

    override fun getName(): String {
        // Throws NullPointerException if no non-null name was set.
        return nameValue!!
    }

    fun setName(name: String?) {
        nameValue = name
    }

    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties.put(name, value)
    }
}
