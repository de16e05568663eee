/*
 * Thrown when a response that should redirect carries no Location header.
 */
package com.norrino.consumer.authentication.oidc

class NoUrlRedirectFailure() : Exception()
