/*
 * A piece of text with an optional styling type and color.
 */
package com.norrino.consumer.projectsredesign.viewmodel

data class SubSpan(
    val text: String,
    val type: SubSpanType = SubSpanType.NONE,
    val color: Int? = null,
)
