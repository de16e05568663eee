/*
 * Lets code that is not injected, such as the Context extension, fetch the SMS shutoff use case
 * from the application's Hilt graph.
 */
package com.norrino.consumer.contactmethod.smsshutoff

@Deprecated("SMS shutoff experiment only. Will be removed in future release.")
interface SmsShutoffEntryPoint {
    @Deprecated("SMS shutoff experiment only. Will be removed in future release.")
    val registerForSmsShutoffTestUseCase: RegisterForSmsShutoffTestUseCase
}
