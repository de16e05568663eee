/*
 * Builds the default reschedule presenter. The managers, event logger and authentication
 * repository it needs come from the shared ManagerFactory instance, and the presenter is paired
 * with a new scheduler provider. The view and appointment data are attached before the presenter
 * is returned, so the caller receives a presenter that is ready for onViewCreated.
 */
package com.norrino.consumer.reschedule.view.factory;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.reschedule.view.DefaultIbRescheduleViewPresenter;
import com.norrino.consumer.reschedule.view.IbRescheduleView;
import com.norrino.consumer.reschedule.view.IbRescheduleViewPresenter;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import com.norrino.library.utils.DefaultSchedulerProvider;

public class DefaultIbRescheduleViewPresenterFactory implements IbRescheduleViewPresenterFactory {
    @Override
    public IbRescheduleViewPresenter createIbRescheduleViewPresenter(IbRescheduleView view, ServiceRequest sr, long appointmentId, long appointmentBlockId) {
        ManagerFactory factory = ManagerFactory.Companion.getInstance();
        // The scheduler provider lets the presenter deliver results to the view on the UI thread.
        DefaultIbRescheduleViewPresenter presenter = new DefaultIbRescheduleViewPresenter(
                                                    factory.getIbRescheduleManager(),
                                                    factory.getServiceRequestResultsManager(),
                                                    factory.getEventLogger(),
                                                    new DefaultSchedulerProvider(),
                                                    factory.getConsumerManager(),
                                                    factory.getAuthenticationRepository()
                                                    );
        // This must run before the presenter is returned, because the activity calls onViewCreated
        // straight away and expects the view, the request and both IDs to be set.
        presenter.setView(view, sr, appointmentId, appointmentBlockId);
        return presenter;
    }
}
