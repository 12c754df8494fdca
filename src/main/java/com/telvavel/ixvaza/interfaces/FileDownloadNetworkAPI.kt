/*
 * Downloads a file from a full URL given on each call and returns the raw response body.
 */
package com.telvavel.ixvaza.interfaces

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

internal interface FileDownloadNetworkAPI {

    @GET
    suspend fun downloadFileWithDynamicUrl(@Url fileUrl: String): ResponseBody
}
