/*
 * Holds one setting of a component, either as a single value or as a list, and reads its first
 * entry as a string, int, boolean or double, returning the caller's default when parsing fails.
 * generateKey and cacheKey build the same componentName:::propertyName string.
 */
package com.norrino.library.appproperty.model

class AppProperty(var componentName: String, var propertyName: String) {

    fun generateKey(): String {
        return "$componentName:::$propertyName"
    }

    var value: String = ""

    var values: List<String> = mutableListOf()

    fun getAllValues(): List<String> {
        // When values is empty, the single value stands in, so the result always has at least one
        // entry.
        return if (values.isEmpty()) {
            listOf(value)
        } else values
    }

    fun getFirstValue(): String {
        return if (getAllValues().isNotEmpty()) getAllValues()[0] ?: "" else ""
    }

    fun getIntValue(defaultValue: Int): Int {
        return try {
            getFirstValue().toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getBooleanValue(defaultValue: Boolean): Boolean {
        return try {
            getFirstValue().let {
                // Only "true" or "false" in any letter case is recognised; "1" or "yes" yields
                // defaultValue.
                if (it.equals("true", ignoreCase = true)) true
                else if (it.equals("false", ignoreCase = true)) false
                else defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getDoubleValue(defaultValue: Double): Double {
        return try {
            getFirstValue().toDouble()
        } catch (e: Exception) {
            defaultValue
        }
    }

    val cacheKey: String
        get() = generateCacheKey(componentName, propertyName)

    companion object {
        @JvmStatic
        fun generateCacheKey(componentName: String, propertyName: String): String {
            return "$componentName:::$propertyName"
        }
    }
}
