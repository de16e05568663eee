/*
 * A Throwable with no message or cause, used as a distinct error type.
 */
package com.norrino.consumer.account.login.view

class ZipCodeValidationError : Throwable()
