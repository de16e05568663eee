/*
 * Declares one method that builds and returns a user agent string.
 */
package com.norrino.consumer

interface UserAgentProvider {
    fun createUserAgent(): String
}
