/*
 * Wraps suspend API calls. runApiCall logs failures and returns them as a failed Result but
 * rethrows cancellation, and apiFlow emits Loading first, then either Success or Fail.
 */
package com.norrino.consumer.utility

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

suspend fun <T> runApiCall(
  call: suspend () -> T
): Result<T> {
  return runCatching {
    call()
  }
    .onFailure {

      // Rethrown so that coroutine cancellation propagates instead of becoming a failed Result.
      if(it is CancellationException){
        throw it
      } else {
        Timber.e(it)
      }
    }

}

fun <T> apiFlow(call: suspend () -> T): Flow<StatusResource<T>> = flow<StatusResource<T>> {
  // getOrThrow rethrows the logged error so that catch turns it into Fail.
  emit(Success(runApiCall(call).getOrThrow()))
}.catch {
  emit(Fail(it))
}.onStart {
  emit(Loading<T>())
}
