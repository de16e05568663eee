/*
 * Holds a file-private constant for the mobile_app query key.
 */
package com.norrino.consumer.seo

private const val QUERY_KEY_MOBILE_APP = "mobile_app"
