/*
 * Loads favorite-pro activity records from the web service on behalf of the signed-in user. The
 * request runs inside a NetworkCall passed to NetworkCall.Util.performNetworkCall. The context
 * builds the web service client. The authentication repository supplies the cached entity whose id
 * and hash go with the request.
 */
package com.norrino.consumer.favoritepros.manager;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.favoritepros.webservice.FavoriteProWebservice;
import com.norrino.webservice.NetworkCall;
import com.norrino.webservice.exception.HttpClientException;

import java.util.List;

public class FavoriteProsLogic implements FavoriteProsBackgroundService {

    /**
     * The context
     */
    private Context context;

    /**
     * The authentication repository
     */
    private AuthenticationRepository authenticationRepository;

    /**
     * Constructs a FavoriteProsLogic
     * @param context the context
     * @param authenticationRepository the authentication repository
     */
    public FavoriteProsLogic(
    	Context context,
        AuthenticationRepository authenticationRepository
    ) {
        this.context = context;
        this.authenticationRepository = authenticationRepository;
    }

	@Override
	public List<FavoriteProActivityRecord> getFavoriteProActivities(final long spudId) {
		// The client and the auth entity are both fetched inside doNetworkCall, so each request
		// reads whatever auth entity is cached at that moment.
		return NetworkCall.Util.performNetworkCall(new NetworkCall<List<FavoriteProActivityRecord>>() {
			@Override
			public List<FavoriteProActivityRecord> doNetworkCall() {

				FavoriteProWebservice webservice = FavoriteProWebservice.Util.createWebService(context);
				AuthenticationEntity authEntity = authenticationRepository.getCachedAuthEntity();

				// With no cached auth entity, an HttpClientException with status 400 and message
				// "not logged in" is thrown before any request is made.
				if (authEntity == null) {
					throw new HttpClientException("not logged in", 400, new Exception());
				}

				// The cached entity id is passed as both the first and third arguments, with
				// spudId between them and the entity hash last.
				return webservice.getFavoriteProActivities(
						authEntity.entityId,
                        spudId,
						authEntity.entityId,
						authEntity.getEntityHash()
				);
			}
		});
	}
}
