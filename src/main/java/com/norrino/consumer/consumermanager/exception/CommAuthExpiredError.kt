/*
 * Exception that carries the expired URL, but its message shows only the URL's path.
 */
package com.norrino.consumer.consumermanager.exception

import android.net.Uri

class CommAuthExpiredError(cause: Throwable, val url: String) :
    Exception("Comm auth url is expired (${Uri.parse(url).path})", cause)
