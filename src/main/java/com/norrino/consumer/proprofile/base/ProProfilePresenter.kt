/*
 * Abstract base for pro profile presenters that keeps the service provider id passed at
 * construction, on top of RxLifecycleAwarePresenter.
 */
package com.norrino.consumer.proprofile.base

import com.norrino.consumer.mvp.RxLifecycleAwarePresenter

abstract class ProProfilePresenter(val serviceProviderId: Long) : RxLifecycleAwarePresenter(),
    ProProfileContract.View {

}
