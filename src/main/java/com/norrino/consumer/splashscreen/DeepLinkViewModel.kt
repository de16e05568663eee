package com.norrino.consumer.splashscreen

/**
 * Month comes first, then day, then a four-digit year, separated by hyphens.
 */
private const val MONTH_DAY_YEAR_FORMAT = "MM-dd-yyyy"

private const val EXPIRY_DATE_QUERY_PARAM = "expiryDate"
