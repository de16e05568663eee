/*
 * Wraps the pro list that ProsWebservice.getTinderList answers with.
 */
package com.norrino.consumer.webservice.pros

data class TinderListProsResponseDto(
    val olPros: List<TinderListProDto>,
)
