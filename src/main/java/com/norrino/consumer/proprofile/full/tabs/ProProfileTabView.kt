/*
 * Pairs a string resource id for a tab title with the id of that tab's layout.
 */
package com.norrino.consumer.proprofile.full.tabs

data class ProProfileTabView(val titleId : Int, val layoutid : Int)
