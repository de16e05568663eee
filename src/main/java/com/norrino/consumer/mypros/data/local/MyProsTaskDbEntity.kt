/*
 * Task names keyed by taskOid, linked to pros through the cross-reference table.
 */
package com.norrino.consumer.mypros.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MyProsTaskDbEntity(
    @PrimaryKey
    val taskOid: Long,
    val taskName: String,
)
