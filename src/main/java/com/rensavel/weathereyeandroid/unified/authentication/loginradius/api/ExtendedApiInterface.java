/*
 * Retrofit endpoints for the account email calls, each returning a DialogObservable of the untyped
 * response.
 */
package com.rensavel.weathereyeandroid.unified.authentication.loginradius.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import observables.DialogObservable;

public interface ExtendedApiInterface {

    /**
     * Every value, including the app secret and the token, travels as a URL query parameter of the
     * GET.
     */
    @GET("raas/client/auth/update")
    DialogObservable<Object> updateAuthEmail(@Query("apikey") String apikey,@Query("appsecret")
            String appsecret  , @Query("template") String template,@Query("emailverificationurl") String emailverificationurl ,@Query("emailid")
            String emailId,@Query("token")
                                    String token );

    /**
     * The uid fills the path segment and the RequestBody is sent as the PUT body, declared as JSON
     * by the fixed header.
     */
    @Headers("Content-Type: application/json")
    @PUT(value = "identity/v2/manage/account/{uid}/email")
    DialogObservable<Object> upsertEmail(@Path("uid") String Uid, @Query("apikey") String apikey, @Query("apisecret") String apisecret, @Body RequestBody body);

}
