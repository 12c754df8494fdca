/*
 * Sealed UI error type whose single case holds a nullable title and message.
 */
package com.ixvaza.featureUserData.model

sealed class UserDataUIError {
    data class UserDataError(val title: String?, val message: String?) : UserDataUIError()
}
