package com.norrino.consumer.georef.webservice;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.georef.model.Geo;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GeoRefWebservice {
    /**
     * Passed to the factory on every instance this class creates.
     */
    int SERVICE_VERSION = 1;
    /**
     * Used to get the geo by zip code
     */
    @GET("/resource/postalcode/{zipCode}")
    Geo getGeoRef(@Path("zipCode") String zipCode);

    class Util {

        /**
         * Creates the GeoRefWebservice instance
         *
         * @param context context used to create the instance
         * @return the GeoRefWebservice instance
         */
        public static GeoRefWebservice createWebService(Context context) {
            // The single 'd' writes day 7 as "7", not "07". Parsing accepts either form.
            Gson gson = new GsonBuilder()
                                 .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                                 .create();
            return new ConsumerWebserviceFactory<GeoRefWebservice>().createRetrofit2AuthWebservice(
                    context,
                    GeoRefWebservice.class,
                    SERVICE_VERSION,
                    gson);
        }
    }

}
