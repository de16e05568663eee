/*
 * Declares an empty singleton object with no members or state.
 */
package com.norrino.consumer.submitpath.matchedresults.view

object MatchedResultsCallHAButton
