/*
 * Creates a new MutableLiveData for a nullable HandyTaskInterview, starting as null, each time it
 * is invoked.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.MutableLiveData

import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview

object TaskInterviewProvider : Function0<MutableLiveData<HandyTaskInterview?>> {
    override fun invoke(): MutableLiveData<HandyTaskInterview?> = MutableLiveData(null)
}
