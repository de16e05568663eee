package com.norrino.consumer.appmessage

import com.norrino.consumer.NorriNoApplication
import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface AppMessagePresenterFactory {
    /**
     * The default implementation takes its collaborators from ManagerFactory.instance and keeps the
     * remind-me-later flag in the app's preferences.
     */
    fun createAppMessagePresenter(view: AppMessageContract.View): AppMessageContract.Presenter {
        return AppMessageViewPresenterImpl(view,
            ManagerFactory.instance.eventLogger,
            ManagerFactory.instance.appMessageManager,
            ManagerFactory.instance.schedulerProvider,
            AppMessageRemindMeLaterRepositoryImpl(NorriNoApplication.getInstance().applicationContext))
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
