package com.obridex.androidmessaging.v2.core.data.error

/**
 * An error the Twilio SDK reported, with the metadata it came with.
 */
class TwilioError(val metaData: TwilioErrorMetaData) : Throwable(metaData.message)
