/*
 * Declares a Retrofit service interface for reading and updating a consumer's favorite pros and
 * their activity records, plus a helper that builds an instance of it. Every call puts the
 * consumer id in the path and sends the same entityId and entityHash query pair. Each method
 * declares its parsed body type as its return type. Util.createWebService configures Gson with a
 * date format and hands it, with SERVICE_VERSION, to ConsumerWebserviceFactory.
 */
package com.norrino.consumer.favoritepros.webservice;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord;
import com.norrino.consumer.favoritepros.vo.FavoriteProRequest;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FavoriteProWebservice {
    /**
     * Handed to ConsumerWebserviceFactory by createWebService along with the interface class.
     */
    int SERVICE_VERSION = 1;

    @GET("/resource/consandroid/favorite-pros/{consumerId}")
    @Headers("Content-type: application/json")
    List<FavoritePro> getFavoritePros(
            @Path("consumerId") long consumerId,
            @Query("entityId") long entityId,
            @Query("entityHash") String entityHash);

    /**
     * Gson turns the JSON object's string keys into Long values, so a key that is not a number
     * fails parsing.
     */
    @GET("/resource/consandroid/favorite-pros/{consumerId}/map")
    @Headers("Content-type: application/json")
    Map<Long, Long> getFavoriteProsSpIdToSpudIdMap(
            @Path("consumerId") long consumerId,
            @Query("entityId") long entityId,
            @Query("entityHash") String entityHash);

    /**
     * Uses the same path as getFavoritePros but with PUT, and returns the same Long-to-Long map
     * shape as the /map call.
     */
    @PUT("/resource/consandroid/favorite-pros/{consumerId}")
    @Headers("Content-type: application/json")
    Map<Long, Long> putFavoritePro(
            @Path("consumerId") long consumerId,
            @Query("entityId") long entityId,
            @Query("entityHash") String entityHash,
            @Body FavoriteProRequest favoriteProRequest);

    /**
     * spudId is a second path segment, so the list is scoped to one consumerId and spudId pair.
     */
    @GET("/resource/consandroid/favorite-pros/{consumerId}/{spudId}/activities")
    @Headers("Content-type: application/json")
    List<FavoriteProActivityRecord> getFavoriteProActivities(
            @Path("consumerId") long consumerId,
            @Path("spudId") long spudId,
            @Query("entityId") long entityId,
            @Query("entityHash") String entityHash);

    class Util {
        public static FavoriteProWebservice createWebService(Context context) {
            // The single d accepts both one- and two-digit days when parsing, and Z expects a
            // numeric zone offset such as +0000.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                    .create();

            // The Gson above and SERVICE_VERSION go in together with the interface class, and the
            // factory's result is returned unchanged.
            return new ConsumerWebserviceFactory<FavoriteProWebservice>()
                    .createRetrofit2AuthWebservice(context,
                            FavoriteProWebservice.class,
                            SERVICE_VERSION,
                            gson);
        }

    }
}
