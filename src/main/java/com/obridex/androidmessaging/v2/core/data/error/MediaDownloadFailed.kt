package com.obridex.androidmessaging.v2.core.data.error

import java.io.IOException

/**
 * A message's media could not be downloaded.
 */
class MediaDownloadFailed(cause: Throwable?) : IOException("Failed to download media", cause)
