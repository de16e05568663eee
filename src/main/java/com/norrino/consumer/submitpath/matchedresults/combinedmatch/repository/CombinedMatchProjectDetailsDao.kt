/*
 * Declares storage access for combined match pros, grouped by srOid. Pros are added, then get
 * request and opt-in statuses set per spId and srOid pair. They can be read once through a suspend
 * call or observed as a Flow.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import kotlinx.coroutines.flow.Flow

interface CombinedMatchProjectDetailsDao {
    suspend fun addPros(
        pros: List<CombinedMatchProjectPro>
    )

    fun setProRequestStatus(
        spId: Long,
        srOid: Long,
        status: ProRequestStatus
    )

    fun setOlStatus(
        spId: Long,
        srOid: Long,
        status: CombinedMatchOlStatus
    )

    fun observeProjectProsForServiceRequest(
        srOid: Long
    ): Flow<List<CombinedMatchProjectPro>>

    fun deleteExtraPros(
        srOid: Long,
        includedSpIds: List<Long>
    )

    suspend fun getProjectProsForServiceRequest(
        srOid: Long
    ): List<CombinedMatchProjectPro>
}
