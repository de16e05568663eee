/*
 * Declares the factory that builds chat view presenters, plus a static holder for one process-wide
 * factory. getInstance creates a DefaultMessagingChatViewPresenterFactory on first use unless
 * setInstance has already installed another one.
 */
package com.obridex.androidmessaging.view.factory;

import com.obridex.androidmessaging.manager.MessagingManager;
import com.obridex.androidmessaging.view.MessagingChatViewCallbacks;
import com.obridex.androidmessaging.view.MessagingChatViewInterface;
import com.obridex.androidmessaging.view.presenter.MessagingChatViewPresenter;
import com.obridex.androidmessaging.view.utils.MessagingEventLogger;

import java.io.File;

public interface ChatViewPresenterFactory {

    MessagingChatViewPresenter createLeadsMessageChatPresenter(MessagingChatViewInterface chatViewInterface, MessagingManager messagingManager, Long opportunityWorkflowId, Long leadGenId, String projectUrl, MessagingEventLogger messagingEventLogger, MessagingChatViewCallbacks chatViewCallbacks, File tempImageFile);

    public static class Holder {

        private static ChatViewPresenterFactory instance;

        public static ChatViewPresenterFactory getInstance() {

            if (instance == null) {

                // This will allow for swapping out with another factory if necessary.
                instance = new DefaultMessagingChatViewPresenterFactory();
            }

            return instance;
        }

        /**
         * Passing null makes the next getInstance call create a new default factory.
         */
        public static void setInstance(ChatViewPresenterFactory instance) {

            Holder.instance = instance;
        }
    }
}
