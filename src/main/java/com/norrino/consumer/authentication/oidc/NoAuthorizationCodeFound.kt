/*
 * Exception carrying no message, cause or extra fields.
 */
package com.norrino.consumer.authentication.oidc

class NoAuthorizationCodeFound() : Exception()
