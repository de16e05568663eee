/*
 * Creates presenters for the consumer messaging screen and for disabling a messaging channel,
 * behind a replaceable process-wide instance. Callers go through Holder.getInstance, which lazily
 * builds the default factory on first use. setInstance replaces it, so an implementation installed
 * before that first call is the one callers receive.
 */
package com.norrino.consumer.messaging.factory;

import com.obridex.androidmessaging.manager.MessagingManager;
import com.norrino.consumer.messaging.presenter.ConsDisableMessagingPresenter;
import com.norrino.consumer.messaging.presenter.ConsMessagingPresenter;
import com.norrino.consumer.messaging.view.ConsMessagingView;
import com.norrino.consumer.messaging.view.DeleteMessagingChannelView;

public interface ConsMessagingPresenterFactory {
    ConsMessagingPresenter createConsMessagingPresenter(
            ConsMessagingView consMessagingView,
            Long serviceRequestId,
            Long proServiceId,
            boolean useCrmNotes,
            boolean includeBuyPro);

    ConsDisableMessagingPresenter createDisableMessagingPresenter(
            DeleteMessagingChannelView deleteMessagingChannelView,
            MessagingManager messagingManager,
            String channelId);

    class Holder {
        private static ConsMessagingPresenterFactory instance;

        public static ConsMessagingPresenterFactory getInstance() {
            if (instance == null) {
                instance = new DefaultConsMessagingPresenterFactory();
            }
            return instance;
        }

        /**
         * Passing null makes the next getInstance call build a fresh default factory.
         */
        public static void setInstance(ConsMessagingPresenterFactory impl) {
            instance = impl;
        }
    }
}
