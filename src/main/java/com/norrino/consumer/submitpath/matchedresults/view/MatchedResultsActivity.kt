package com.norrino.consumer.submitpath.matchedresults.view

/**
 * Top-level key, so both the code that writes it and the code that reads it share one constant.
 */
const val DONE_CHOOSING_PROS_KEY = "DONE_CHOOSING_PROS_KEY"
