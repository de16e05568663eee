/*
 * Carries the server's error summary and the magic link token's issue time.
 */
package com.norrino.consumer.authentication.oidc

import java.util.Date

class MagicLinkBadRequest(override val message: String?, val iat: Date?): Exception()
