/*
 * Retrofit declarations for payment operations: payments, annulations, refunds, tip adjustment,
 * EMV completion, and saving personal ID or a signature image. They also cover installment and
 * payment-method lookups, prepaid wallet payments and refills, and shareable links. Most calls
 * send form-encoded bodies, and many merge a caller-built field map with explicit fields. Several
 * share an endpoint through overloads that differ only in parameters and in how the response is
 * typed.
 */
package com.ixvaza.utils.httpClient.interfaces;

import com.telvavel.ixvaza.model.ShareableLink;
import com.ixvaza.model.Installment;
import com.ixvaza.model.PaymentMethod;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface OperationsInterface {

	String makeAnnulationWithoutCardEndPoint = "payments/annulation.json";
	String makeRefundEndpoint = "operations/makeRefund.json";

	/**
	 * The entries of the operation map and userId are all encoded into one form body. If the map
	 * also holds a "userId" key, both values are sent.
	 */
	@FormUrlEncoded
	@Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
	@POST("payments/annulation.json")
	Call<JsonObject> makeAnnulation(@FieldMap Map<String, String> operation, @Field("userId") int userId);

	/**
	 * This call returns the raw ResponseBody, which the caller must read and close. A null
	 * Integer, Float or String leaves that query parameter out.
	 */
	@GET("operations/makeAnnulation.json")
	@Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
	Call<okhttp3.ResponseBody> makeAnnulationJsonSDK(@Query("userId") Integer userId,
													 @Query("operationId") Integer operationId,
													 @Query("latitude") Float latitude, @Query("longitude") Float longitude,
													 @Query("pin") String pin);

	/**
	 * Because the fields are boxed types, any of them can be passed as null, and Retrofit then
	 * omits that field from the body.
	 */
	@FormUrlEncoded
	@Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
	@POST("payments/annulation.json")
	Call<JsonObject> annulation(@Field("userId") Integer userId, @Field("operationId") Integer operationId,
			@Field("latitude") Float latitude, @Field("longitude") Float longitude, @Field("pin") String pin,
			@Field("paymentMethod") String paymentMethod);

	@FormUrlEncoded
	@Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
	@POST(makeAnnulationWithoutCardEndPoint)
	Call<JsonObject> makeAnnulationWithoutCard(@FieldMap Map<String, String> operation, @Field("userId") int userId);

    /**
     * This overload sends only the map's entries, so a user id must already be in the map if the
     * endpoint needs one.
     */
    @FormUrlEncoded
    @Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
    @POST(makeAnnulationWithoutCardEndPoint)
    Call<JsonObject> makeAnnulationWithoutCard(@FieldMap Map<String, String> operation);

	@FormUrlEncoded
	@Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
	@POST(makeRefundEndpoint)
	Call<JsonObject> makeRefund(@FieldMap Map<String, String> operation, @Field("userId") int userId);

	@FormUrlEncoded
	@Headers({ "CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000" })
	@POST("payments/makePayment.json")
	Call<JsonObject> makePayment(@FieldMap Map<String, String> operation, @Field("userId") int userId, @Field("externalReference") String externalReference);
	
	/**
	 * This overload and the next share one endpoint. This one returns an untyped JsonObject and
	 * can send "enabled", and the next binds the result to a list of Installment and sends "from".
	 */
	@FormUrlEncoded
	@POST("installments/getInstallments.json")
	Call<JsonObject> getInstallments(@Field("userId")int userId,
									 @Field("enabled") Boolean enabled,
									 @Field("bin") String bin,
									 @Field("selectedReader") String selectedReader,
									 @Field("serialNumber") String serialNumber,
									 @Field("ksn") String ksn,
									 @Field("") String panEntryMode,
									 @Field("total") String total);
	
	@FormUrlEncoded
	@POST("installments/getInstallments.json")
	Call<ArrayList<Installment>> getInstallments(@Field("userId") int userId, @Field("bin") String bin, @Field("selectedReader") String selectedReader, @Field("serialNumber") String serialNumber, @Field("ksn") String ksn, @Field("") String panEntryMode, @Field("total") String amount, @Field("from") String from);
	
	/**
	 * The result type matches the hash-keyed map that PaymentMethodHashMapDeserializer builds. The
	 * two overloads filter either by total or by card bin.
	 */
	@FormUrlEncoded
	@POST("installments/getInstallments.json")
	Call<LinkedHashMap<String, PaymentMethod>> getPaymentMethods(@Field("userId") int userId, @Field("total") Double total);
	
	@FormUrlEncoded
	@POST("installments/getInstallments.json")
	Call<LinkedHashMap<String, PaymentMethod>> getPaymentMethods(@Field("userId") int userId, @Field("bin") String bin);
	
	/**
	 * The double is sent in its string form, so a tip of 12.5 goes out as "12.5".
	 */
	@FormUrlEncoded
	@POST("payments/adjustTip.json")
	Call<JsonObject> adjustTip(@Field("userId") int userId, @Field("saleId") int saleId,
                               @Field("tipAmount") double tipAmount);

	/**
	 * A null status leaves the field out of the body. The response comes back as a raw
	 * ResponseBody, which the caller must close.
	 */
	@FormUrlEncoded
	@POST("payments/operationCompletion.json")
	Call<ResponseBody> completeEmvOperation(@Field("userId") int userId,
										  @Field("operationId") int operationId,
										  @Field("status") Boolean status);

	@FormUrlEncoded
	@POST("payments/savePersonalId.json")
	Call<JsonObject> savePersonalId(@Field("userId") int userId,
									@Field("saleId") int saleId,
									@Field("holderIdentificationType") String holderIdType,
									@Field("holderIdentificationNumber") String holderIdNumber,
									@Field("cvv") String cvv);

	/**
	 * The ids go in the URL query, because a multipart body holds only the image part.
	 */
	@Multipart
	@POST("payments/saveSignatureImage.json")
	Call<JsonObject> saveSignatureImage(@Query("userId") int userId,
										@Query("saleId") int saleId,
										@Part MultipartBody.Part signatureImage);

	/**
	 * The map's entries are merged with cardNumber and pin into one form body.
	 */
	@FormUrlEncoded
	@POST("v1/prepaid-payments")
	Call<JsonObject> makeVirtualWalletPayment(@FieldMap Map<String, String> operation,
										 @Field("cardNumber") String cardNumber,
										 @Field("pin") String pin
										 );

	@FormUrlEncoded
	@POST("v1/refills")
	Call<JsonObject> cashin(@Field("amount") double amount, @Field("cardNumber") String cardNumber);
	
	/**
	 * The operationId is placed in the URL path, and the response is bound to ShareableLink.
	 */
	@GET("operations/shareable-link/{operationId}")
	Call<ShareableLink> getShareableLink(@Path("operationId") int operationId);
}
