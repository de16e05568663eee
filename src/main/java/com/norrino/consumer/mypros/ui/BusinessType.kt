/*
 * Lists two business kinds, each paired with an identical string value.
 */
package com.norrino.consumer.mypros.ui

enum class BusinessType(val value: String) {

    ADS("ADS"),
    LEADS("LEADS")
}
