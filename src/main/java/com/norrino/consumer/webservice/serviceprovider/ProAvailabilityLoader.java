/*
 * Fetches a service provider's availability for a three-week window starting now. It builds the
 * Retrofit service itself and reads the cached authentication entity. It then sends the pro's id,
 * the task id, the time zone id, the formatted start and end times, the entity id and hash, and
 * the zip code. If no auth entity is cached, it makes no request and returns null.
 */
package com.norrino.consumer.webservice.serviceprovider;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.loader.AbstractRestEntityLoader;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.webservice.WebserviceFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit.converter.GsonConverter;

public class ProAvailabilityLoader extends AbstractRestEntityLoader<ProAvailability> {
    private final ServiceProviderResultInterface pro;
    private final ServiceRequest serviceRequest;

    public ProAvailabilityLoader(Context context, ServiceProviderResultInterface pro, ServiceRequest serviceRequest) {
        super(context);
        this.pro = pro;
        this.serviceRequest = serviceRequest;
    }

    @Override
    public ProAvailability runRestRequest() {
        Gson gson;
        // Formats the window bounds with a zero-padded day of month and a numeric zone offset.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
        GsonConverter gsonConverter = new GsonConverter(gson);
        // The factory gets 2 here, where the other loaders in this package pass 1 or nothing.
        ProAvailabilityWebService webservice = new WebserviceFactory<ProAvailabilityWebService>().createWebservice(getContext(), ProAvailabilityWebService.class, 2, gsonConverter);
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        // Without a cached login there is no entity id or hash to send, so the method returns null
        // without calling the server.
        if(authEntity != null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar.add rolls over month ends, so a start of January 20 gives an end of
            // February 10.
            endDate.add(Calendar.DAY_OF_MONTH, 21);

            // The time zone is sent as its id string, for example America/Chicago, and the two
            // bounds are formatted with the formatter above.
            ProAvailability proAvailability = webservice.getAvailability(
                    pro.getId(),
                    serviceRequest.getTaskOId(),
                    serviceRequest.getTimeZoneInstance().toTimeZone().getID(),
                    formatter.format(startDate.getTime()),
                    formatter.format(endDate.getTime()),
                    authEntity.entityId,
                    authEntity.getEntityHash(),
                    "consumer",
                    serviceRequest.getConZip());

            return proAvailability;
        }
        else
            return null;
    }
}
