/*
 * Exposes prequal info in two ways: as a status-wrapped coroutine Flow and as an RxJava Single.
 */
package com.norrino.consumer.affirm

import com.norrino.consumer.utility.StatusResource
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface AffirmRepository {
  fun getPrequalInfoFlow(): Flow<StatusResource<AffirmPrequalInfo>>

  fun getPrequalInfo(): Single<AffirmPrequalInfo>
}
