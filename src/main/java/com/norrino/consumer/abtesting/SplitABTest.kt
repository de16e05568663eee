package com.norrino.consumer.abtesting

/**
 * A split test, named by its key in the experiment manager. anonymousSpecific tests are decided for the anonymous
 * user too; defaultValue is what the test is meant to read before a decision, and hasFlutterFlag marks a test the
 * Flutter screens share.
 */
open class SplitABTest(
    val key: String,
    val anonymousSpecific: Boolean = false,
    val defaultValue: Boolean = false,
    val hasFlutterFlag: Boolean = false,
)
