/*
 * Pairs a list of consumer-choice pro entries with a single srOid value.
 */
package com.norrino.consumer.entity

data class ConsumerChoiceMatchedDto(var consumerChoiceProDtoList: List<ConsumerChoiceProDto>, var srOid: Long)
