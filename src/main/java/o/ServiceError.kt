package o

/** Why a service call failed, as the screens show it. */
typealias ServiceError = common.ErrorModel
