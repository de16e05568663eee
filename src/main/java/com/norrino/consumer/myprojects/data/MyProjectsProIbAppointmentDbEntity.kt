/*
 * Room table of appointments, each row tied to one pro row by the spId, srOid and bookingId
 * triple; deleting that pro row deletes its appointments through the cascading foreign key.
 */
package com.norrino.consumer.myprojects.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Several appointments can share one pro, because the key is the generated rowID and not the
 * foreign-key columns.
 */
@Entity(
        tableName = "MyProjectsProIbAppointmentDbEntity",
        indices = [
            Index("srOid"),
            Index("spId"),
            Index("bookingId")],
        foreignKeys = [
            ForeignKey(
                    entity = MyProjectsProDbEntity::class,
                    parentColumns = ["spId", "srOid", "bookingId"],
                    childColumns = ["spId", "srOid", "bookingId"],
                    onDelete = ForeignKey.CASCADE)
        ])
/**
 * Keyed by the generated rowID. Start and end times are stored as nullable strings, unparsed.
 */
data class MyProjectsProIbAppointmentDbEntity(
    @PrimaryKey(autoGenerate = true) val rowID: Long = 0,
    val startTime: String?,
    val endTime: String?,
    val srOid: Long,
    val spId: Long,
    val bookingId: String)
