/*
 * Declares Retrofit POST calls for settings, user and account requests, sending arguments as
 * form-encoded body fields and returning the raw response body.
 */
package com.telvavel.ixvaza.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsInterface {

    // settings
    @FormUrlEncoded
    @POST("settings/setLanguage.json")
    Call<ResponseBody> saveLanguage(@Field("userId") int userId, @Field("language") String language);

    /**
     * rate is a primitive double, so it always carries a number, while a null userId is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("settings/updateExchangeRate.json")
    Call<ResponseBody> updateExchangeRate(@Field("userId") Integer userId, @Field("rate") double rate, @Field("code") String code);


    // users
    @FormUrlEncoded
    @POST("users/checkPassword.json")
    Call<ResponseBody> checkPassword(@Field("email") String email, @Field("password") String password);

    /**
     * Only the pin is sent, with no userId field, unlike the settings calls.
     */
    @FormUrlEncoded
    @POST("users/setPin.json")
    Call<ResponseBody> setPin(@Field("pin") String pin);

    // account
    @FormUrlEncoded
    @POST("account/feedback/enabled")
    Call<ResponseBody> setFeedbackEnabled();

    @FormUrlEncoded
    @POST("account/feedback/disabled")
    Call<ResponseBody> setFeedbackDisabled();

}
