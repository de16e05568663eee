/*
 * Declares a Retrofit endpoint that fetches one service provider by id as a DirectoryPro. A helper
 * builds the authenticated client with a Gson date pattern set inline.
 */
package com.norrino.consumer.webservice.directory;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for the directory pro
 */
public interface DirectoryProWebService {

  /**
   * spId fills the path segment, and arr is sent unchanged as a query parameter.
   */
  @GET("/resource/serviceprovider/{spId}")
  DirectoryPro getDirectoryPro(@Path("spId") long spId, @Query("arr") String arr);

  class Util {

      public static DirectoryProWebService createWebservice(Context context) {
        return new ConsumerWebserviceFactory<DirectoryProWebService>()
          .createRetrofit2AuthWebservice(context, DirectoryProWebService.class, 1,
                                         new GsonBuilder()
                                           .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create());
      }
  }
}
