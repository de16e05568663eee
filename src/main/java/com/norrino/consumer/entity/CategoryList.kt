/*
 * Holds categories plus an extra-property map that stores the caller's map by reference;
 * setAdditionalProperty overwrites an existing key.
 */
package com.norrino.consumer.entity

class CategoryList(
    var category: List<Category> = listOf(),
    additionalProperties: MutableMap<String, Any> = mutableMapOf<String, Any>()
) {
    val additionalProperties: MutableMap<String, Any> = additionalProperties

    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties.put(name, value)
    }
}
