/*
 * Where the profile was opened from, with an UNKNOWN case.
 */
package com.norrino.consumer.proprofile

enum class SourceView {
    CM_PROJECT_PROFILE,
    CM_RESULTS,
    UNKNOWN
}
