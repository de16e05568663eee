/*
 * A suspending no-op that ignores its collector, so a flow body built on it completes without
 * emitting.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.myprojects.repository.MyProjectsProject

import kotlinx.coroutines.flow.FlowCollector

private suspend fun noProjectEmission(@Suppress("UNUSED_PARAMETER") collector: FlowCollector<MyProjectsProject>) = Unit
