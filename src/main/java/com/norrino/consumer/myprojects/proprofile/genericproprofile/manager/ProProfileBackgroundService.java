/*
 * Contract for blocking provider-data lookups, implemented by GenericProProfileLogic: services
 * offered by provider id, a public profile, and a profile scoped by zipcode and task id.
 */
package com.norrino.consumer.myprojects.proprofile.genericproprofile.manager;

import android.content.Context;

import com.norrino.consumer.entity.PublicProProfile;
import com.norrino.consumer.entity.ServiceProviderServiceOffered;

import java.util.List;

public interface ProProfileBackgroundService {
    List<ServiceProviderServiceOffered> getServicesOffered(long spId);

    PublicProProfile getPublicProfile(long spId, Context context);

    PublicProProfile getALPublicProfile(long spId, long taskID, String zipcode, Context context);
}
