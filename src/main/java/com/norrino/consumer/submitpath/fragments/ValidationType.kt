/*
 * Maps validation-type strings to enum constants; fromString needs an exact match and returns null
 * for any unknown value.
 */
package com.norrino.consumer.submitpath.fragments

enum class ValidationType(val validationType: String) {
    POSTAL("POSTAL");

    companion object {
        fun fromString(value: String): ValidationType? {
            return ValidationType.values().find { it.validationType == value }
        }
    }
}
