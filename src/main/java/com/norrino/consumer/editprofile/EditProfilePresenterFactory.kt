/*
 * Builds the default edit-profile presenter, wiring it to ManagerFactory's event logger and
 * consumer manager and to the AddressManager singleton.
 */
package com.norrino.consumer.editprofile

import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory

interface EditProfilePresenterFactory {
    fun createPresenter(view: EditProfileView): EditProfilePresenter

    class Default : EditProfilePresenterFactory {
        override fun createPresenter(view: EditProfileView): EditProfilePresenter {
            return EditProfilePresenter.Default(view, ManagerFactory.instance.eventLogger, ManagerFactory.instance.consumerManager, AddressManager.getInstance())
        }
    }

    companion object {
        /**
         * Mutable, so another factory can be assigned, and callers get whichever factory is set
         * when they create a presenter.
         */
        var instance : EditProfilePresenterFactory = Default()
    }
}
