/*
 * Default factory wiring the presenter to the shared event logger and app property manager.
 */
package com.norrino.consumer.submitpath.custom

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager

class DefaultContactSheetViewPresenterFactory : ContactSheetViewPresenterFactory {

    override fun createContactSheetViewPresenter(view: ContactSheetView): ContactSheetViewPresenter {
        // Both dependencies are fetched from their singletons each time a presenter is created.
        return DefaultContactSheetViewPresenter(view,
                                                ManagerFactory.getInstance().eventLogger,
                                                AppPropertyManager.getInstance())
    }
}
