/*
 * Wraps an optional display filter; the no-argument form holds a null filter.
 */
package com.norrino.consumer.myprojects.model

data class SavedFilterWrapper(
    val myProjectsDisplayFilter: MyProjectsDisplayFilter? = null
)
