/*
 * Retrofit declarations for feedback threads: one call lists feedback page by page, one fetches
 * the messages of a thread, and one posts a reply to that thread.
 */
package com.ixvaza.utils.httpClient.interfaces;

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.model.FeedbackMessage;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface FeedbackInterface {
    @GET("feedback")
    Call<ArrayList<MaterialFeedback>> getFeedbacks(@Query("page") int page);

    /**
     * The feedbackId path value selects the thread, and getMessages and saveFeedbackReply share
     * the same URL, one with GET and one with POST.
     */
    @GET("feedback/{feedbackId}/message")
    Call<ArrayList<FeedbackMessage>> getMessages(@Path("feedbackId") int feedbackId);

    /**
     * The reply is sent as a form-encoded "message" field in the POST body, not as a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("feedback/{feedbackId}/message")
    Call<JsonObject> saveFeedbackReply(@Path("feedbackId") int feedbackId, @Field("message") String message);

}
