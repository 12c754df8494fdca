package com.telvavel.ixvaza.core

import java.io.Serializable

/** A token that authenticates the requests, sent as `type.name token` in the Authorization header. */
data class AuthToken(val token: String, val type: Type) : Serializable {

    enum class Type {
        Bearer
    }
}
