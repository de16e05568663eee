/*
 * Creates CategoryChildListPresenter instances from dependencies supplied through an @Inject
 * constructor.
 */
package com.norrino.consumer.submitpath.categorychildlist

import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import javax.inject.Inject

class CategoryChildListPresenterFactory @Inject constructor(val newProjectManager : NewProjectManager, val categoryManager : CategoryManager, val schedulerProvider : SchedulerProvider, val conversionEventManager : ConversionEventManager, val eventLogger: EventLogger) {

    /**
     * Each call returns a new presenter that shares the same injected objects. It is typed as the
     * contract interface because the presenter class itself is internal.
     */
    fun createCategoryChildListPresenter() : CategoryChildListContract.Presenter {
        return CategoryChildListPresenter(newProjectManager, categoryManager, schedulerProvider, conversionEventManager, eventLogger)
    }
}
