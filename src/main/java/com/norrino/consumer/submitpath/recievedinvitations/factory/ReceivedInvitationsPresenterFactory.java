/*
 * Presenter-factory contract plus a Holder that keeps one shared factory. The first getInstance
 * call creates DefaultReceivedInvitationsPresenterFactory unless setInstance has already supplied
 * one.
 */
package com.norrino.consumer.submitpath.recievedinvitations.factory;

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.submitpath.recievedinvitations.presenter.ReceivedInvitationsPresenter;
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsView;

public interface ReceivedInvitationsPresenterFactory {
    ReceivedInvitationsPresenter createReceivedInvitationsPresenter(ReceivedInvitationsView view, ServiceRequest serviceRequest,
           long taskId);
    class Holder {
        /**
         * Shared across all callers; passing null to setInstance makes the next getInstance build
         * a fresh default.
         */
        private static ReceivedInvitationsPresenterFactory instance = null;
        public static ReceivedInvitationsPresenterFactory getInstance() {
            if(null == instance) {
                instance = new DefaultReceivedInvitationsPresenterFactory();
            }
            return instance;
        }

        public static void setInstance(ReceivedInvitationsPresenterFactory instance) {
            Holder.instance = instance;
        }
    }
}
