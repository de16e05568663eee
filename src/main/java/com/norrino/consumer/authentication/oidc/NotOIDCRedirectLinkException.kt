/*
 * Thrown when a magic link redirects outside the action-token path, keeping that target.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri

class NotOIDCRedirectLinkException(val uri: Uri) : Exception()
