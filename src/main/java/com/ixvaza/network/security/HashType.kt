package com.ixvaza.network.security

/** Hash of a pinned certificate; [type] is the prefix of OkHttp's pin form `type/hash`. */
enum class HashType(val type: String) {
    SHA256("sha256")
}
