/*
 * Helpers for project details: turning a nullable project into a service request with the cached
 * consumer's username, wrapping text as plain sub-spans, and pairing each flow value with its
 * predecessor.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold

/**
 * The username is checked before the receiver, so a missing consumer throws even when the project
 * is null.
 */
fun MyProjectsProject?.requireServiceRequest(consumerManager: ConsumerManager): ServiceRequest {
    val email = consumerManager.cachedConsumer?.username
        ?: throw NullPointerException("email must not be null when converting project to service request")
    return this?.toServiceRequest(email)
        ?: throw NullPointerException("project.value must not be null when converting project to service request")
}

fun String.toSubSpanList(): List<SubSpan> = listOf<SubSpan>(toSubSpan(type = SubSpanType.NONE,))

fun String.toSubSpan(type: SubSpanType = SubSpanType.NONE,): SubSpan = SubSpan(text = this, type = type, color = null)

/**
 * runningFold emits its null seed first, so upstream values 1, 2 give null, History(null, 1), then
 * History(1, 2).
 */
fun <T> Flow<T>.runningHistory(): Flow<History<T>?> = runningFold<T, History<T>?>(initial = null){
    acc, current ->  History(previous = acc?.current, current = current,)
  }

fun <T> Flow<T>.runningHistoryAlternative(): Flow<History<T>> = runningHistory().filterNotNull()
