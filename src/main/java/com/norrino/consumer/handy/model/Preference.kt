/*
 * Each constant carries its lowercase string form in value.
 */
package com.norrino.consumer.handy.model

enum class Preference(val value: String) {
    NEVER("never"), FAVORITE("favorite"), PREFERRED("preferred"), INDIFFERENT("indifferent");
}
