/*
 * Pairs one spId with one srOid; data class gives value equality.
 */
package com.norrino.consumer.entity

data class ConsumerChoiceProDto(var spId: Long, var srOid: Long)
