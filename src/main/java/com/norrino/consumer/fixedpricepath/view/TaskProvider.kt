/*
 * Creates a new MutableLiveData for a nullable Task, holding null until it is set.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.MutableLiveData

import com.norrino.consumer.webservice.task.Task

object TaskProvider : Function0<MutableLiveData<Task?>> {
    override fun invoke(): MutableLiveData<Task?> = MutableLiveData(null)
}
