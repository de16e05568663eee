package com.norrino.consumer.projectsredesign.reschedulewithpro

// No-op handler for the values of the fetch flow
internal suspend fun fetchIfNeededNoOp(value: Unit) = Unit
