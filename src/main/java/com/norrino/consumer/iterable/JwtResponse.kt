package com.norrino.consumer.iterable

/** The backend's JWT for the Iterable SDK. */
data class JwtResponse(val token: String?)
