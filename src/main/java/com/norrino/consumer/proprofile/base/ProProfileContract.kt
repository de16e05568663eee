/*
 * Pairs an empty View marker with a Presenter that is given a pro and its id through setPro.
 */
package com.norrino.consumer.proprofile.base

import com.norrino.consumer.entity.ServiceProviderResultInterface

interface ProProfileContract {
    interface View

    interface Presenter {
        fun setPro(pro: ServiceProviderResultInterface, proId: Long)
    }
}
