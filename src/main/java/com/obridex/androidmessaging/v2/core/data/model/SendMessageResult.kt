/*
 * A sent message yields Sent with its message Sid, and a failed send yields Failed with the cause.
 */
package com.obridex.androidmessaging.v2.core.data.model

sealed interface SendMessageResult {
    data class Sent(val messageSid: String) : SendMessageResult
    data class Failed(val cause: Throwable) : SendMessageResult
}
