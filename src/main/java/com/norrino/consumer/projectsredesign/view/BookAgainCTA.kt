/*
 * Carries a single flag for whether a book-again call to action shows.
 */
package com.norrino.consumer.projectsredesign.view

data class BookAgainCTA(val showBookAgain: Boolean)
