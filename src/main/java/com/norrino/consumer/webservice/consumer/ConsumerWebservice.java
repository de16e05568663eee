package com.norrino.consumer.webservice.consumer;

import android.content.Context;

import com.norrino.consumer.consumermanager.model.ChangePasswordResponse;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.settings.model.PasswordUpdate;
import com.norrino.consumer.settings.model.PersonalInfo;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Web service for talking to consumer specific endpoints.
 */
public interface ConsumerWebservice {

  /** Gets the account details for the given consumer. */
  @GET("/resource/consandroid/user/details")
  ConsumerAccountDetail getAccountDetails(@Query("entityId") long consumerId, @Query("entityHash") String emailHash);

  /** Gets a consumer by their Id. */
  @GET("/resource/consumer/{entityID}?affEntityID=28222076")
  Consumer getConsumer(@Path("entityID") long consumerId);

  /** Gets a consumer by their Id. */
  @GET("/resource/consumer/{entityID}?affEntityID=28222076")
  Consumer getConsumer(@Path("entityID") long consumerId, @Query("entityHash") String consumerUserHash);


  /**
   * Match or create this consumer's address.
   * @param entityId The consumer's id.
   * @param entityHash The consumer's hash.
   * @param addr1 The address line 1.
   * @param city The city.
   * @param zip The zip.
   * @return The consumer address to be returned.
   */
  @FormUrlEncoded
  @POST("/resource/consumer/{entityId}/matchorcreateaddress")
  ConsumerAddress matchOrCreateAddress(@Path("entityId") long entityId,
                                       @Field("entityHash") String entityHash,
                                       @Field("addr1") String addr1,
                                       @Field("city") String city,
                                       @Field("zip") String zip);

  /**
   * Forces the JSON content type on the PasswordUpdate body; the consumer id and hash still travel
   * as query parameters.
   */
  @Headers("Content-type: application/json")
  @PUT("/resource/consandroid/user/password")
  ChangePasswordResponse putUpdatePassword(@Query("entityId") long consumerId,
                                                           @Query("entityHash") String consumerHash,
                                                           @Body PasswordUpdate update);

  /**
   * consumerId fills the path while entityId and entityHash go in the query; they are separate
   * arguments, and each must be supplied by the caller.
   */
  @PUT("/resource/consandroid/myha/{consumerId}/account-settings/personal-info")
  ResponseBody putUpdatedConsumerInformation(@Path("consumerId") long consumerId,
                                             @Query("entityId") long entityId,
                                             @Query("entityHash") String entityHash,
                                             @Body PersonalInfo personalInfo);

  /**
   * Uses the two-argument factory call, so this service gets the factory's default Gson rather
   * than the custom date pattern used by the category and appointment services.
   */
  class Factory {
    public ConsumerWebservice createWebservice(Context context) {
      return new ConsumerWebserviceFactory<ConsumerWebservice>()
          .createRetrofit2AuthWebservice(context, ConsumerWebservice.class);
    }
  }
}
