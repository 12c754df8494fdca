/*
 * Immutable record of id, event and message strings; as a data class it compares by value and
 * supports copy.
 */
package com.telvavel.ixvaza.core.sse.response

data class SSEResponse(val id:String, val event:String, val message:String){
}
