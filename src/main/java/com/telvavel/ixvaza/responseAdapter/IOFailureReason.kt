package com.telvavel.ixvaza.responseAdapter

/** Why a call got no usable answer from the server. */
enum class IOFailureReason {
    Timeout,
    ConnectionError,
    Authentication,
    Other
}
