/*
 * Holds the question title shown by the dynamic interview dropdown.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

data class DynamicInterviewDropdownState(val questionTitle: String)
