/*
 * Holds three string constants in a companion object, reachable as TestConditions.ON, OFF and
 * TEST.
 */
package com.norrino.consumer.abtesting

class TestConditions {
    companion object {
        const val ON = "on"
        const val OFF = "off"
        const val TEST = "test"
    }
}
