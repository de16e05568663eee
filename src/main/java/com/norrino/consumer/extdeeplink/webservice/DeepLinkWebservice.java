/*
 * Declares a Retrofit endpoint that fetches an external link resource by its integer id, plus a
 * Util factory that builds the authenticated implementation through ConsumerWebserviceFactory for
 * API version 2, parsing dates with the Gson pattern given.
 */
package com.norrino.consumer.extdeeplink.webservice;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norrino.consumer.extdeeplink.model.ExternalLinkResponse;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DeepLinkWebservice {

    class Util {
        public static DeepLinkWebservice createWebservice(Context context) {
            ConsumerWebserviceFactory<DeepLinkWebservice> webserviceFactory = new ConsumerWebserviceFactory<>();
            // 2 is the API version
            return webserviceFactory.createRetrofit2AuthWebservice(context, DeepLinkWebservice.class,
                    2, new GsonBuilder()
                            .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                            .create());
        }
    }

    /**
     * The int argument fills the {external_link_id} segment of the path.
     */
    @GET("/resource/externallink/{external_link_id}")
    ExternalLinkResponse getExternalLink(@Path("external_link_id") int externalLinkId);
}
