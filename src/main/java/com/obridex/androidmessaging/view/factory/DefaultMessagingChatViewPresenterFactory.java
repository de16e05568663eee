/*
 * The default factory that builds a DefaultMessagingChatViewPresenter, passing every argument
 * through in the same order with no checks or defaults. ChatViewPresenterFactory.Holder returns
 * this factory when no other has been set.
 */
package com.obridex.androidmessaging.view.factory;

import com.obridex.androidmessaging.manager.MessagingManager;
import com.obridex.androidmessaging.view.MessagingChatViewCallbacks;
import com.obridex.androidmessaging.view.MessagingChatViewInterface;
import com.obridex.androidmessaging.view.presenter.DefaultMessagingChatViewPresenter;
import com.obridex.androidmessaging.view.presenter.MessagingChatViewPresenter;
import com.obridex.androidmessaging.view.utils.MessagingEventLogger;

import java.io.File;

public class DefaultMessagingChatViewPresenterFactory implements ChatViewPresenterFactory {

    @Override
    public MessagingChatViewPresenter createLeadsMessageChatPresenter(MessagingChatViewInterface chatViewInterface, MessagingManager messagingManager, Long opportunityWorkflowId, Long leadGenId, String projectUrl, MessagingEventLogger messagingEventLogger, MessagingChatViewCallbacks chatViewCallbacks, File tempImageFile){
        // Nulls, including the boxed ids and tempImageFile, reach the presenter constructor
        // unchanged.
        return new DefaultMessagingChatViewPresenter(chatViewInterface, messagingManager, opportunityWorkflowId, leadGenId, projectUrl, messagingEventLogger, chatViewCallbacks, tempImageFile);
    }
}
