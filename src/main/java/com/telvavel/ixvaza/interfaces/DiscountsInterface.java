/*
 * Declares Retrofit calls to the discount endpoints, all as GET requests whose arguments travel as
 * URL query parameters. Each method returns an unexecuted Call, which the caller must enqueue or
 * execute.
 */
package com.telvavel.ixvaza.interfaces;

import com.ixvaza.model.Discount;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscountsInterface {


    /**
     * The response body is parsed into a map from string keys to Discount objects.
     */
    @GET("discounts/getDiscounts.json")
    Call<HashMap<String, Discount>> getDiscounts(@Query("userId") Integer userId);

    /**
     * Retrofit leaves any null argument out of the query string, so a caller can pass null for
     * parameters it omits.
     */
    @GET("discounts/saveDiscount.json")
    Call<Discount> saveDiscounts(@Query("userId") Integer userId,
                               @Query("discountId") Integer discountId,
                               @Query("name") String name,
                               @Query("discountAmount") Double discountAmount,
                               @Query("discountPercentage") Double discountPercentage);

    /**
     * Uses the same endpoint and parameters as saveDiscounts; only the type the response is parsed
     * into differs.
     */
    @GET("discounts/saveDiscount.json")
    Call<o.Discount> saveDiscount(
            @Query("userId") Integer userId,
            @Query("discountId") Integer discountId,
            @Query("name") String name,
            @Query("discountAmount") Double discountAmount,
            @Query("discountPercentage") Double discountPercentage);

    @GET("discounts/deleteDiscount.json")
    Call<ResponseBody> deleteDiscounts(@Query("userId") Integer userId, @Query("discountIds") String discountIds);

    /**
     * Overloads the String version; Retrofit writes the Integer as decimal text, so both send the
     * same discountIds parameter.
     */
    @GET("discounts/deleteDiscount.json")
    Call<ResponseBody> deleteDiscounts(@Query("userId") Integer userId, @Query("discountIds") Integer discountIds);
}
