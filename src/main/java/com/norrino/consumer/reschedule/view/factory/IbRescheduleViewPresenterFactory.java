/*
 * Creates presenters for the reschedule screen. A nested holder keeps one factory instance, which
 * the activity uses, and the instance can be replaced.
 */
package com.norrino.consumer.reschedule.view.factory;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.reschedule.view.IbRescheduleView;
import com.norrino.consumer.reschedule.view.IbRescheduleViewPresenter;

public interface IbRescheduleViewPresenterFactory {
    IbRescheduleViewPresenter createIbRescheduleViewPresenter(IbRescheduleView view, ServiceRequest sr, long appointmentId, long appointmentBlockId);

    /**
     * Holds the factory lazily: getInstance creates the default factory on first use. setInstance
     * swaps in another factory for presenters created later, and setting null brings back the
     * default on the next call.
     */
    class Holder {
        private static IbRescheduleViewPresenterFactory instance;

        public static IbRescheduleViewPresenterFactory getInstance() {
            if (instance == null) {
                instance = new DefaultIbRescheduleViewPresenterFactory();
            }

            return instance;
        }

        public static void setInstance(IbRescheduleViewPresenterFactory factory) {
            instance = factory;
        }
    }
}
