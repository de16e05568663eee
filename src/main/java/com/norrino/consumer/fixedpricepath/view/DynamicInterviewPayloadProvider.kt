/*
 * Supplies a new MutableLiveData for a nullable DynamicInterviewPayload, starting as null, so each
 * caller gets its own separate holder.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.MutableLiveData

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload

object DynamicInterviewPayloadProvider : Function0<MutableLiveData<DynamicInterviewPayload?>> {
    override fun invoke(): MutableLiveData<DynamicInterviewPayload?> = MutableLiveData(null)
}
