/*
 * Holds the link and consumer email that are posted as the body of a magic-link email request.
 */
package com.norrino.consumer.webservice.resetpassword

data class MagicLinkRequestBody(
    val link: String,
    val consumerEmail: String,
)
