/*
 * Retrofit interface for two form-encoded password reset calls: one asks the server to start a
 * reset for a username, the other submits the new password.
 */
package com.norrino.consumer.webservice.resetpassword;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ResetPasswordWebservice {
    @FormUrlEncoded
    @POST("/resource/security/initiatepwreset")
    ResetPasswordResponse resetPassword(@Field("username") String username);

    /**
     * Sends the username together with the hash and the expiry value, passed as a string of
     * milliseconds, alongside the new password.
     */
    @FormUrlEncoded
    @POST("/resource/security/pwreset/")
    PasswordResetDeepLinkResponse postResetPassword(@Field("username") String username,
                                                    @Field("hash") String hash,
                                                    @Field("password") String password,
                                                    @Field("expirationDateMillis") String expirationDateMillis);
}
