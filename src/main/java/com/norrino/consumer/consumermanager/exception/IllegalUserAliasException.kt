/*
 * Unchecked exception with no message or cause; callers tell it apart by its type alone.
 */
package com.norrino.consumer.consumermanager.exception

class IllegalUserAliasException : RuntimeException()
