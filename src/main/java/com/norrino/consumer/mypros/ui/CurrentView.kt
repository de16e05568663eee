/*
 * Names which single view the screen shows, with one predicate per value for state checks.
 */
package com.norrino.consumer.mypros.ui

enum class CurrentView {
    BLANK,
    PRO_LIST,
    ERROR,
    EMPTY;

    fun isBlank() = this == BLANK
    fun isProList() = this == PRO_LIST
    fun isError() = this == ERROR
    fun isEmpty() = this == EMPTY
}
