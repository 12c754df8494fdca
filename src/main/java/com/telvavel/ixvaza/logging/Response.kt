/*
 * Records a received call's URL, HTTP status and body as JSON through Gson's fixed keys.
 */
package com.telvavel.ixvaza.logging

import com.google.gson.annotations.SerializedName

data class Response(
  @SerializedName("url")
  override val url: String,
  @SerializedName("httpCode")
  val httpCode: Int,
  @SerializedName("body")
  val body: String
) : NetworkMessage {
  /**
   * Declared in the body, so equals, copy and toString skip it.
   */
  @SerializedName("type")
  val type: String = "Response"
}
