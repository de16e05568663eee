package com.norrino.consumer.handy.model

/** The note the consumer leaves the pro on a booking. */
data class HandyNoteToProRequestDTO(val note: String)
