/*
 * Runs consumer loading, authentication and update requests off the calling thread by submitting
 * each one to the inherited threadPoolExecutor. Database loads read through the DAO and pass the
 * row to the ConsumerManager singleton. Server fetches, both authentication flows and updates are
 * handed to a ConsumerServerLogic built from the constructor's context. Every method returns at
 * once, and results arrive later through those collaborators.
 */
package com.norrino.consumer.consumermanager.model;

import android.content.Context;

import com.norrino.consumer.consumermanager.service.ConsumerServerLogic;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.persistence.dao.ConsumerDAO;
import com.norrino.consumer.settings.model.PersonalInfo;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.session.HABaseBackgroundThreadPoolImpl;

public class DefaultConsumerBackgroundServiceImpl extends HABaseBackgroundThreadPoolImpl implements ConsumerBackgroundService {

    /**
     * Taken from the ManagerFactory singleton when the object is built, so that factory's database
     * must already be usable at construction time.
     */
    private final ConsumerDAO consumerDAO = ManagerFactory.getInstance().getDb().consumerDao();

    private final ConsumerServerLogic consumerLogic;

    DefaultConsumerBackgroundServiceImpl(Context appContext) {
        super(appContext);
        consumerLogic = new ConsumerServerLogic(appContext);
    }

    @Override
    public void loadConsumerFromDb(Context appContext, long consumerId) {
        // The DAO read and the consumerLoadedFromDb callback both run on a pool thread, not on the
        // caller's thread.
        threadPoolExecutor.execute(() -> ConsumerManager.getInstance().consumerLoadedFromDb(consumerDAO.getFromDB(consumerId)));
    }

    @Override
    public void loadConsumerFromServer(Context appContext, AuthenticationEntity identity) {
        threadPoolExecutor.execute(() -> consumerLogic.requestConsumerFromServer(identity));
    }

    @Override
    public void authenticateConsumerViaCommUrlWithCommAuthHash(Context appContext, String commUrl) {
        threadPoolExecutor.execute(() -> consumerLogic.authenticateWithCommUrlCommAuthHash(commUrl));
    }

    @Override
    public void authenticateConsumerViaCommUrlWithSingleUseHash(Context appContext, String commUrl) {
        threadPoolExecutor.execute(() -> consumerLogic.authenticateWithCommUrlSingleUseHash(commUrl));
    }

    @Override
    public void updateConsumerInformation(Context appContext, PersonalInfo personalInfo) {
        threadPoolExecutor.execute(() -> consumerLogic.updateConsumerInformation(personalInfo));
    }

}
