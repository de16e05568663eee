/*
 * Declares a Retrofit endpoint that sends a user attribute request body with PUT, identifying the
 * entity by id and hash in query parameters, plus a nested helper that builds an authenticated
 * client for it.
 */
package com.norrino.consumer.webservice.userattribute;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norrino.consumer.userattribute.model.UserAttributeRequest;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserAttributeWebservice {

    /**
     * entityId and entityHash go into the query string, and the request object is sent as the
     * body.
     */
    @PUT("/resource/user-attribute/")
    ResponseBody putUserAttribute(@Query("entityId") long entityId, @Query("entityHash") String entityHash, @Body final UserAttributeRequest userAttributeRequest);

    class Util {
        public static UserAttributeWebservice createWebservice(Context context) {
            final ConsumerWebserviceFactory<UserAttributeWebservice> webserviceFactory = new ConsumerWebserviceFactory<>();
            // The Gson instance passed here sets the date pattern used for Date values.
            return webserviceFactory.createRetrofit2AuthWebservice(context, UserAttributeWebservice.class, 1,
                    new GsonBuilder()
                            .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                            .create());
        }
    }
}
