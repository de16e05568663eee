/*
 * Declares the Retrofit calls that register a consumer account, plus a helper that builds an
 * implementation of them. Util sets up Gson with a fixed date pattern and passes it, as the
 * converter, to the shared WebserviceFactory along with SERVICE_VERSION. Every createAccount
 * overload posts form-encoded fields to the same register path. They differ only in which fields
 * they send and in whether they block and return the Consumer or report it through a Callback.
 */
package com.norrino.consumer.webservice.createaccount;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.Consumer;
import com.norrino.library.webservice.WebserviceFactory;

import retrofit.Callback;
import retrofit.converter.GsonConverter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface CreateAccountWebservice {
	
	/**
	 * Specifies the CreateAccount service version.
	 */
	static final int SERVICE_VERSION = 2;

	static class Util {
		static public CreateAccountWebservice createWebService(Context mContext){
			// Dates in requests and responses use this pattern. Z reads and writes numeric offsets
			// such as +0000.
			Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
				.create();		
			
			GsonConverter converter = new GsonConverter(gson);

			// The factory gets the converter and SERVICE_VERSION, so changing either one affects
			// every call declared here.
			CreateAccountWebservice createAccountWebservice = new WebserviceFactory<CreateAccountWebservice>().createWebservice(mContext, 
					CreateAccountWebservice.class, 
					SERVICE_VERSION, 
					converter);	
			return createAccountWebservice;
		}
	}
	
	/**
	 * Synchronous call with no optInFlag field. It blocks the calling thread until the Consumer is
	 * parsed from the response body.
	 */
	@FormUrlEncoded
	@POST("/resource/consumer/register")
	Consumer createAccount(@Field("email") String email,
						   @Field("password") String password,
						   @Field("zip") String zip,
						   @Field("sessionID") String sessionID,
						   @Field("affiliateCode") String affiliateCode,
						   @Field("affEntryPointID") Integer affEntryPointID);
	
	/**
	 * Returns void and delivers the parsed Consumer or the error through the callback, so it does
	 * not block the caller.
	 */
	@FormUrlEncoded
	@POST("/resource/consumer/register")
	void createAccount(@Field("email") String email,
					   @Field("password") String password,
					   @Field("zip") String zip,
					   @Field("sessionID") String sessionID,
					   @Field("affiliateCode") String affiliateCode,
					   @Field("affEntryPointID") Integer affEntryPointID,
					   @Field("optInFlag") String optInFlag,
					   Callback<Consumer> callback);
	
	@FormUrlEncoded
	@POST("/resource/consumer/register")
	Consumer createAccount(@Field("email") String email,
						   @Field("password") String password,
						   @Field("zip") String zip,
						   @Field("sessionID") String sessionID,
						   @Field("affiliateCode") String affiliateCode,
						   @Field("affEntryPointID") Integer affEntryPointID,
						   @Field("optInFlag") String optInFlag);

	/**
	 * Fullest variant. It adds first name, last name and phone number to the fields the opt-in
	 * call sends.
	 */
	@FormUrlEncoded
	@POST("/resource/consumer/register")
	Consumer createAccount(@Field("email") String email,
						   @Field("password") String password,
						   @Field("zip") String zip,
						   @Field("firstName")String firstName,
						   @Field("lastName") String lastName,
						   @Field("phoneNumber") String phoneNumber,
						   @Field("sessionID") String sessionID,
						   @Field("affiliateCode") String affiliateCode,
						   @Field("affEntryPointID") Integer affEntryPointID,
						   @Field("optInFlag") String optInFlag);
}
