/*
 * Declares the Retrofit HTTP endpoints for a consumer's addresses: list, create, delete, make
 * primary and update. Every request sends entityHash with an entity id, as a path, query or form
 * value. Apart from getConsumerAddressesAsync, each method returns the parsed body directly rather
 * than a Call, so the caller waits for the response.
 */
package com.norrino.consumer.address.manager;

import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.entity.ConsumerAddressList;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressWebservice {

    int SERVICE_VERSION = 1;

    /**
     * The affEntityID query value is written into the path. Retrofit adds entityHash to the same
     * query string.
     */
    @GET("/resource/consumer/{entityId}/addresses?affEntityID=28222076")
    ConsumerAddressList getConsumerAddresses(@Path("entityId") long entityId, @Query("entityHash") String entityHash);

    /**
     * Asynchronous form: the returned Call delivers its result through the Callback given to enqueue.
     */
    @GET("/resource/consumer/{entityID}/addresses?affEntityID=28222076")
    Call<ConsumerAddressList> getConsumerAddressesAsync(@Path("entityID") long entityId, @Query("entityHash") String entityHash);

    @FormUrlEncoded
    @POST("/resource/consumer/{entityId}/newaddress")
    com.norrino.consumer.entity.ConsumerAddress newAddress(@Path("entityId") long entityId,
                                                                @Field("entityHash") String entityHash, @Field("consumerId") long consumerId, @Field("addr1") String addr1,
                                                                @Field("addr2") String addr2, @Field("city") String city, @Field("zip") String zip,
                                                                @Field("isPrimary") boolean isPrimary);

    /**
     * Delete, make-primary and update share this path keyed by consumerId and addressId, with
     * entityId and entityHash as query parameters. Each of them declares a JSON Content-type
     * header.
     */
    @DELETE("/resource/consandroid/myha/{consumerId}/properties/{addressId}")
    @Headers("Content-type: application/json")
    ResponseBody deleteAddress(@Path("addressId") long addressId, @Path("consumerId") long consumerId,
                               @Query("entityId") long entityId, @Query("entityHash") String entityHash);

    @PUT("/resource/consandroid/myha/{consumerId}/properties/{addressId}/makeprimary")
    @Headers("Content-type: application/json")
    ResponseBody makeAddressPrimary(@Path("addressId") long addressId, @Path("consumerId") long consumerId,
                                    @Query("entityId") long entityId, @Query("entityHash") String entityHash,
                                    @Body boolean isPrimary);

    /**
     * The whole AddressUpdateInfo is serialized as the body, including its own addressID and
     * entityId alongside the path and query values.
     */
    @PUT("/resource/consandroid/myha/{consumerId}/properties/{addressId}")
    @Headers("Content-type: application/json")
    ResponseBody updateAddress(@Path("addressId") long addressId, @Path("consumerId") long consumerId,
                               @Query("entityId") long entityId, @Query("entityHash") String entityHash,
                               @Body AddressUpdateInfo addressUpdateInfo);

}
