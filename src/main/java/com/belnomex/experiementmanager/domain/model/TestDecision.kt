/*
 * Represents an experiment outcome as three fixed test groups, plus a custom case that carries any
 * other group string unchanged.
 */
package com.belnomex.experiementmanager.domain.model

sealed class TestDecision(val testGroup: String) {

    companion object {

        /**
         * Matches the raw string exactly and case-sensitively, so "on" gives On while "ON" falls
         * through to Custom("ON").
         */
        fun lookup(value: String): TestDecision {
            return when (value) {
                            On.testGroup -> On
                            Off.testGroup -> Off
                            Control.testGroup -> Control
                            else -> Custom(value)
                        }
        }
    }

    object On : TestDecision("on")

    object Off : TestDecision("off")

    object Control : TestDecision("control")

    /**
     * @param value The value of the decision
     */
    data class Custom(val value: String) : TestDecision(value)
}
