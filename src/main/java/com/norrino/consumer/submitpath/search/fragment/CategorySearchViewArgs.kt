/*
 * Arguments for the category search view; queryHint may be null.
 */
package com.norrino.consumer.submitpath.search.fragment

data class CategorySearchViewArgs(val queryHint: String?)
