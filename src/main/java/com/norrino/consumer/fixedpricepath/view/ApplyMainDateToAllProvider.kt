/*
 * Supplies a fresh MutableLiveData<Boolean> that starts as true, one new instance per invocation.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.MutableLiveData

object ApplyMainDateToAllProvider : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(true)
}
