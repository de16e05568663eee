/*
 * Declares the consent ID service split test, using SplitABTest's default value.
 */
package com.norrino.consumer.abtesting

object ConsentIdService : SplitABTest(name = "homeowner_consent_id_service")
