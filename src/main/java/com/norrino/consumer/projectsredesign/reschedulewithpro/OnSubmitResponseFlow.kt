/*
 * Turns a flow of Retrofit responses into a Unit flow that fails with HttpException on the first
 * unsuccessful response.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class OnSubmitResponseFlow(
    private val flow: Flow<Response<*>>,
) : Flow<Unit> {
    
    override suspend fun collect(
        collector: FlowCollector<Unit>,
    ) { 
        // Each collect call collects the upstream flow again, checking every response in order.
        flow.collect(
            OnSubmitResponseCollector(
                collector = collector,
            )
        )
    }
}
