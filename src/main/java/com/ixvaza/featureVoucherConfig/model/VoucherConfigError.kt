package com.ixvaza.featureVoucherConfig.model

/**
 * What can go wrong while loading or saving the receipt type.
 */
sealed class VoucherConfigError {
    object GenericVoucherTypeError : VoucherConfigError()
}
