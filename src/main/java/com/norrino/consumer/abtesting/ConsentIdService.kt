/*
 * Declares the consent ID service split test, using SplitABTest's default value.
 */
package com.norrino.consumer.abtesting

object ConsentIdService : SplitABTest(key = "homeowner_consent_id_service")
