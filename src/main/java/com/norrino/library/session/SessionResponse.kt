package com.norrino.library.session

/**
 * The session create answer; an empty session id means the server made no session.
 */
data class SessionResponse(val sessionId: String?)
