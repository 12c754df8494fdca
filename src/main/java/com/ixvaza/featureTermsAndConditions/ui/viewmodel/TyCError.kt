package com.ixvaza.featureTermsAndConditions.ui.viewmodel

/**
 * What the terms screen warns about: nothing, a mandatory term rejected, a user who is not the
 * account's legal manager, or another failure.
 */
sealed class TyCError {
    object None : TyCError()
    object MandatoryRejected : TyCError()
    object IsNotLegalManager : TyCError()
    object Other : TyCError()
}
