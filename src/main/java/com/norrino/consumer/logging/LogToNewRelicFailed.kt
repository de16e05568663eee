/*
 * An exception whose message comes from the constructor argument, with no cause.
 */
package com.norrino.consumer.logging

class LogToNewRelicFailed(override val message: String?): Exception()
