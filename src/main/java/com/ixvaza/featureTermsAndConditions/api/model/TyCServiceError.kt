package com.ixvaza.featureTermsAndConditions.api.model

import common.GenericError

/**
 * Why loading or saving the terms failed: the user is not the account's legal manager (with the
 * server's message), or another error.
 */
sealed class TyCServiceError {
    class IsNotLegalManager(val message: String?) : TyCServiceError()

    class Other(val genericError: GenericError) : TyCServiceError()
}
