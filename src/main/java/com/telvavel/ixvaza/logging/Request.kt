/*
 * Records an outgoing call's URL, method and body as JSON through Gson's fixed keys.
 */
package com.telvavel.ixvaza.logging

import com.google.gson.annotations.SerializedName

data class Request(
  @SerializedName("url")
  override val url: String,
  @SerializedName("body")
  val body: String,
  @SerializedName("method")
  val method: String
) : NetworkMessage {
  /**
   * Declared in the body, so equals, copy and toString skip it.
   */
  @SerializedName("type")
  val type: String = "Request"
}
