/*
 * Single check that decides whether raw endpoint text is accepted.
 */
package com.ixvaza.cps.model.endpoints

fun interface EndpointValidator {
    fun validateUrl(url:String): Boolean
}
