package com.norrino.consumer.appmessage

import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface AppMessagePresenterFactory {
    /**
     * The default implementation takes every collaborator from ManagerFactory.instance.
     */
    fun createAppMessagePresenter(view: AppMessageContract.View): AppMessageContract.Presenter {
        return AppMessageViewPresenterImpl(view,
            ManagerFactory.instance.eventLogger,
            ManagerFactory.instance.appMessageManager,
            ManagerFactory.instance.schedulerProvider,
            ManagerFactory.instance.appMessageRemindMeLaterRepository)
    }

    /**
     * instance is a var, so a different factory can be swapped in. The activity always asks this
     * holder.
     */
    object Holder {
        @JvmStatic
        var instance: AppMessagePresenterFactory = AppMessagePresenterFactoryImpl()
    }
}
