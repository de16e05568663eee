package com.obridex.androidmessaging.v2.core.data.error

import java.io.IOException

/**
 * The temporary content URL of a message's media could not be fetched.
 */
class FetchMediaUrlFailed(cause: Throwable) : IOException("Failed to fetch media url", cause)
