/*
 * Runs exactly one of two callbacks, chosen by the flag: isTest when true, isControl when false.
 */
package com.norrino.consumer.fixedpricepath.view

class CombinedMatchResultsFragmentCollector(
    private val isTest: () -> Unit,
    private val isControl: () -> Unit
) {

    suspend operator fun invoke(value: Boolean) {
        if (value) {
            isTest()
        } else {
            isControl()
        }
    }
}
