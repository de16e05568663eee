/*
 * Declares the Retrofit endpoint that posts an analytics body as JSON. Util builds a client for it
 * through WebserviceFactory with a Gson converter.
 */
package com.norrino.consumer.mobileappanalytics;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.library.webservice.WebserviceFactory;

import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.POST;

public interface MobileAppAnalyticsWebservice {

    @POST("/resource/consmobileapp/mapp-analytics/")
    Response postEvent(@Body MobileAppAnalyticsPostBody event);

    static class Util {
        public MobileAppAnalyticsWebservice createWebservice(Context context) {
            // The day field 'd' has no padding, so the fifth day of a month is written 5, not 05.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
            GsonConverter gsonConverter = new GsonConverter(gson);

            WebserviceFactory<MobileAppAnalyticsWebservice> factory = new WebserviceFactory<MobileAppAnalyticsWebservice>();
            return factory.createWebservice(context, MobileAppAnalyticsWebservice.class, 1, gsonConverter);
        }
    }

}
