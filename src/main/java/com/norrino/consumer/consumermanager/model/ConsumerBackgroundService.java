/*
 * Contract for consumer work done in the background: loading a consumer from the local database or
 * the server, updating personal details, and authenticating with two kinds of hash.
 */
package com.norrino.consumer.consumermanager.model;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.settings.model.PersonalInfo;

/**
 * Every method returns void, so callers must receive any outcome by some route other than the
 * return value.
 */
public interface ConsumerBackgroundService {
    void loadConsumerFromDb(final Context context, long consumerId);
    void loadConsumerFromServer(final Context context, final AuthenticationEntity entity);
    void updateConsumerInformation(final Context context, final PersonalInfo personalInfo);
    void authenticateConsumerViaCommUrlWithCommAuthHash(final Context context, final String commAuthHash);
    void authenticateConsumerViaCommUrlWithSingleUseHash(final Context context, final String singleUseHash);
}
