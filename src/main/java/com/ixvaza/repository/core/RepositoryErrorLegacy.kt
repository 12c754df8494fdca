package com.ixvaza.repository.core

/** Error that the callback-style repositories hand to [BaseCallback.onError]. */
class RepositoryErrorLegacy @JvmOverloads constructor(
    val type: RepositoryErrorType,
    val message: String?,
    val details: String,
    val status: Int = 0,
    val tlvs: List<String>? = null
)
