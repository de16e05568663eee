/*
 * Callback that receives either a typed result or a chat ErrorInfo.
 */
package com.obridex.androidmessaging.manager

import com.twilio.chat.ErrorInfo

interface MMCallbackListener<in T> {
  fun onSuccess(result: T)
  fun onError(errorInfo: ErrorInfo)
}
