/*
 * Retrofit declarations for reading operation history and details. Most calls hit
 * operations/getOperations.json and differ only in which query parameters they send, while other
 * calls fetch a date-range summary or detailed operation info. A list result is typed as a map
 * from a string key to HistoryOperation, so the response shape has to match that map through the
 * converter set on the Retrofit instance.
 */
package com.ixvaza.utils.httpClient.interfaces;

import com.ixvaza.model.HistoryOperation;
import com.ixvaza.view.HistorySummary;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@Deprecated
public interface HistoryApi
{
	/**
	 * The int operationId is always sent. In the overloads that take Integer or String values,
	 * Retrofit leaves out any query parameter passed as null.
	 */
	@GET("operations/getOperations.json")
	Call<LinkedHashMap<String, HistoryOperation>> getOperation(@Query("operationId")int operationId);
	
	@GET("operations/getOperations.json")
	Call<LinkedHashMap<String, HistoryOperation>> getOperation(@Query("userId") Integer userId, @Query("operationId")int operationId);
	
	@GET("operations/getOperations.json")
	Call<LinkedHashMap<String, HistoryOperation>> getOperation(@Query("operationId")String operationId);

	/**
	 * Passing null for userId, subUserId or any filter string leaves that parameter out of the
	 * query, while page, as an int, is always sent.
	 */
	@GET("operations/getOperations.json")
	Call<LinkedHashMap<String, HistoryOperation>> getOperationsFromStaffUserId(@Query("userId") Integer userId, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("search") String search, @Query("page") int page, @Query("subUserId") Integer subUserId);

	/**
	 * This call has the same filters as getOperationsFromStaffUserId but narrows the results by
	 * buyerId instead of subUserId.
	 */
	@GET("operations/getOperations.json")
	Call<LinkedHashMap<String, HistoryOperation>> getOperationsFromBuyerId(@Query("userId") Integer userId, @Query("start_date") String startDate, @Query("end_date") String endDate, @Query("search") String search, @Query("page") int page, @Query("buyerId") Integer buyerId);

	/**
	 * The result is a raw JsonElement, so the caller must handle whatever shape the endpoint
	 * returns for a reference-number search.
	 */
	@GET("operations/getOperations.json")
	Call<JsonElement> getOperationByRefNumber(@Query("userId") Integer userId, @Query("referenceNumber") String referenceNumber);

	@GET("operations/summary")
    Call<HistorySummary> getSummary(@Query("dateFrom") String dateFrom, @Query("dateTo") String dateTo);
	
	/**
	 * Legacy and typed variants share this endpoint. This one returns an untyped JsonObject, and
	 * getOperationInfoById binds the same response to HistoryOperation.
	 */
	@GET("operations/getOperationInfo.json")
	Call<JsonObject> getOperationInfoByIdLegacy(@Query("operationId") Integer operationId);

	@GET("operations/getOperationInfo.json")
	Call<JsonObject> getOperationInfoByExternalReference(@Query("externalReference") String externalReference);

	@GET("operations/getOperationInfo.json")
	Call<HistoryOperation> getOperationInfoById(@Query("operationId") Integer operationId);

}
