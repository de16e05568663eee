/*
 * Groups five numeric lead status codes as compile-time constants that are inlined wherever they
 * are used.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

object OppLeadStatusCodes {

    const val OL_LEAD_CREATED_STATUS = 14

    const val OL_SP_OPTED_IN_STATUS = 7

    const val OL_CONS_SP_PRESENTED_STATUS = 20

    const val OL_CONS_INVITE_ALL_STATUS = 25

    const val OL_CONS_OPTED_IN_TL_STATUS = 23

}
