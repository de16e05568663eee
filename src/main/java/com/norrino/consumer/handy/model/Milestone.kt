/*
 * Plain immutable record; the timestamp and the window entries stay unparsed strings.
 */
package com.norrino.consumer.handy.model

data class Milestone(
    val action: MilestoneAction,
    val body: String,
    val state: String,
    val status: String,
    val timestamp: String,
    val title: String,
    val window: List<String>
)
