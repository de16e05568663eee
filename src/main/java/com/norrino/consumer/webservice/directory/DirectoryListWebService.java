/*
 * Declares a Retrofit endpoint that fetches one page of directory listings for a state, city and
 * category. A helper builds an authenticated client whose Gson reads dates in a fixed pattern.
 */
package com.norrino.consumer.webservice.directory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.directory.DirectorySearchResponse;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for the directory list
 */
public interface DirectoryListWebService {

    /**
     * Each argument is sent as a query parameter: page selects which page of results comes back,
     * and sortBy is passed through as given.
     */
    @GET("/resource/consandroid/directory-listing/xmd")
    DirectorySearchResponse getDirectoryListWithCityState(@Query("state") String state,
                                                          @Query("city") String city,
                                                          @Query("catOid") long catOid,
                                                          @Query("page") int page,
                                                          @Query("sortBy") String sortBy);

    class Util {

      public static DirectoryListWebService createDirectoryListWebservice(Context context) {
        // In this pattern, the single d accepts days with or without a leading zero when Gson
        // parses dates.
        Gson gson = new GsonBuilder()
          .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
          .create();
        return new ConsumerWebserviceFactory<DirectoryListWebService>()
          .createRetrofit2AuthWebservice(context, DirectoryListWebService.class, 2, gson);
      }
    }
}
