/*
 * Singleton callback that accepts a ServiceRequest and ignores it.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.entity.ServiceRequest

internal object ProjectDetailsRedesignConfigDialogCallback: (ServiceRequest) -> Unit {
    override fun invoke(p1: ServiceRequest) {}
}
