/*
 * Throwable that wraps an underlying cause under a fixed membership message.
 */
package com.norrino.consumer.membership.error

class UserNotAngiKeyMember(
    cause: Throwable
) : Throwable(message = "User is not subscribed to Angi Key Membership", cause = cause)
