/*
 * Fetches a service provider's offered services and public profiles through
 * ServiceProviderWebservice, wrapping each request in NetworkCall.Util.performNetworkCall. The
 * services list is looked up first in the shared ServiceProviderServicesOfferedCache and is stored
 * there after a fetch. Both profile lookups send the cached authentication entity's id and hash
 * along with the provider id.
 */
package com.norrino.consumer.myprojects.proprofile.genericproprofile.manager;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ExternalProProfileEntityKt;
import com.norrino.consumer.entity.PublicProProfile;
import com.norrino.consumer.entity.ServiceProviderServiceOffered;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderServicesOfferedCache;
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice;
import com.norrino.webservice.NetworkCall;

import java.util.List;

public class GenericProProfileLogic implements ProProfileBackgroundService {
	private ServiceProviderWebservice webservice;

	public GenericProProfileLogic(ServiceProviderWebservice webservice) {
		this.webservice = webservice;
	}

	@Override
	public List<ServiceProviderServiceOffered> getServicesOffered(long spId) {
		return NetworkCall.Util.performNetworkCall(() -> {
			ServiceProviderServicesOfferedCache servicesOfferedCache = ServiceProviderServicesOfferedCache.getInstance();
			List<ServiceProviderServiceOffered> cachedServices = servicesOfferedCache.getServicesOffered(spId);
			// Only a null lookup counts as a miss, so a non-null cached list, even an empty one,
			// is returned without calling the webservice.
			if (cachedServices != null) {
				return cachedServices;
			}

			List<ServiceProviderServiceOffered> response = webservice.getServicesOffered(spId);
			//add services offered to cache
			ServiceProviderServicesOfferedCache.getInstance().putServicesOffered(spId, response);

			return response;
		});
	}

	@Override
	public PublicProProfile getPublicProfile(long spId, Context context) {
		// The auth entity is read once, on the calling thread, before the wrapped request is
		// built; its entityId and hash go to the webservice alongside spId.
		AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
		return NetworkCall.Util.performNetworkCall(() -> webservice.getPublicProProfile(spId, authenticationEntity.entityId, authenticationEntity.getEntityHash()));
	}

	@Override
	public PublicProProfile getALPublicProfile(long spId, long taskOId, String zipcode, Context context) {
		AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
		// The webservice takes zipcode before taskOId, which is the reverse of this method's
		// parameter order. Its result is then mapped to a PublicProProfile, with spId passed in
		// again.
		return NetworkCall.Util.performNetworkCall(() -> ExternalProProfileEntityKt.toPublicProProfile(webservice.getAngieProfileInfo(spId, zipcode, taskOId, authenticationEntity.entityId, authenticationEntity.getEntityHash()), spId));
	}
}
