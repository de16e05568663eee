package com.norrino.consumer.myprojects.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

/**
 * Zips the flows: the n-th value of each flow is combined into the n-th result, so a result waits
 * for one value from every flow, and the result flow ends when the shortest flow ends.
 */
fun <T1, T2, R> flowZip(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> = flow1.zip(flow2, transform)

fun <T1, T2, T3, R> flowZip(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R
): Flow<R> = flow1.zip(flow2) { a, b -> Pair(a, b) }.zip(flow3) { (a, b), c -> transform(a, b, c) }

fun <T1, T2, T3, T4, R> flowZip(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> = flowZip(flow1, flow2, flow3) { a, b, c -> Triple(a, b, c) }.zip(flow4) { (a, b, c), d -> transform(a, b, c, d) }
