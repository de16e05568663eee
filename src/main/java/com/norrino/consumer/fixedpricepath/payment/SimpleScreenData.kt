/*
 * Holds a screen's title and its ordered list of body entries.
 */
package com.norrino.consumer.fixedpricepath.payment

data class SimpleScreenData(val title: String, val body: List<SimpleScreenBody>)
