/*
 * Holds an integer code paired with an error message string, both read-only.
 */
package com.telvavel.ixvaza.core.sse.response

class SSEError(val code:Int, val errorMessage:String){
}
