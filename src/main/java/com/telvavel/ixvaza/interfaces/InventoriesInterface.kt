/*
 * Declares the Retrofit calls for inventory categories, products, discounts and product images;
 * each returns a Call that does nothing until the caller executes or enqueues it. Saving and
 * deleting a category send every value as a GET query parameter. Product writes use form fields or
 * a multipart body. Every method takes a userId, and the read methods accept it as nullable. Some
 * endpoints are bound twice with different result types, so the same server response is parsed
 * into different shapes depending on which method is called.
 */
package com.telvavel.ixvaza.interfaces

import com.google.gson.JsonObject
import o.Discount as DiscountItem
import o.IndexedMappings
import o.MappingBucket
import o.MappingBucket as ProductItem
import o.KeyedEntry as ReaderRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface InventoriesInterface {


    companion object {
        /**
         * Private, so these paths are referenced only from this interface's annotations; they must
         * stay const val because annotation arguments have to be compile-time constants.
         */
        private object Resource {
            object Inventories {
                /**
                 * Used by getCategories: a null userId is left out of the query string entirely,
                 * and the LinkedHashMap result keeps entries in the order they were inserted while
                 * parsing.
                 */
                const val GET_CATEGORIES = "inventories/getCategories.json"
                /**
                 * Used by saveCategory, whose seven query parameters are all non-null and so
                 * always sent; String values are URL-encoded, so a name like "Café & Bar" stays
                 * one parameter rather than being split at the ampersand.
                 */
                const val SAVE_CATEGORY = "inventories/saveCategory.json"
                /**
                 * Used by deleteCategory, which writes its deleteContent Boolean into the query as
                 * the text true or false.
                 */
                const val DELETE_CATEGORY = "inventories/deleteCategory.json"
                /**
                 * Used by changeCategory, which sends all product ids together in one productIds
                 * form field, so the caller must join them into a single string first.
                 */
                const val ASSIGN_CATEGORY_TO_PRODUCTS = "inventories/assignCategoryToProducts.json"
                const val SAVE_PRODUCT = "inventories/saveProduct.json"
                const val DELETE_PRODUCT = "inventories/deleteProduct.json"
                const val GET_PRODUCTS = "inventories/getProducts.json"
                const val GET_DISCOUNTS = "inventories/getDiscounts.json"
                const val SAVE_IMAGE_PRODUCT = "inventories/saveImageProduct.json"
            }
        }
    }

    /**
     * Method to get all categories.
     *
     * @param userId Webpos
     * @return Categories
     */
    @GET(Resource.Inventories.GET_CATEGORIES)
    fun getCategories(
            @Query("userId")
            userId: Int?): Call<LinkedHashMap<String, ReaderRequest>>

    /**
     * Method to save a category.
     *
     * @param userId Webpos Id
     * @param categoryName category name
     * @param categoryDescription category description
     * @param parentCategoryId parent id
     * @param parentCategoryHash parent hash
     * @param categoryId category id
     * @param categoryHash category hash
     * @return Category
     */
    @GET(Resource.Inventories.SAVE_CATEGORY)
    fun saveCategory(
            @Query("userId")
            userId: Int,

            @Query("categoryName")
            categoryName: String,

            @Query("categoryDescription")
            categoryDescription: String,

            @Query("parentCategoryId")
            parentCategoryId: Int,

            @Query("parentCategoryHash")
            parentCategoryHash: String,

            @Query("categoryId")
            categoryId: Int,

            @Query("categoryHash")
            categoryHash: String): Call<ReaderRequest>

    /**
     * Method to delete a category.
     *
     * @param userId Webpos Id
     * @param categoryId category id
     * @param categoryHash String
     * @return Response
     */
    @GET(Resource.Inventories.DELETE_CATEGORY)
    fun deleteCategory(
            @Query("userId")
            userId: Int,

            @Query("categoryId")
            categoryId: Int,

            @Query("categoryHash")
            categoryHash: String,

            @Query("deleteContent")
            deleteContent: Boolean): Call<ResponseBody>

    /**
     * Method to change products categories.
     *
     * @param userId Webpos Id
     * @param productIds ids products (enviar listado de ID)
     * @param categoryId Category Id
     */
    @Headers("CONNECT_TIMEOUT:30000",
            "READ_TIMEOUT:30000")
    /**
     * The CONNECT_TIMEOUT and READ_TIMEOUT entries above are static request headers with the value
     * 30000; deleteProducts and saveImageMatProduct carry the same pair.
     */
    @FormUrlEncoded
    @POST(Resource.Inventories.ASSIGN_CATEGORY_TO_PRODUCTS)
    fun changeCategory(
            @Field("userId")
            userId: Int,

            @Field("productIds")
            productIds: String,

            @Field("categoryId")
            categoryId: Int): Call<JsonObject>

    //PRODUCTS

    /**
     * Method to save the product.
     *
     * @param userId Webpos Id
     * @param productName String
     * @param productDescription String
     * @param productPrice Double
     * @param categoryId Category Id
     * @param productId Product Id
     * @param productHash hash
     * @return Product
     */
    @FormUrlEncoded
    @POST(Resource.Inventories.SAVE_PRODUCT)
    fun saveProduct(
            @Field("userId")
            userId: Int,

            @Field("productName")
            productName: String,

            @Field("productDescription")
            productDescription: String,

            @Field("productPrice")
            productPrice: Double,

            @Field("categoryId")
            categoryId: Int,

            @Field("categoryHash")
            categoryHash: String,

            @Field("productId")
            productId: Int,

            @Field("productHash")
            productHash: String,

            @Field("backgroundColor")
            backgroundColor: String,

            @Field("currencyCode") currencyCode: String,

            @Field("taxes")
            taxes: String,

            @Field("deleteProductImage")
            deleteProductImage: Boolean): Call<JsonObject>

    /**
     * As in changeCategory, all ids travel in one productIds form field, and the reply is left as
     * a generic JsonObject.
     */
    @Headers("CONNECT_TIMEOUT:30000",
            "READ_TIMEOUT:30000")
    @FormUrlEncoded
    @POST(Resource.Inventories.DELETE_PRODUCT)
    fun deleteProducts(
            @Field("userId")
            userId: Int,

            @Field("productIds")
            productIds: String): Call<JsonObject>

    /**
     * The result is a HashMap, so unlike getCategories the iteration order of its entries is not
     * guaranteed.
     */
    @GET(Resource.Inventories.GET_PRODUCTS)
    fun getProducts(
            @Query("userId")
            userId: Int?): Call<HashMap<String, ProductItem>>


    /**
     * Requests the same URL as getProducts but reads the whole response as one IndexedMappings
     * object, so a change to that path affects both methods.
     */
    @GET(Resource.Inventories.GET_PRODUCTS)
    fun getProductsAndTaxes(
            @Query("userId")
            userId: Int?): Call<IndexedMappings>

    /**
     * As in getProducts, results are keyed in a HashMap, and a null userId is omitted from the
     * query.
     */
    @GET(Resource.Inventories.GET_DISCOUNTS)
    fun getDiscounts(
            @Query("userId")
            userId: Int?): Call<HashMap<String, DiscountItem>>

    @Multipart
    @POST(Resource.Inventories.SAVE_IMAGE_PRODUCT)
    fun saveImageProduct(
            @Query("userId")
            userId: Int,

            @Query("productId")
            productId: Int,

            @Query("productHash")
            productHash: String,

            @Part
            image: MultipartBody.Part): Call<JsonObject>

    /**
     * Same endpoint and the same twelve form fields as saveProduct; only the result type differs,
     * because the response is parsed as MappingBucket, the type getProducts uses under the alias
     * ProductItem.
     */
    @FormUrlEncoded
    @POST(Resource.Inventories.SAVE_PRODUCT)
    fun saveMaterialProduct(
        @Field("userId")
        userId: Int,

        @Field("productName")
        productName: String,

        @Field("productDescription")
        productDescription: String,

        @Field("productPrice")
        productPrice: Double,

        @Field("categoryId")
        categoryId: Int,

        @Field("categoryHash")
        categoryHash: String,

        @Field("productId")
        productId: Int,

        @Field("productHash")
        productHash: String,

        @Field("backgroundColor")
        backgroundColor: String,

        @Field("currencyCode") currencyCode: String,

        @Field("taxes")
        taxes: String,

        @Field("deleteProductImage")
        deleteProductImage: Boolean): Call<MappingBucket>

    /**
     * Same upload as saveImageProduct, but it adds the 30000 timeout headers and parses the reply
     * as MappingBucket instead of JsonObject.
     */
    @Headers("CONNECT_TIMEOUT:30000",
            "READ_TIMEOUT:30000")
    @Multipart
    @POST(Resource.Inventories.SAVE_IMAGE_PRODUCT)
    fun saveImageMatProduct(
        @Query("userId")
        userId: Int,

        @Query("productId")
        productId: Int,

        @Query("productHash")
        productHash: String,

        @Part
        image: MultipartBody.Part): Call<MappingBucket>

}
